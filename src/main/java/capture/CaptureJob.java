package capture;

/** One capture request. */
public class CaptureJob {
    public final int id;

    public CaptureJob(int id) {
        this.id = id;
    }
}
