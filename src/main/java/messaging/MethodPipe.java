package messaging;

/** The method channel of the platform views. */
public class MethodPipe extends MessageChannel {
    public MethodPipe(BinaryMessenger messenger, String name, CallCodec codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
