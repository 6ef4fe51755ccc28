/*
 * Keeps a bit position over a byte array and assembles values bit by bit, advancing the position
 * as it reads or skips.
 */
package extractor;

/** Reads bits, most significant first, out of a byte array. */
public class BitCursor {
    public byte[] data;
    private int position;

    public BitCursor(int size, byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, this.position++) {
            // Position 10 reads byte 1 shifted right by 5, its third-highest bit. Reading past the
            // array end throws ArrayIndexOutOfBoundsException.
            value = value << 1 | (this.data[this.position >> 3] >> (7 - (this.position & 7)) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        this.position += count;
    }
}
