/*
 * Persists the tab set to a private file and restores it at startup. It writes the current phase
 * to shared preferences on each change so that a crash can be detected on the next start.
 * initialize must run first: it reads the phases of the last two runs, may delete the state file,
 * and then restores the tabs through SessionState and TabManager.restoreState. Saves are
 * coalesced: requestSave posts one SaveRunnable on the handler, and that runnable starts a
 * SaveStateTask with a snapshot from TabManager.saveState. The saveRunnable and saveTask fields
 * keep at most one of each pending. stop flushes a pending save and records NOT_RUNNING.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;

public class SessionRestoreManager {
    /**
     * Set by initialize and read by SaveStateTask to open the state files.
     */
    Context context;
    /**
     * Non-null while a delayed save is posted. scheduleSave creates it, SaveRunnable clears it
     * after starting the save, and stop may cancel it early.
     */
    SaveRunnable saveRunnable;
    private String windowName;
    private TabManager controller;
    private SharedPreferences prefs;
    private SessionPhase phase;
    /**
     * Phase stored when the previous run ended.
     */
    private SessionPhase lastPhase;
    /**
     * Phase stored when the run before the previous one ended.
     */
    private SessionPhase previousPhase;
    /**
     * Non-null while a SaveStateTask is writing; SaveStateTask.onSaveComplete clears it on the
     * main thread.
     */
    SaveStateTask saveTask = null;
    /**
     * A Handler created without arguments binds to the constructing thread's looper, so
     * SaveRunnable runs on that thread.
     */
    final Handler handler = new Handler();

    public void discardSession() {
        setDiscardSessionAtStartup(true);
    }

    private void setDiscardSessionAtStartup(boolean discarding) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("discard_session_at_startup", discarding);
        PreferencesCompat.applyOrCommit(editor);
    }

    /**
     * A missing key, or a value stored under another type, reads as false.
     */
    private boolean isDiscardSessionAtStartup() {
        try {
            return this.prefs.getBoolean("discard_session_at_startup", false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Example: two starts in a row die during RESTORE_STATE, so on the next start lastPhase and
     * previousPhase are both loading phases and the file is deleted.
     */
    private boolean checkAndDiscardState() {
        boolean discard = false;
        if (isLoadingPhase(this.lastPhase) && isLoadingPhase(this.previousPhase)) {
            AppLog.error("SessionRestore", "Discarding state because loading state failed twice in a row.");
            discard = true;
        }
        if (isDiscardSessionAtStartup()) {
            discard = true;
        }
        if (!discard) {
            return false;
        }
        // The flag is cleared so that only one startup discards the state.
        setDiscardSessionAtStartup(false);
        this.context.deleteFile("appstate.bin");
        return true;
    }

    public void initialize(Context context, TabManager controller, String windowName) {
        this.context = context;
        this.controller = controller;
        this.windowName = windowName;
        this.prefs = this.context.getSharedPreferences("sessionrestore", Context.MODE_PRIVATE);
        this.lastPhase = loadPhase("phase");
        this.previousPhase = loadPhase("previous_phase");
        // Both keys are read before anything is written. Here last run's phase moves into
        // previous_phase, and setPhase below then overwrites phase, so the next start sees both
        // runs.
        savePhase("previous_phase", this.lastPhase);
        setPhase(SessionPhase.INITIALIZE);
        // Only stop stores NOT_RUNNING, so any other stored phase means that run ended without
        // stop.
        if (!isNotRunning(this.lastPhase)) {
            if (!isNotRunning(this.previousPhase)) {
                AppLog.error("SessionRestore", "Vantor does not seem to have exited cleanly the last two times. Previous time exit occured during phase " + this.lastPhase + " and before that during " + this.previousPhase);
            } else {
                AppLog.error("SessionRestore", "Vantor does not seem to have exited cleanly last time. Previous time exit occured during phase " + this.lastPhase);
            }
        }
        if (!checkAndDiscardState()) {
            // The migrated flag is set only on the first start, which builds a fresh tab set.
            // Later starts read the file; if it is gone, loadState swallows the
            // FileNotFoundException and restores nothing.
            if (hasStateFile() || hasMigratedLegacySession()) {
                loadState(false);
            } else {
                loadState(true);
                markLegacySessionMigrated();
            }
        }
        // RUNNING is stored even when loading failed, so a later crash is not counted as a loading
        // failure.
        setPhase(SessionPhase.RUNNING);
    }

    public void stop() {
        // requestSave may post a delayed save. If one is posted and no write is running, the delay
        // is cancelled and the save starts now. If a write is running, the posted SaveRunnable
        // keeps retrying every second.
        requestSave();
        if (this.saveRunnable != null && this.saveTask == null) {
            this.handler.removeCallbacks(this.saveRunnable);
            this.saveRunnable = null;
            startSave();
        }
        if (this.saveRunnable != null) {
        }
        setPhase(SessionPhase.NOT_RUNNING);
    }

    public void resume() {
        setPhase(SessionPhase.RUNNING);
    }

    /**
     * Each change is written at once, so a crash leaves the phase it died in readable at the next
     * start.
     */
    private void setPhase(SessionPhase newPhase) {
        this.phase = newPhase;
        savePhase("phase", newPhase);
    }

    private void savePhase(String key, SessionPhase value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value.ordinal());
        PreferencesCompat.applyOrCommit(editor);
    }

    /**
     * A missing key, a value of another type, or an ordinal outside the constants all read as
     * NOT_RUNNING. For example, a stored 7 with five constants gives NOT_RUNNING.
     */
    private SessionPhase loadPhase(String key) {
        SessionPhase result;
        try {
            int index = this.prefs.getInt(key, SessionPhase.NOT_RUNNING.ordinal());
            SessionPhase[] values = SessionPhase.values();
            if (index < 0 || index >= values.length) {
                result = SessionPhase.NOT_RUNNING;
            } else {
                result = values[index];
            }
            return result;
        } catch (ClassCastException e) {
            return SessionPhase.NOT_RUNNING;
        }
    }

    private void markLegacySessionMigrated() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("has_migrated_legacy_session", true);
        PreferencesCompat.applyOrCommit(editor);
    }

    private boolean hasMigratedLegacySession() {
        try {
            return this.prefs.getBoolean("has_migrated_legacy_session", false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    private boolean isLoadingPhase(SessionPhase type) {
        if (type == SessionPhase.DESERIALIZE || type == SessionPhase.RESTORE_STATE) {
            return true;
        }
        return false;
    }

    private boolean isNotRunning(SessionPhase type) {
        if (type == SessionPhase.NOT_RUNNING) {
            return true;
        }
        return false;
    }

    private boolean hasStateFile() {
        return this.context.getFileStreamPath("appstate.bin").exists();
    }

    private void loadState(boolean isOnboarding) {
        DataInputStream is = null;
        try {
            try {
                setPhase(SessionPhase.DESERIALIZE);
                SessionState sessionState = new SessionState(this);
                if (!isOnboarding) {
                    is = new DataInputStream(new BufferedInputStream(this.context.openFileInput("appstate.bin")));
                    sessionState.read(is);
                } else {
                    // Onboarding starts from an empty TabSetState instead of reading the file.
                    sessionState.state = new TabSetState();
                }
                // If a file was read and either of the last two runs stopped cleanly, the state is
                // applied exactly as saved. Otherwise ensureSessionTab first makes a tab titled
                // windowName active.
                if ((isNotRunning(this.lastPhase) || isNotRunning(this.previousPhase)) && !isOnboarding) {
                    setPhase(SessionPhase.RESTORE_STATE);
                    applyState(sessionState);
                    if (is != null) {
                        try {
                            is.close();
                            return;
                        } catch (Exception e) {
                            AppLog.error("SessionRestore", "failed to close appstate.bin");
                            return;
                        }
                    }
                    return;
                }
                ensureSessionTab(sessionState);
                setPhase(SessionPhase.RESTORE_STATE);
                applyState(sessionState);
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        AppLog.error("SessionRestore", "failed to close appstate.bin");
                    }
                }
            } catch (FileNotFoundException e) {
                // A missing file restores nothing and logs nothing; the tabs stay as they were.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception closeError) {
                        AppLog.error("SessionRestore", "failed to close appstate.bin");
                    }
                }
            } catch (Exception e) {
                // The phase in the message shows whether reading the file or applying it failed.
                AppLog.error("SessionRestore", "loadState failed during phase '" + this.phase + "': " + e.getMessage());
                // A half-restored tab set is replaced by a single fresh tab.
                if (this.phase == SessionPhase.RESTORE_STATE) {
                    // Tabs are closed from the front until one remains; a fresh tab is then opened
                    // after it and the survivor is closed. Example: three tabs become one new tab.
                    while (this.controller.getTabCount() > 1) {
                        this.controller.closeTab((TabInterface) this.controller.getTabs().get(0));
                    }
                    if (this.controller.getTabCount() == 1) {
                        this.controller.openTabAfter(BrowsingMode.Default, (TabInterface) this.controller.getTabs().get(0), true, this.windowName, NavigationSource.UiLink, null);
                        this.controller.closeTab((TabInterface) this.controller.getTabs().get(0));
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception closeError) {
                        AppLog.error("SessionRestore", "failed to close appstate.bin");
                    }
                }
            }
        } catch (Throwable t) {
            // This is reached by Errors and by anything thrown from the inner catch blocks; the
            // stream is closed and the throwable rethrown.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception closeError) {
                    AppLog.error("SessionRestore", "failed to close appstate.bin");
                }
            }
            throw t;
        }
    }

    /**
     * The first tab whose current entry title equals windowName becomes active. With no match, a
     * new tab is appended and made active; for example, two tabs give activeIndex 2.
     */
    private void ensureSessionTab(SessionState state) {
        TabSetState tabSet = (TabSetState) state.state;
        int index = 0;
        for (SavedTab tab : (List<SavedTab>) tabSet.tabs) {
            if (((SavedTab) tab).getCurrentEntry().title.equals(this.windowName)) {
                tabSet.activeIndex = index;
                return;
            }
            index++;
        }
        SavedTab sessionTab = createTabEntry(this.windowName, null);
        tabSet.tabs.add(sessionTab);
        tabSet.activeIndex = tabSet.tabs.size() - 1;
    }

    /**
     * navState, when present, precedes the new entry, and currentIndex points at the last entry.
     * With a null navState there is one entry and currentIndex is 0.
     */
    private SavedTab createTabEntry(String name, SavedEntry navState) {
        List<SavedEntry> entries = new LinkedList<>();
        if (navState != null) {
            entries.add(navState);
        }
        // name fills the first three fields of the entry.
        entries.add(new SavedEntry(name, name, name, null));
        SavedTab entry = new SavedTab();
        entry.entries = entries;
        entry.currentIndex = entries.size() - 1;
        return entry;
    }

    public void requestSave() {
        // Requests are ignored during DESERIALIZE and RESTORE_STATE, so restoring tabs never saves
        // a partial tab set.
        if (!isLoadingPhase(this.phase)) {
            scheduleSave();
        }
    }

    private void scheduleSave() {
        // Requests arriving while a save is already posted fold into that one save, which fires 5
        // seconds after the first request.
        if (this.saveRunnable == null) {
            this.saveRunnable = new SaveRunnable(this);
            if (!this.handler.postDelayed(this.saveRunnable, 5000L)) {
                AppLog.error("SessionRestore", "Failed to schedule saving of state.");
                // postDelayed failed, so the field is cleared to let a later request post again.
                this.saveRunnable = null;
            }
        }
    }

    final void startSave() {
        // The snapshot is captured here, on the caller's thread; only the file writing runs in the
        // background.
        assert this.saveTask == null;
        this.saveTask = new SaveStateTask(this);
        AsyncTaskUtil.executeTask(this.saveTask, new SessionState[]{captureState()});
    }

    private SessionState captureState() {
        SessionState state = new SessionState(this);
        state.state = this.controller.saveState(false);
        return state;
    }

    private void applyState(SessionState state) {
        this.controller.restoreState(state.state);
    }
}
