/*
 * Stores the input as the holder's result and returns that same holder.
 */
package unnamed;

public final class SetResultFunction implements ValueFunction {
    public final ResultHolder target;
    public SetResultFunction(ResultHolder target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        target.result = (ResultData) value;
        return target;
    }
}
