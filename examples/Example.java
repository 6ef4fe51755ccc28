/*
 * Runs ChannelHandler.findUnsupportedCombination for two feature specs, FPS_RANGE and RECORDING,
 * against the same list of a preview config and an image config, and prints one line for each
 * result.
 */
import app.channel.ChannelHandler;
import feature.FeatureSpec;
import featuretype.FeatureType;
import java.util.List;
import resolution.UnsupportedCombination;
import usecase.ImageConfig;
import usecase.PreviewConfig;

/** Asks which use cases a camera feature needs but a session lacks. */
public class Example {
    public static void main(String[] args) {
        FeatureSpec fpsRange = new FeatureSpec(FeatureType.FPS_RANGE);
        FeatureSpec recording = new FeatureSpec(FeatureType.RECORDING);
        List useCases = List.of(new PreviewConfig(), new ImageConfig());

        System.out.println("FPS_RANGE with preview + image analysis: "
                + describe(ChannelHandler.findUnsupportedCombination(fpsRange, useCases)));
        System.out.println("RECORDING with preview + image analysis: "
                + describe(ChannelHandler.findUnsupportedCombination(recording, useCases)));
    }

    private static String describe(UnsupportedCombination missing) {
        // A null result prints "supported"; otherwise the returned combination's useCases list is
        // printed as what the feature needs.
        return missing == null ? "supported" : "needs " + missing.useCases;
    }
}
