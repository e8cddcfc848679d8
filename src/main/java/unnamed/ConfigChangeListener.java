/*
 * Receives a changed configuration value together with its section and key.
 */
package unnamed;

public interface ConfigChangeListener {
	void onEvent(String section, String key, String value);
}
