// Stand-in for a recorder plugin's capture listener (c7).
package c7;

public interface i {
    void onCaptureEvent(Object engine, Object event);
}
