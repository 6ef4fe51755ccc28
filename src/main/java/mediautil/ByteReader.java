/*
 * Sequential reader over a fixed byte array, where read, skip and remaining all share one
 * position.
 */
package mediautil;

/** Reads a byte array from the front. */
public class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    /**
     * Masks the byte to the range 0 to 255, so byte -1 reads as 255.
     */
    public int readUnsignedByte() {
        return this.data[this.position++] & 0xff;
    }

    public void skip(int count) {
        this.position += count;
    }

    /**
     * skip can move the position past the end, which makes this count negative.
     */
    public int remaining() {
        return this.data.length - this.position;
    }

    public void read(byte[] target, int offset, int length) {
        System.arraycopy(this.data, this.position, target, offset, length);
        this.position += length;
    }
}
