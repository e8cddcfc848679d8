/*
 * The explore page's progress: waiting for a result, failed, or ready.
 */
package unnamed;

enum GuideState {
    WAITING, FAILED, READY;
}
