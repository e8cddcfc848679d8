/*
 * Supplies a primary and a secondary map for an object; DEFAULT delegates both to MapUtils.
 */
package unnamed;

import java.util.Map;

interface MapProvider {

  MapProvider DEFAULT = new DefaultMapProvider();

  Map getPrimaryMap(Object object);

  Map getSecondaryMap(Object object);
}
