package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskQueue;

/**
 * A unit of work that can be placed on a {@link TaskQueue}. Each task has a
 * <strong>name</strong>, which is also its string form.
 */
public abstract class Task {
    public final String name;
    public final boolean daemon;
    public long executionTime;
    /**
     * Null until setQueue attaches the task; it is never cleared here.
     */
    public TaskQueue queue;

    public abstract long run();

    public Task(String name, boolean daemon) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
        this.daemon = daemon;
        // -1 marks a task that has no execution time set yet.
        this.executionTime = -1L;
    }

    // Bit 2 of the mask means daemon was left at its default of true.
    public Task(String name, boolean daemon, int mask, DefaultConstructorMarker marker) {
        // With bit 2 set, the passed daemon is ignored and true is used.
        this(name, (mask & 2) != 0 ? true : daemon);
    }

    public final boolean isDaemon() {
        return daemon;
    }

    public final String getName() {
        return name;
    }

    public final long getExecutionTime() {
        return executionTime;
    }

    /**
     * The queue this task is on, or null if it is not enqueued.
     */
    public final TaskQueue getQueue() {
        return this.queue;
    }

    /**
     * Sets the queue this is part of.
     *
     * It is an error to enqueue a single task instance on multiple queues.
     */
    public final void setQueue(TaskQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");

        TaskQueue oldQueue = this.queue;
        // Setting the same queue again is a no-op.
        if (oldQueue == queue) return;
        if (oldQueue != null) {
            // Once attached, a task cannot move to a different queue, even after running.
            throw new IllegalStateException("task is in multiple queues".toString());
        }
        this.queue = queue;
    }

    public final void setExecutionTime(long executionTime) {
        this.executionTime = executionTime;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
