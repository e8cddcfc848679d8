/*
 * Default MapProvider that passes the object to MapUtils, once for its primary map and once for
 * its secondary map.
 */
package unnamed;

import java.util.Map;

final class DefaultMapProvider implements MapProvider
{
  @Override public Map getPrimaryMap(Object object)
  {
    return MapUtils.primaryMapOf(object);
  }

  @Override public Map getSecondaryMap(Object object)
  {
    return MapUtils.secondaryMapOf(object);
  }
}
