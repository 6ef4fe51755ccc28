package service;

import encoding.OutputFormat;
import java.util.ArrayList;
import payloads.Payload;

/** A client of a configured service; made only from a config with an endpoint. */
public class ServiceClient {
    public final Payload info;

    public ServiceClient(ServiceConfig config) {
        if (config.endpoint == null || config.endpoint.isEmpty()) {
            throw new IllegalArgumentException("No service endpoint");
        }
        this.info = config.info;
    }

    /** The call's result: the arguments written in the output format. */
    public static String invoke(OutputFormat format, ArrayList args) {
        return format.write(args);
    }
}
