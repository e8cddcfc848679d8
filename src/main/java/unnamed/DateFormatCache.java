/*
 * Hands out a SimpleDateFormat for a locale and pattern. On the main thread it reuses instances
 * kept in a plain HashMap keyed by locale and pattern; on any other thread it builds a fresh
 * instance for each call, so the map is only read and written from the main thread.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class DateFormatCache
{
  private static final String TAG = DateFormatCache.class.getSimpleName();

  private Map<String, DateFormat> formatCache;

  DateFormatCache()
  {
    formatCache = new HashMap<String, DateFormat>();
  }

  DateFormat getFormat(Locale locale, String pattern)
  {
    // SimpleDateFormat keeps mutable state while formatting, so only main-thread callers share
    // cached instances and other threads get their own.
    if (ThreadUtil.isMainThread()) return getCachedFormat(locale, pattern);
    else return createFormat(locale, pattern);
  }

  private DateFormat getCachedFormat(Locale locale, String pattern)
  {
    String key = cacheKey(locale, pattern);
    DateFormat cached = formatCache.get(key);
    if (cached == null)
    {
      cached = createFormat(locale, pattern);
      formatCache.put(key, cached);
    }
    return cached;
  }

  private SimpleDateFormat createFormat(Locale locale, String pattern)
  {
    return new SimpleDateFormat(pattern, locale);
  }

  private static String cacheKey(Locale locale, String pattern)
  {
    // The separator keeps locale and pattern apart in one string; for example Locale.GERMANY with
    // "d. MMM" gives the key "de_DE%$%d. MMM".
    return locale.toString() + "%$%" + pattern;
  }
}
