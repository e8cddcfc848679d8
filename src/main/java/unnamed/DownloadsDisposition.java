package unnamed;

/**
 * Download start choices; settings store the ordinal, so order matters.
 */
public enum DownloadsDisposition {
    BACKGROUND,
    FOREGROUND
}
