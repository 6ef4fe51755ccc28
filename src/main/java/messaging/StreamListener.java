/*
 * onListen receives the listen arguments and a target for events; onCancel receives the cancel
 * arguments.
 */
package messaging;

public interface StreamListener {
    void onListen(Object arguments, EventTarget events);

    void onCancel(Object arguments);
}
