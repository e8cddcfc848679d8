/*
 * DropdownFilter whose shouldKeepOpen also performs the clear action.
 */
package unnamed;

/**
 * Handles the downloads dropdown: "clear" removes the completed and failed downloads.
 */
class DownloadsViewSpec implements DropdownFilter {
    @Override
    public boolean shouldKeepOpen(int id) {
        if (id == ResourceIds.downloads_clear_all) {
            DownloadRegistry.getInstance().removeCompleted();
            // The dropdown stays open after clearing; other ids return false.
            return true;
        }
        return false;
    }
}
