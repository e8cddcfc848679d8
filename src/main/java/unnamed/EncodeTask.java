/*
 * Background task that encodes one evicted bitmap source at the owner's quality and releases it.
 * Then, in onPostExecute, it files the result in the owner's disk cache under the same key.
 */
package unnamed;

import android.os.AsyncTask;

class EncodeTask extends AsyncTask {
	final PageCache owner;
	
	private final Integer key;

	public EncodeTask(PageCache owner, Integer key) {
		this.owner = owner;
		this.key = key;
	}

	protected EncodedData decode(BitmapSource... sources) {
		BitmapSource source = sources[0];
		EncodedData data = source.getEncodedData(owner.quality);
		// Encoding runs outside the lock; only the release is synchronized with PageCache.encode.
		synchronized (owner) {
			source.release();
		}
		return data;
	}

	/**
	 * Asynchronously encode the bitmap source
	 */
	@Override
	protected Object doInBackground(Object[] paramArrayOfParams) {
		return this.decode((BitmapSource[]) paramArrayOfParams);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.storeResult((EncodedData) result);
	}

	protected void storeResult(EncodedData data) {
		assert data != null;

		// When assertions are disabled, null data is simply not stored.
		if (data != null)
			owner.diskCache.put(key, data);
	}
}
