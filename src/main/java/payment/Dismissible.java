/*
 * Callback interface with one method, dismiss, that takes no arguments and returns nothing.
 */
package payment;

public interface Dismissible {
    void dismiss();
}
