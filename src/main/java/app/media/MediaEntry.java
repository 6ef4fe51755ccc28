package app.media;

/** Identifies one media period by the uid of its period in the timeline. */
public class MediaEntry {

    public final Object uid;

    public MediaEntry(Object uid) {
        this.uid = uid;
    }
}
