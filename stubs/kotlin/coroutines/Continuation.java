// Stand-in for kotlin.coroutines.Continuation (kotlin-stdlib): resumed with a result.
package kotlin.coroutines;

public interface Continuation {
}
