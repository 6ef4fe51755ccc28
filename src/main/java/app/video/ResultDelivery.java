package app.video;

import java.util.List;

/** Hands the outcome of a query to its listener. */
public class ResultDelivery {
    public final Listener listener;

    public ResultDelivery(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onResult(List result);

        void onError(Throwable error);
    }
}
