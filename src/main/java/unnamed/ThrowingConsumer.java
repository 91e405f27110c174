/*
 * Value sink whose accept hands every argument to ObjectChecks.inspect.
 */
package unnamed;

public final class ThrowingConsumer implements ValueSink {
    @Override
    public final void accept(Object arg0) {
        ObjectChecks.inspect(arg0);
        throw null;
    }
}
