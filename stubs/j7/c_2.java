// Stand-in for a recorder plugin's minified record config (j7); i picks the stream recorder.
package j7;

public class c_2 {
    public final boolean i;

    public c_2(boolean i) {
        this.i = i;
    }
}
