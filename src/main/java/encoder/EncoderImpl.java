package encoder;

import java.util.HashSet;
import java.util.Set;

/** An encoder: its pending input buffers and the error its callback is told. */
public class EncoderImpl implements Encoder {
    public final Set<InputBuffer> pendingInputs = new HashSet<>();
    public final ErrorCallback callback;
    public boolean released;

    public EncoderImpl(ErrorCallback callback) {
        this.callback = callback;
    }

    public void notifyError(int code, String message, Throwable cause) {
        this.callback.onError(code, message, cause);
    }

    public interface ErrorCallback {
        void onError(int code, String message, Throwable cause);
    }
}
