/*
 * Fires a debounced batch: it detaches the owner's pending task and timer first, so the next post
 * starts a fresh batch, then executes the task with no arguments.
 */
package unnamed;

class DebounceRunnable implements Runnable
{
    final DebouncedTaskRunner owner;

    DebounceRunnable(DebouncedTaskRunner debouncedtaskrunner)
    {
        owner = debouncedtaskrunner;
    }

    public void run()
    {
        BannerAsyncTask bannerasynctask = owner.pendingTask;
        owner.pendingTask = null;
        owner.timeoutRunnable = null;
        AsyncTaskUtil.executeTask(bannerasynctask, new Void[0]);
    }
}
