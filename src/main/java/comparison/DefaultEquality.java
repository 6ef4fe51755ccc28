/*
 * A shared two-argument mapper that returns Boolean equality through Objects.equals, so two nulls
 * count as equal.
 */
package comparison;

import functions.Mapper;
import java.util.Objects;

/** Whether two values are equal. */
public final class DefaultEquality implements Mapper {
    public static final DefaultEquality INSTANCE = new DefaultEquality();

    private DefaultEquality() {
    }

    @Override
    public Object map(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
