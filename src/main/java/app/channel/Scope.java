package app.channel;

/** The scope of a session's work; once finished it stays finished. */
public class Scope {
    public volatile boolean finished;

    public void finish() {
        this.finished = true;
    }
}
