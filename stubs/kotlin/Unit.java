// Stand-in for kotlin.Unit (kotlin-stdlib): the one "no value" object.
package kotlin;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
