// Stand-in for Glide's minified context (com.bumptech.glide): its transition options by class.
package com.bumptech.glide;

import java.util.Map;

public class f_2 {
    public final Map a;

    public f_2(Map a) {
        this.a = a;
    }
}
