package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Localized pattern map.
 */
final class LocalizedPatternMap
{
  private final Map<String, String> patterns;
  private final String              defaultPattern;

  LocalizedPatternMap(String defaultPattern)
  {
    patterns = new HashMap<String, String>();
    this.defaultPattern = defaultPattern;
  }

  /**
   * Returns the format pattern for the given locale. Lookup rules are:
   * 1. Matching locale ("en_US");
   * 2. Matching language ("en");
   * 3. Default pattern as supplied at construction time.
   */
  public final String getPattern(Locale locale)
  {
    String full = locale.toString();
    String pattern;
    boolean toCache = false;

    pattern = patterns.get(full);
    if (pattern == null)
    {
      toCache = true;
      pattern = patterns.get(locale.getLanguage());
      if (pattern == null)
      {
        pattern = defaultPattern;
      }
    }

    // A miss is stored under the full locale string, so a later putPattern for the language does
    // not change locales already looked up.
    if (toCache) patterns.put(full, pattern);
    return pattern;
  }

  /**
   * Returns the pattern previously stored under code, or null.
   */
  public String putPattern(String code, String pattern)
  {
    return patterns.put(code, pattern);
  }
}
