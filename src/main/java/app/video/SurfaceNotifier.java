package app.video;

import app.collect.ItemList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Surface updates recently notified and those still pending. */
public class SurfaceNotifier {

    public final ItemList holder = new ItemList(new ArrayList<>());
    public final Set<Object> pending = new HashSet<>();
}
