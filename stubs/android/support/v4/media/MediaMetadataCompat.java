// Stand-in for the support library's MediaMetadataCompat (android.support.v4.media).
package android.support.v4.media;

import lookup.KeyTypeMap;

public class MediaMetadataCompat {
    /** Registered keys and their types: 0 long, 1 text, 2 bitmap, 3 rating. */
    public static final KeyTypeMap METADATA_KEYS_TYPE = new KeyTypeMap();

    static {
        String p = "android.media.metadata.";
        // The support library registers more keys than this stub, for example ALBUM_ARTIST and
        // USER_RATING.
        for (String key : new String[] {"TITLE", "ARTIST", "ALBUM", "AUTHOR", "WRITER", "COMPOSER", "GENRE", "DISPLAY_TITLE", "MEDIA_ID"}) {
            METADATA_KEYS_TYPE.put(p + key, 1);
        }
        for (String key : new String[] {"DURATION", "YEAR", "TRACK_NUMBER", "NUM_TRACKS", "DISC_NUMBER"}) {
            METADATA_KEYS_TYPE.put(p + key, 0);
        }
        METADATA_KEYS_TYPE.put(p + "ART", 2);
        METADATA_KEYS_TYPE.put(p + "ALBUM_ART", 2);
        METADATA_KEYS_TYPE.put(p + "RATING", 3);
    }
}
