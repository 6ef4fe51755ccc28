package app.channels;

/** The capture engine's state: the current record and the last error it finished with. */
public class ChannelState {
    public ChannelRecord current;
    public Throwable error;

    /** Finishes the record with the error, then runs the follow-up. */
    public static void finish(ChannelState state, ChannelRecord record, boolean cancelled, Throwable error, Runnable then, int mask) {
        // Bit 2 of mask: cancelled was not given and takes its default, false.
        record.cancelled = (mask & 2) == 0 && cancelled;
        record.error = error;
        record.finished = true;
        then.run();
    }
}
