/*
 * A single shared empty list: its size is zero and every get throws, while AbstractList's add
 * rejects changes.
 */
package collections;

import java.util.AbstractList;

/** The one empty list. */
public final class EmptyCollection extends AbstractList {
    public static final EmptyCollection INSTANCE = new EmptyCollection();

    private EmptyCollection() {
    }

    @Override
    public Object get(int index) {
        // Any index throws, even 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
