package securestorage;

/** Told how a biometric authentication ended. */
public interface AuthCallback {
    void onFinished(Object result);

    void onFailure(Exception error);
}
