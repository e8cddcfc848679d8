/*
 * Typed lookup of configuration values by key, as a string, int or boolean.
 */
package unnamed;

public interface ConfigProvider {
	public String getString(String key);

	public int getInt(String key);

	public boolean getBoolean(String key);
}
