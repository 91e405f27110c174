package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceFactory {
    public final ServiceSource source;

    /**
     * executor is ignored; create always uses the background executor.
     */
    public ExecutorFactory(final ServiceSource source, final ServiceSource executor) {
        this.source = source;
    }

    @Override
    public final Object create() {
        final Executor executor = AdExecutors.background();
        return new ExecutorBoundSource(this.source, executor);
    }
}
