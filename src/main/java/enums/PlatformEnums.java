/*
 * Maps the platform channel's encoded enum names to their positions in fixed lists, and throws
 * NoSuchFieldException for any name not in the list.
 */
package enums;

import java.util.Arrays;
import java.util.List;

/** Indices of the platform channel's encoded enum names. */
public final class PlatformEnums {
    /**
     * Positions decide the values: alert is 0, click is 1 and tick is 2.
     */
    private static final List<String> SOUNDS = Arrays.asList("SystemSoundType.alert", "SystemSoundType.click", "SystemSoundType.tick");
    // Index 0, the standard feedback, is sent as null.
    private static final List<String> HAPTICS = Arrays.asList(null, "HapticFeedbackType.lightImpact",
            "HapticFeedbackType.mediumImpact", "HapticFeedbackType.heavyImpact", "HapticFeedbackType.selectionClick");

    public static int soundTypeOf(String name) throws NoSuchFieldException {
        return indexOf(SOUNDS, name, "sound type");
    }

    public static int hapticTypeOf(String name) throws NoSuchFieldException {
        return indexOf(HAPTICS, name, "haptic feedback type");
    }

    public static int indexOf(List<String> names, String name, String what) throws NoSuchFieldException {
        // Lookup uses equals. "HapticFeedbackType.heavyImpact" gives 3, and a null haptic name
        // gives 0. A null sound name is not in its list, so it throws.
        int i = names.indexOf(name);
        if (i < 0) {
            throw new NoSuchFieldException("No such " + what + ": " + name);
        }
        return i;
    }
}
