package app.audio;

import app.channel.AudioSourceCallback;

import java.util.concurrent.Executor;

/** An audio source; state is ordinal + 1 of CONFIGURED, STARTED, RELEASED. */
public class AudioInput {

    public int state = 1;
    public Executor callbackExecutor;
    public AudioSourceCallback callback;
}
