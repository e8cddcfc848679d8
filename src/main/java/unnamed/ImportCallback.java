/*
 * Tells the caller whether a legacy bookmark import finished or failed.
 */
package unnamed;

interface ImportCallback {
    void onImportComplete();

    void onImportFailed();
}
