/*
 * Lifecycle phases that SessionRestoreManager stores by ordinal, so reordering the constants
 * changes how stored values read back.
 */
package unnamed;

enum SessionPhase {
    INITIALIZE,
    DESERIALIZE,
    RESTORE_STATE,
    RUNNING,
    NOT_RUNNING
}
