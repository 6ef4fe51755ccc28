// Stand-in for a minified runnable posted on a handler (t).
package t;

public class l_2 implements Runnable {
    public final Runnable body;

    public l_2(Runnable body) {
        this.body = body;
    }

    @Override
    public void run() {
        this.body.run();
    }
}
