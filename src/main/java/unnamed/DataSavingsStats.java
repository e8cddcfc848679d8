package unnamed;

import java.util.HashSet;

/**
 * Combines the native session counters with the persisted turbo counters. reset() clears both
 * sources and also empties the stored history set.
 */
public class DataSavingsStats
{
    public static int getTotalSavings()
    {
        return NativeEngine.instance.connectionSession.computeSavings(getSavedBytes(), getSavedPackets());
    }

    public static long getSavedBytes()
    {
        return NativeEngine.instance.connectionSession.getCompressedBytes() + SettingsManager.getSettings().getTurboCompressedBytes();
    }

    /**
     * Sums the uncompressed byte counters of both sources, not packet counts.
     */
    public static long getSavedPackets()
    {
        return NativeEngine.instance.connectionSession.getUncompressedBytes() + SettingsManager.getSettings().getTurboUncompressedBytes();
    }

    public static void reset()
    {
        NativeEngine.instance.connectionSession.resetStats();
        SettingsManager.getSettings().setTurboBytes(0, 0);
        SettingsManager.getSettings().setStringSet("data_savings_history", new HashSet());
    }

    public static void addSavings(long bytesSaved, long packetsSaved)
    {
        BrowserSettings m = SettingsManager.getSettings();

        // Adds to the persisted totals. Negative arguments lower them.
        m.setTurboBytes(m.getTurboCompressedBytes() + bytesSaved,
                        m.getTurboUncompressedBytes() + packetsSaved);
    }
}
