/*
 * Checks record bounds within a fixed byte array and reads little-endian 32-bit ints from it.
 */
package extractor;

import app.channel.RecordException;

/** A window of bytes with little-endian int reads. */
public class ByteWindow {
    public final byte[] data;

    public ByteWindow(byte[] data) {
        this.data = data;
    }

    public void ensureAvailable(int offset, int length) throws RecordException {
        // A record that ends exactly at the array end passes.
        if (offset < 0 || offset + length > this.data.length) {
            throw new RecordException("Record of " + length + " bytes at " + offset + " exceeds " + this.data.length);
        }
    }

    public int readIntAt(int offset) {
        // Bytes 01 00 00 80 give 0x80000001, a negative int. There is no bounds check here, so
        // callers check first.
        return (this.data[offset] & 0xff) | (this.data[offset + 1] & 0xff) << 8
                | (this.data[offset + 2] & 0xff) << 16 | (this.data[offset + 3] & 0xff) << 24;
    }
}
