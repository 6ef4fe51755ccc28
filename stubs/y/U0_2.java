// Stand-in for a minified group of waiting continuations (y), guarded by lock d.
package y;

import java.util.ArrayList;
import java.util.List;

public class U0_2 {
    public final Object d = new Object();
    public final List f = new ArrayList();
}
