package platform;

/** The reply side of a method call. */
public interface ShareCallback {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
