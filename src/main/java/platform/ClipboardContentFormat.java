/*
 * Clipboard formats, each keyed by its MIME type, with a lookup from the type string.
 */
package platform;

public enum ClipboardContentFormat {
    PLAIN_TEXT("text/plain");

    public final String mimeType;

    ClipboardContentFormat(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Matching is exact and case-sensitive: "text/plain" gives PLAIN_TEXT, while "Text/Plain" or
     * null throws NoSuchFieldException.
     */
    public static ClipboardContentFormat fromValue(String value) throws NoSuchFieldException {
        for (ClipboardContentFormat format : values()) {
            if (format.mimeType.equals(value)) {
                return format;
            }
        }
        throw new NoSuchFieldException("No such ClipboardContentFormat: " + value);
    }
}
