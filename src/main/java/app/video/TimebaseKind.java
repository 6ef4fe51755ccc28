package app.video;

/** The clock that input frame timestamps follow. */
public enum TimebaseKind {
    UPTIME,
    REALTIME
}
