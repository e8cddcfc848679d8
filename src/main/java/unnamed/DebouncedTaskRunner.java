/*
 * Batches posts into one BannerAsyncTask run: the first post creates the task and its timer, and
 * later posts within 100 ms merge into that task and push the deadline back.
 */
package unnamed;

final class DebouncedTaskRunner
{
    BannerAsyncTask pendingTask;
    NewsBannerController app;
    Runnable timeoutRunnable;

    final void post(BannerTaskHolder bannertaskholder)
    {
        if (pendingTask == null)
        {
            pendingTask = bannertaskholder.getTask();
            timeoutRunnable = new DebounceRunnable(this);
        }
        else
        {
            // Example: posts at 0, 50 and 120 ms merge into one task, which runs at 220 ms.
            bannertaskholder.setTask(pendingTask);
            app.handler.removeCallbacks(timeoutRunnable);
        }
        app.handler.postDelayed(timeoutRunnable, 100L);
    }
}
