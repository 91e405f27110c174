/*
 * Factory whose create builds a new ExecutorBoundSource on each call, pairing the stored source
 * with the background executor.
 */
package unnamed;

public final class ExecutorFactory implements InstanceFactory {
    public final ServiceSource source;

    public ExecutorFactory(final ServiceSource source, final ServiceSource executor) {
        this.source = source;
    }

    @Override
    public final Object create() {
        return new ExecutorBoundSource(this.source, AdExecutors.background());
    }
}
