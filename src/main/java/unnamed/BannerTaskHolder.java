/*
 * Getter and setter pair for the banner load task in use.
 */
package unnamed;

interface BannerTaskHolder {
    BannerAsyncTask getTask();
    void setTask(BannerAsyncTask task);
}
