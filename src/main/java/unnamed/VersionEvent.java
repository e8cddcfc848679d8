/*
 * Carries one flag that tells listeners whether the version change was a fresh install rather than
 * an upgrade.
 */
package unnamed;

/**
 * Posted when the stored version code is updated: on the first install or after an update.
 */
public class VersionEvent {
    public final boolean isFirstInstall;

    public VersionEvent(boolean isFirstInstall) {
        this.isFirstInstall = isFirstInstall;
    }
}
