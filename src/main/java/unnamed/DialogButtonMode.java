/*
 * Names the button pairs a dialog can show: continue/cancel, retry/cancel or yes/no.
 */
package unnamed;

enum DialogButtonMode {
    CONTINUE_CANCEL, RETRY_CANCEL, YES_NO
}
