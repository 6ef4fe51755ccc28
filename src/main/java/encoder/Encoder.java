package encoder;

/** A video or audio encoder. */
public interface Encoder {
}
