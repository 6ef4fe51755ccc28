// Stand-in for a minified group of waiters (y), guarded by lock k.
package y;

import java.util.ArrayList;
import java.util.List;

public class N1_2 {
    public final Object k = new Object();
    public final List w = new ArrayList();
}
