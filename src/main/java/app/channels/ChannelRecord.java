package app.channels;

import app.sources.EventSource;

/** A record in progress, fed by its source, and how it finished. */
public class ChannelRecord {
    public final EventSource source;
    public boolean finished;
    public boolean cancelled;
    public Throwable error;

    public ChannelRecord(EventSource source) {
        this.source = source;
    }
}
