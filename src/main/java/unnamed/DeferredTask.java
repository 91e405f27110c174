/*
 * Prioritized task with a fixed priority of 48. When executed, it submits a DeferredCall wrapping
 * itself to the stored executor and returns the pending result.
 */
package unnamed;

import java.util.List;

public final class DeferredTask implements PrioritizedTask {
    public final CallExecutor context;
    public final List items;

    public DeferredTask(TaskOwner owner, CallExecutor context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getPriority() {
        return 48;
    }

    @Override
    public PendingResult execute() {
        return context.submit(new DeferredCall(this));
    }
}
