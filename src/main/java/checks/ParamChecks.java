/*
 * Hands a named not-null check on to app.checks.ParamChecks.checkParam.
 */
package checks;

public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        app.checks.ParamChecks.checkParam(name, value);
    }
}
