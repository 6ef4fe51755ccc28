/*
 * Callback interface with one method, refresh, that takes no arguments and returns nothing.
 */
package listener;

public interface Listener {
    void refresh();
}
