package tracking;

/** Counts what it tracks, from its start value. */
public class Tracker {
    public int count;

    public Tracker(int count) {
        this.count = count;
    }
}
