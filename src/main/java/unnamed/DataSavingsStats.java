/*
 * Reports data-savings totals as the sum of two byte counters: the native engine session's
 * counters and the turbo counters kept in settings. reset clears both sources and also empties the
 * stored savings history, while addSavings only increases the settings counters.
 */
package unnamed;

import java.util.HashSet;

public class DataSavingsStats
{
    public static int getTotalSavings()
    {
        return NativeEngine.instance.session.computeSavings(getTotalCompressedBytes(), getTotalUncompressedBytes());
    }

    public static long getTotalCompressedBytes()
    {
        return NativeEngine.instance.session.getCompressedBytes() + SettingsManager.getInstance().getTurboCompressedBytes();
    }

    /**
     * Sums the uncompressed byte counters of both sources.
     */
    public static long getTotalUncompressedBytes()
    {
        return NativeEngine.instance.session.getUncompressedBytes() + SettingsManager.getInstance().getTurboUncompressedBytes();
    }

    public static void reset()
    {
        NativeEngine.instance.session.resetStats();
        SettingsManager.getInstance().setTurboBytes(0, 0);
        SettingsManager.getInstance().setStringSet("data_savings_history", new HashSet());
    }

    public static void addSavings(long compressedBytes, long uncompressedBytes)
    {
        SettingsManager2 m = SettingsManager.getInstance();

        // Reads and then writes both counters. For example, stored values of 100/400 plus 20/80
        // become 120/480.
        m.setTurboBytes(m.getTurboCompressedBytes() + compressedBytes,
                        m.getTurboUncompressedBytes() + uncompressedBytes);
    }
}
