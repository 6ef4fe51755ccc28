package intrinsics;

public final class CoroutineMarkers {
    private static final Object COROUTINE_SUSPENDED = new Object();

    private CoroutineMarkers() {
    }

    /** What a suspending call returns when it suspended. */
    public static Object getCOROUTINE_SUSPENDED() {
        return COROUTINE_SUSPENDED;
    }
}
