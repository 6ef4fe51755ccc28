/*
 * A HashMap with Object keys and values that adds no members of its own.
 */
package store;

import java.util.HashMap;

public class SimpleRegistry extends HashMap<Object, Object> {
}
