/*
 * Runnable that installs a new ActivityProgressDialog for its activity as the native engine's task
 * when run.
 */
package unnamed;

class DataLoader implements Runnable {
    final BrowserActivity browser;

    DataLoader(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        NativeEngine.instance.setTask(new ActivityProgressDialog(this.browser));
    }
}
