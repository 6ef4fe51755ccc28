package scribe;

import app.channel.ChannelHandler;
import messaging.BinaryMessenger;
import messaging.Codecs;
import messaging.MessageChannel;

/** The "flutter/scribe" channel; its calls go to the scribe handler (an android.support.v4.media.session.p_2). */
public class ScribeChannel {
    public Object handler;

    public ScribeChannel(BinaryMessenger messenger) {
        new MessageChannel(messenger, "flutter/scribe", Codecs.DEFAULT, null).setMethodCallHandler(new ChannelHandler(21, this));
    }
}
