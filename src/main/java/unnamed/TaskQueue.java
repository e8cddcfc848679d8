/*
 * Collects runnables and runs them all, in insertion order, on the next run() call, then drops
 * them. The list is created lazily on the first add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of tasks that are run together and then dropped.
 */
class TaskQueue implements Runnable {

    private List pending;

    /** {@inheritDoc} */
    @Override
    public void run() {
        if (pending != null) {
            for (Runnable runnable: (List<Runnable>)pending) {
                runnable.run();
            }
            // The list is dropped only after every task has returned; a task that throws leaves
            // the whole list in place.
            pending = null;
        }
    }
    
    /**
     * Adds a new task.
     */
    public void addTask(Runnable task) {
        if (pending == null) {
            pending = new ArrayList();
        } 

        pending.add(task);
    }
    
    public void removeTask(Runnable task) {
        // A null task is ignored, and removal drops only the first equal entry.
        if (task == null) {
            return;
        }
        
        if (pending != null) {
            pending.remove(task);
        }
    }

}
