package unnamed;

class SaveRunnable implements Runnable {
    final SessionRestoreManager manager;

    SaveRunnable(SessionRestoreManager owner) {
        this.manager = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A save still in progress delays the next one.
        if (this.manager.saveTask != null) {
            // Reposts itself 1 s later. saveRunnable stays non-null, so scheduleSave adds no
            // second runnable meanwhile.
            this.manager.handler.postDelayed(this.manager.saveRunnable, 1000L);
        } else {
            this.manager.startSave();
            // Cleared only after startSave, so a new request schedules a fresh save.
            this.manager.saveRunnable = null;
        }
    }
}
