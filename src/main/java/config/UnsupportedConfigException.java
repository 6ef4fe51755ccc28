/*
 * A checked exception that carries only a message.
 */
package config;

public class UnsupportedConfigException extends Exception {
    public UnsupportedConfigException(String message) {
        super(message);
    }
}
