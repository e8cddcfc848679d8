/*
 * Refresh entry for a DebouncedTaskRunner: getTask starts a CountLoadTask for position using the
 * controller's owner, item map and flush task, and setTask merges this position into an already
 * pending one through loadMore.
 */
package unnamed;

class ItemFetchTask implements BannerTaskHolder
{
    final ListSyncController owner;
    final int position;

    ItemFetchTask(ListSyncController listsynccontroller, int i)
    {
        owner = listsynccontroller;
        position = i;
    }

    public BannerAsyncTask getTask()
    {
        return newItemFetcher();
    }

    public void setTask(BannerAsyncTask bannerasynctask)
    {
        runItemFetcher((CountLoadTask)bannerasynctask);
    }

    public CountLoadTask newItemFetcher()
    {
        return new CountLoadTask(owner.owner, position, owner.itemsByKey, owner.flushTask);
    }

    public void runItemFetcher(CountLoadTask countloadtask)
    {
        countloadtask.loadMore(position);
    }
}
