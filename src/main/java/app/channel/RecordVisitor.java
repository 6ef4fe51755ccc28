/*
 * A visitor called for each record with its offset and type; it may throw RecordException.
 */
package app.channel;

public interface RecordVisitor {
    void readRecord(int offset, int type) throws RecordException;
}
