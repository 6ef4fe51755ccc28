package common;

import java.util.List;

/** A source of items. */
public interface ItemSource {
    List items();
}
