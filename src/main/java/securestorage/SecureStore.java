package securestorage;

import javax.crypto.Cipher;

/** Secure storage: its cipher is built from its settings once authentication hands over a cipher. */
public class SecureStore {
    public Object cipher;
    public final Object settings;
    public final CipherFactory cipherFactory;

    public SecureStore(Object settings, CipherFactory cipherFactory) {
        this.settings = settings;
        this.cipherFactory = cipherFactory;
    }

    public interface CipherFactory {
        Object create(Object settings, Cipher cipher) throws Exception;
    }
}
