// Stand-in for Kotlin's minified object reference holder (o8).
package o8;

public class p_2 {
    public Object a;
}
