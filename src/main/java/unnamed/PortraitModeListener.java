package unnamed;

/**
 * Callback told whether portrait mode is now on or off.
 */
public interface PortraitModeListener {

    void setPortraitMode(boolean portraitMode);
}
