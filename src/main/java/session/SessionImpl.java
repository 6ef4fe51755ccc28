/*
 * A CameraCaptureSession with no device behind it. Every call that would prepare, submit, stop or
 * abort captures throws UnsupportedOperationException. getDevice and getInputSurface return null,
 * and isReprocessable returns false. close is the only method with an effect: it sets the closed
 * flag, which code holding the session can check afterwards.
 */
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;
import java.util.List;

/** The session whose state callbacks the handler notifies. It has no camera device, so it takes no requests. */
public class SessionImpl extends CameraCaptureSession {
    public boolean closed;

    /**
     * Builds a fresh exception on each call, so every stub throws its own instance with the same
     * message.
     */
    private static UnsupportedOperationException noDevice() {
        return new UnsupportedOperationException("No camera device");
    }

    @Override
    public CameraDevice getDevice() {
        return null;
    }

    @Override
    public void prepare(Surface surface) {
        throw noDevice();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw noDevice();
    }

    @Override
    public void tearDown(Surface surface) {
        throw noDevice();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {
        throw noDevice();
    }

    /**
     * The capture and repeating methods throw before any sequence id is returned, so callers never
     * receive one.
     */
    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw noDevice();
    }

    @Override
    public void stopRepeating() {
        throw noDevice();
    }

    @Override
    public void abortCaptures() {
        throw noDevice();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /**
     * close can be called any number of times; it does not throw and only sets the flag.
     */
    @Override
    public void close() {
        this.closed = true;
    }
}
