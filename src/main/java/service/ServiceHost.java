/*
 * Holds the Listener given at construction, exposed as the controller field.
 */
package service;

import listener.Listener;

public class ServiceHost {
    public final Listener controller;

    public ServiceHost(Listener controller) {
        this.controller = controller;
    }
}
