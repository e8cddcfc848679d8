package unnamed;

/**
 * Supplies the start activity class, the main (browser) activity class and the mask of start
 * stages the start activity waits for. ServiceLocator creates one lazily through its provider.
 */
public interface ViewBinding {
    Class getActivityClass();

    Class getMainActivityClass();

    int getRequestCode();
}
