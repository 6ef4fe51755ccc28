package coroutines;

import kotlin.coroutines.Continuation;

/** The caller's frame of a suspended call. */
public class ContinuationFrame implements Continuation {
}
