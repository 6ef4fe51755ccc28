package app.posting;

import app.codec.ReleaseCallback;

/** Kind 20: tells a release callback that its track is released. */
public final class PostTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ReleaseCallback) this.target).onReleased();
    }
}
