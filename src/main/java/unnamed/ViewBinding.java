package unnamed;

/**
 * Supplies two classes and a request code. ServiceLocator creates one lazily through its provider.
 */
public interface ViewBinding {
    Class getPrimaryClass();

    Class getSecondaryClass();

    int getRequestCode();
}
