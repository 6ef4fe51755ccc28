// Stand-in for a share plugin's minified shared flow holder (u7).
package u7;

import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {
    public Object a;
    public final AtomicBoolean b = new AtomicBoolean();
}
