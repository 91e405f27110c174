/*
 * Wraps one fixed FutureResult and returns that same object from apply for every input, whatever
 * the argument is.
 */
package unnamed;

public final class ConstantFunction implements FutureTransform {
    public final FutureResult value;

    public ConstantFunction(FutureResult value) {
        this.value = value;
    }

    @Override
    public final FutureResult apply(Object obj) {
        return this.value;
    }
}
