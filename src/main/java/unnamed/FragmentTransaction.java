/*
 * Abstract fragment-transaction operations for subclasses to implement; every method except the
 * two no-argument ones returns FragmentTransaction, so calls can be chained, while those two
 * return an int.
 */
package unnamed;

import android.support.v4.app.Fragment;

public abstract class FragmentTransaction {

	public abstract int a();

	public abstract FragmentTransaction a(int i);

	public abstract FragmentTransaction setCustomAnimations(int i, int j, int k, int l);

	public abstract FragmentTransaction a(int i, Fragment fragment);

	public abstract FragmentTransaction a(Fragment fragment);
	
	public abstract FragmentTransaction add(Fragment fragment, String s);

	public abstract FragmentTransaction addToBackStack(String s);

	public abstract int b();
	
	public abstract FragmentTransaction b(int i, Fragment fragment);
}
