/*
 * The current custom-dimension values are kept as state on the enum constants themselves, so a
 * value set once stays for every later hit in the process. putAll copies each set value into a
 * hit's parameter map; for example, TEXT_WRAP set to "1" adds "&cd15" mapped to "1".
 */
package unnamed;

import java.util.Map;

/**
 * The custom dimensions that go with analytics hits; a dimension is sent once it has a value, under
 * the key "&cd" and its index.
 */
enum Dimension {
    APP_LAYOUT(1),
    CONNECTIVITY(2),
    CRASH_COUNT(3),
    CRASH_NATIVE(4),
    DISTRIBUTION_SOURCE(5),
    FAVORITES_COUNT(6),
    FIRST_START_DATE(7),
    INSTALLATION_DATE(8),
    LEGACY_BOOKMARKS_COUNT(9),
    OFFROAD_RECEIVED_MB(10),
    OFFROAD_SAVED_PERCENT(11),
    OFF_ROAD(12),
    SAVED_PAGES_COUNT(13),
    TAB_DISPOSITION(14),
    TEXT_WRAP(15);

    private final int index;
    /**
     * Null means unset; setValue(null) leaves the dimension out of later putAll calls.
     */
    private String value;

    private Dimension(int index) {
        this.index = index;
    }

    void setValue(String value) {
        this.value = value;
    }

    static void putAll(Map map) {
        for (Dimension dimension : values()) {
            if (dimension.value != null) {
                map.put("&cd" + dimension.index, dimension.value);
            }
        }
    }
}
