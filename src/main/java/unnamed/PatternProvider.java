/*
 * Maps a locale to a SimpleDateFormat pattern string.
 */
package unnamed;

import java.util.Locale;

interface PatternProvider
{
  String getPattern(Locale locale);
}
