package unnamed;

/**
 * An engine page that reports how well it supports a URL.
 */
public interface PageSupport extends WebTab
{
    SupportLevel getSupportLevel();


    boolean supports(String url);


    void open();


    void close();


    boolean hasSavedPage();


    boolean isDefaultMode();


    boolean isPasswordFormPending(String hostName);


    void setScrollPosition(int xPosition);


    void updateTouchTime();


    void pauseRendering();


    boolean dispatchKey(int androidKey);


    void pauseVideo();


    void pruneHistory();


    void onBackground();
}
