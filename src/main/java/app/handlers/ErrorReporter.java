package app.handlers;

import app.pigeon.InstanceRegistry;
import app.platform.PlatformCodec;
import app.platform.PlatformMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** The pigeon registrar: the messenger, the instance manager and the codec of the callbacks. */
public class ErrorReporter {
    public final Object messenger;
    public final Object instanceManager;

    public ErrorReporter(PlatformMessenger messenger, InstanceRegistry instanceManager) {
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    /** Writes each argument that the instance manager knows as its identifier. */
    public PlatformCodec codec() {
        InstanceRegistry registry = (InstanceRegistry) this.instanceManager;
        return new PlatformCodec() {
            @Override
            public ByteBuffer encodeMessage(Object message) {
                if (message instanceof List) {
                    List<Object> args = new ArrayList<>();
                    for (Object arg : (List<?>) message) {
                        args.add(registry.contains(arg) ? registry.idOf(arg) : arg);
                    }
                    message = args;
                }
                return super.encodeMessage(message);
            }
        };
    }
}
