/*
 * Callback MigrationTask invokes with the migration outcome, immediately or later.
 */
package unnamed;

public interface MigrationListener {
    void onMigrationResult(boolean success);
}
