package app.video;

import app.outputs.OutputSnapshot;

/** Told the current video outputs on its own executor. */
public interface OutputListener {
    void onOutputs(OutputSnapshot outputs);
}
