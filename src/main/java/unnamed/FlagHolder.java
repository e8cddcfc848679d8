/*
 * Immutable holder of one boolean, set when constructed.
 */
package unnamed;

public class FlagHolder {

	public final boolean flag;

	public FlagHolder(boolean v) {
		flag = v;
	}
	
}
