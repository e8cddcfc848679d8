package unnamed;

/**
 * Two placement modes; FragmentTransactionConfig picks Add on tablets, otherwise Replace.
 */
public enum TransactionMode {
	Replace,
	Add
}
