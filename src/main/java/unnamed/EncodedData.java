package unnamed;

public interface EncodedData {
	long getSize();

	/**
	 * PageCache passes a buffer of exactly getSize() bytes.
	 */
	void readInto(byte[] buffer);
}
