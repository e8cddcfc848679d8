package unnamed;

/** Thrown when stored data cannot be opened. */
public class StorageException extends Exception {
    public StorageException() {
        super();
    }

    /**
     * Used to wrap open failures, such as a missing bookmark file.
     */
    public StorageException(Throwable cause) {
        super(cause);
    }
}
