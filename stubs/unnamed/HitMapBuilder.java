package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the outside analytics library's hit builder: the parameter map of one event,
 * timing or screen-view hit, with the protocol's parameter names. A null value leaves a
 * parameter out.
 */
public class HitMapBuilder {
    private final Map<String, String> mMap = new HashMap<String, String>();

    public static HitMapBuilder createEvent(String category, String action, String label, Long value) {
        return new HitMapBuilder().set("&t", "event").set("&ec", category).set("&ea", action)
                .set("&el", label).set("&ev", value == null ? null : value.toString());
    }

    public static HitMapBuilder createTiming(String category, Long intervalMillis, String name, String label) {
        return new HitMapBuilder().set("&t", "timing").set("&utc", category)
                .set("&utt", intervalMillis == null ? null : intervalMillis.toString())
                .set("&utv", name).set("&utl", label);
    }

    public static HitMapBuilder createAppView() {
        return new HitMapBuilder().set("&t", "appview");
    }

    public HitMapBuilder set(String key, String value) {
        if (value == null) {
            mMap.remove(key);
        } else {
            mMap.put(key, value);
        }
        return this;
    }

    public HitMapBuilder setAll(Map params) {
        mMap.putAll(params);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(mMap);
    }
}
