/*
 * Search-queue entry for a DebouncedTaskRunner: getTask starts a SingleSourceLoadTask for query
 * with the controller's owner and flush task, and setTask adds query as another source id to the
 * pending task, so ids posted within the debounce window share one load.
 */
package unnamed;

class SearchFetchTask implements BannerTaskHolder
{
    final ListSyncController owner;
    final String query;

    SearchFetchTask(ListSyncController listsynccontroller, String s)
    {
        owner = listsynccontroller;
        query = s;
    }

    public BannerAsyncTask getTask()
    {
        return newSearchFetcher();
    }

    public void setTask(BannerAsyncTask bannerasynctask)
    {
        runSearchFetcher((SingleSourceLoadTask)bannerasynctask);
    }

    public SingleSourceLoadTask newSearchFetcher()
    {
        return new SingleSourceLoadTask(owner.owner, query, owner.flushTask);
    }

    public void runSearchFetcher(SingleSourceLoadTask singlesourceloadtask)
    {
        singlesourceloadtask.addSourceId(query);
    }
}
