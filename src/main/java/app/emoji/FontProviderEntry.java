package app.emoji;

/** A found emoji font provider and the loader of its font. */
public class FontProviderEntry {
    public final FontLoader loader;

    public FontProviderEntry(FontLoader loader) {
        this.loader = loader;
    }
}
