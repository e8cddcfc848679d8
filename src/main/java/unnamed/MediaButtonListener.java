/*
 * One-method listener; the call says nothing about which button was pressed.
 */
package unnamed;

/**
 * Told when the headset or media play/pause button is pressed.
 */
public interface MediaButtonListener {
    void onMediaButtonPressed();
}
