package transportstream;

/** The reader registered for a PID, handing its sections to a section handler. */
public class SectionConsumer {
    public final SectionHandler handler;

    public SectionConsumer(SectionHandler handler) {
        this.handler = handler;
    }
}
