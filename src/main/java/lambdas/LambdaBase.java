package lambdas;

import callables.Block;

/** Base of the compiled lambdas that serve as blocks. */
public abstract class LambdaBase implements Block {
}
