package app.channel;

import enums.PlatformEnums;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import platform.SystemChromeStyle;

/** State shared by the platform channel's handler and the share flow. */
public class ShareState {
    private static final List<String> OVERLAYS = Arrays.asList("SystemUiOverlay.top", "SystemUiOverlay.bottom");
    private static final List<String> MODES = Arrays.asList("SystemUiMode.leanBack", "SystemUiMode.immersive",
            "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge");
    // Bits 1, 2, 4 and 8 of the orientation mask.
    private static final List<String> ORIENTATIONS = Arrays.asList("DeviceOrientation.portraitUp",
            "DeviceOrientation.landscapeLeft", "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeRight");
    // The requested orientation for each mask: one orientation, a known pair or set, else the first
    // of portraitUp, landscapeLeft, portraitDown, landscapeRight in the mask.
    private static final int[] ORIENTATION_OF_MASK = {-1, 1, 0, 1, 9, 12, 0, 1, 8, 1, 11, 2, 9, 1, 0, 13};

    public final int kind;
    /** The platform plugin (an io.flutter.plugin.platform.l_2) that the platform channel calls. */
    public Object handler;
    /** The shared flow holder (a u7.d_2) of a share. */
    public Object manager;

    public ShareState(int kind) {
        this.kind = kind;
    }

    /** The overlays to show: 0 for the top (status) bar, 1 for the bottom (navigation) bar. */
    public static ArrayList decodeSystemUiOverlays(ShareState state, JSONArray names) throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList();
        for (int i = 0; i < names.length(); i++) {
            overlays.add(PlatformEnums.indexOf(OVERLAYS, names.getString(i), "system UI overlay"));
        }
        return overlays;
    }

    /** 0 lean back, 1 immersive, 2 immersive sticky, 3 edge to edge. */
    public static int decodeSystemUiMode(ShareState state, String name) throws NoSuchFieldException, JSONException {
        return PlatformEnums.indexOf(MODES, name, "system UI mode");
    }

    public static SystemChromeStyle decodeSystemChromeStyle(ShareState state, JSONObject style) throws NoSuchFieldException, JSONException {
        Boolean dark = null;
        if (!style.isNull("statusBarIconBrightness")) {
            // Dark icons suit a light status bar.
            dark = PlatformEnums.indexOf(Arrays.asList("Brightness.light", "Brightness.dark"),
                    style.getString("statusBarIconBrightness"), "brightness") == 1;
        }
        return new SystemChromeStyle(style.isNull("statusBarColor") ? null : style.getInt("statusBarColor"),
                style.isNull("systemNavigationBarColor") ? null : style.getInt("systemNavigationBarColor"), dark);
    }

    /** The activity's requested orientation for the preferred device orientations. */
    public static int decodeOrientation(ShareState state, JSONArray names) throws NoSuchFieldException, JSONException {
        int mask = 0;
        for (int i = 0; i < names.length(); i++) {
            mask |= 1 << PlatformEnums.indexOf(ORIENTATIONS, names.getString(i), "device orientation");
        }
        return ORIENTATION_OF_MASK[mask];
    }
}
