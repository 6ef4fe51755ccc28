package app.collect;

import java.util.ArrayList;

/** Collects entries and hands out a list of them. */
public class ItemSource {

    public final ArrayList<Object> entries = new ArrayList<>();

    public ItemList items() {
        return new ItemList(new ArrayList<>(this.entries));
    }
}
