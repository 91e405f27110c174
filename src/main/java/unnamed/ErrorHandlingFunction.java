/*
 * Turns a failure into a null result by passing the throwable to the error listener and then
 * returning a future already completed with null.
 */
package unnamed;

public final class ErrorHandlingFunction implements ResultFunction {

    public final ResultListener errorHandler;

    public ErrorHandlingFunction(ResultListener errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final FutureResult transform(Object exception) {
        errorHandler.onFailure((Throwable) exception);
        return FutureUtils.immediate(null);
    }
}
