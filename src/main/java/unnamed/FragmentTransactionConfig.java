/*
 * Bundles a fragment with how a transaction should place it: a TransactionMode, an int transition
 * and an allowStateLoss flag. Constructors that omit mode or transition fill them from
 * DisplayInfo.isTabletLayout(), read again on each construction, while createWithMode always picks
 * Add and only takes the transition from that rule when none is given.
 */
package unnamed;

import android.support.v4.app.Fragment;

public class FragmentTransactionConfig {
	
	/**
	 * Fragment instance.
	 */
	public Fragment fragment;
	
	/**
	 * Transaction mode.
	 */
	public final TransactionMode mode;
	public final int transition;
	public final boolean allowStateLoss;

	public FragmentTransactionConfig(Fragment fragment) {
		this(fragment, defaultMode(), defaultTransition());
	}
	
	public FragmentTransactionConfig(Fragment fragment, boolean allowStateLoss) {
		this(fragment, defaultMode(), defaultTransition(), allowStateLoss);
	}
	
	public FragmentTransactionConfig(Fragment fragment, TransactionMode mode, int transition) {
		// allowStateLoss defaults to false when it is not passed.
		this(fragment, mode, transition, false);
	}

	public FragmentTransactionConfig(Fragment fragment, TransactionMode mode, int transition, boolean allowStateLoss) {
		this.fragment = fragment;
		this.mode = mode;
		this.transition = transition;
		this.allowStateLoss = allowStateLoss;
	}
	
	public static FragmentTransactionConfig createWithMode(Fragment fragment) {
		return createWithMode(fragment, defaultTransition());
	}

	public static FragmentTransactionConfig createWithMode(Fragment fragment, int transition) {
		return new FragmentTransactionConfig(fragment, TransactionMode.Add, transition);
	}
	
	private static TransactionMode defaultMode() {
		TransactionMode mode = DisplayInfo.isTabletLayout()  
			? TransactionMode.Add : TransactionMode.Replace;
		return mode;
	}
	
	private static int defaultTransition() {
		// A tablet layout gives 4097 and any other layout gives -1.
		int transition = DisplayInfo.isTabletLayout()
			? 4097 : -1;
		return transition;
	}
}
