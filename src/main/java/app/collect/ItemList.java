package app.collect;

import java.util.AbstractList;
import java.util.List;

/** A list over its backing list, which stays reachable. */
public class ItemList extends AbstractList<Object> {

    public final List<Object> list;

    public ItemList(List<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }
}
