package payloads;

/** What a service client tells about itself. */
public class Payload {
    public final String name;

    public Payload(String name) {
        this.name = name;
    }
}
