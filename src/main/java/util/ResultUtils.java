package util;

import kotlin.Result;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** A boxed Result gives its unboxed value; anything else is already unboxed. */
    public static Object unwrap(Object value) {
        return value instanceof Result ? ((Result) value).unbox_impl() : value;
    }
}
