// Stand-in for kotlin.ResultKt (kotlin-stdlib): makes the failure form of a Result.
package kotlin;

public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
