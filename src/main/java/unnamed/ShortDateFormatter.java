/*
 * Formats a date as a short day-and-month string for a locale: the pattern provider picks the
 * locale's pattern, and the format cache supplies a SimpleDateFormat built for that locale and
 * pattern.
 */
package unnamed;

import java.util.Date;
import java.util.Locale;

;

public final class ShortDateFormatter
{
  private static final PatternProvider patternProvider =
      new DefaultPatternProvider();
  private static final DateFormatCache formatterCache = new DateFormatCache();

  private ShortDateFormatter()
  {
    assert false; // no instances please
  }

  public static String format(Locale locale, Date date)
  {
    // Example: Locale.US resolves through en to "MMM d", so 5 March prints as "Mar 5".
    return formatWithPattern(locale, date, patternProvider.getPattern(locale));
  }

  private static String formatWithPattern(Locale locale,
                                           Date date,
                                           String pattern)
  {
    return formatterCache.getFormat(locale, pattern).format(date);
  }
}
