package unnamed;

import java.util.HashMap;

/**
 * The parameters (dimensions and counts) gathered for the next analytics hit.
 */
class ParamMap extends HashMap<String, String> {
}
