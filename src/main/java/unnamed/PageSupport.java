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
}
