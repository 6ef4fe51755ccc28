package app.queue;

import app.collect.FrozenList;
import app.media.MediaEntry;
import app.player.PlayerHost;
import app.player.SourceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The player's queue of media periods: the playing one, the read one, and the player's own. */
public class MediaQueue {

    public List<Object> items = FrozenList.copyOf(new ArrayList<>());
    public MediaEntry first;
    public MediaEntry current;
    public Object source;
    public final SourceFactory factory = new SourceFactory();
    /** The timeline each known entry belongs to. */
    public Map<Object, Object> timelines = new HashMap<>();

    /** The entry of the period the player is at, or null when none matches. */
    public static MediaEntry buildSource(PlayerHost host, FrozenList items, MediaEntry first, SourceFactory period) {
        List<Object> timeline = host.timeline();
        if (timeline.isEmpty()) {
            return null;
        }
        period.uid = timeline.get(host.currentIndex);
        for (Object item : items) {
            if (period.uid.equals(((MediaEntry) item).uid)) {
                return (MediaEntry) item;
            }
        }
        return items.isEmpty() && first != null && period.uid.equals(first.uid) ? first : null;
    }

    /** Maps each known entry to the given timeline if it holds the entry's period, else keeps its old one. */
    public void refresh(List<Object> timeline) {
        List<Object> known = new ArrayList<>(this.items);
        known.add(this.first);
        known.add(this.current);
        known.add(this.source);
        Map<Object, Object> next = new HashMap<>();
        for (Object entry : known) {
            if (entry != null) {
                Object found = timeline.contains(((MediaEntry) entry).uid) ? timeline : this.timelines.get(entry);
                if (found != null) {
                    next.put(entry, found);
                }
            }
        }
        this.timelines = next;
    }
}
