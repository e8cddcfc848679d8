/*
 * Posted by SnapshotTask to run tryRender as a separate UI-thread step.
 */
package unnamed;

class ScheduleRenderTask implements Runnable
{
    final ArticleRenderer owner;

    ScheduleRenderTask(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.onSnapshotReady();
    }
}
