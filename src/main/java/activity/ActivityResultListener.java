/*
 * A callback that receives a result as an untyped Object.
 */
package activity;

public interface ActivityResultListener {
    void onActivityResult(Object result);
}
