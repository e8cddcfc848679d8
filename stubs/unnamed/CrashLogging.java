package unnamed;

/**
 * Stands in for the native crash library's logging switch (libch): the library keeps a log of
 * recent native events for crash reports once enabled. This host has no native log; the switch
 * is kept.
 */
public class CrashLogging {
    static int sEnabled;

    public static void setEnabled(int enabled) {
        sEnabled = enabled;
    }
}
