package app.encoder;

/** An encoder's output side, backed by its codec worker. */
public final class EncoderOutput {
    public final CodecWorker worker;

    public EncoderOutput(CodecWorker worker) {
        this.worker = worker;
    }
}
