package service;

import payloads.Payload;

/** Where a service client is made from: its endpoint and its info. */
public class ServiceConfig {
    public final String endpoint;
    public final Payload info;

    public ServiceConfig(String endpoint, Payload info) {
        this.endpoint = endpoint;
        this.info = info;
    }
}
