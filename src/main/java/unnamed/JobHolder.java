/*
 * Gives access to a job context and whether that job is active.
 */
package unnamed;

public interface JobHolder {
    JobContext getJob();

    boolean isActive();
}
