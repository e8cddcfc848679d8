/*
 * Load-queue entry for a DebouncedTaskRunner: getTask starts an ExtendLoadTask for page with the
 * controller's owner, flush task and item map, and setTask extends an already pending task with
 * this page instead of starting another.
 */
package unnamed;

class PageFetchTask implements BannerTaskHolder
{
    final ListSyncController owner;
    final int page;

    PageFetchTask(ListSyncController listsynccontroller, int i)
    {
        owner = listsynccontroller;
        page = i;
    }

    public BannerAsyncTask getTask()
    {
        return newPageFetcher();
    }

    public void setTask(BannerAsyncTask bannerasynctask)
    {
        runPageFetcher((ExtendLoadTask)bannerasynctask);
    }

    public ExtendLoadTask newPageFetcher()
    {
        return new ExtendLoadTask(owner.owner, page, owner.flushTask, owner.itemsByKey);
    }

    public void runPageFetcher(ExtendLoadTask extendloadtask)
    {
        extendloadtask.extend(page);
    }
}
