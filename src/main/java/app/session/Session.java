package app.session;

import app.channel.Scope;

/** A channel session and the scope of its work. */
public class Session {
    public Scope d;

    public Session(Scope d) {
        this.d = d;
    }
}
