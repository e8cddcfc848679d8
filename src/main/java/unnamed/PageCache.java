/*
 * Two-level cache of tab page images keyed by hashCode: live bitmap sources in a memory LRU and
 * encoded data in a disk LRU. Entries arrive through PageLoadListener on the main bus. store drops
 * any disk copy for its key, and memory evictions are encoded into the disk LRU by
 * MemoryCacheEvictor. writeTo and readFrom persist one entry as a four-byte big-endian length
 * followed by the encoded bytes.
 */
package unnamed;

import android.support.v4.util.LruCache;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class PageCache {
	private final LruCache memoryCache;
	final LruCache diskCache;

	final int quality;

	public PageCache(int memorySizeLimit, int diskSizeLimit, int quality) {
		this.quality = quality;

		this.memoryCache = new MemoryCacheEvictor(this, memorySizeLimit);

		this.diskCache = new LruCache(diskSizeLimit);
		
		EventBus.subscribe(new PageLoadListener(this), EventChannel.Main);
	}

	public BitmapRef lookup(TabInterface tab) {
		// Memory comes first, and the disk level is read only on a memory miss. A miss in both
		// returns BitmapRef.fromSource(null).
		BitmapSource bitmap = (BitmapSource) memoryCache.get(tab.hashCode());

		if (bitmap == null) {
			EncodedData imageCache = (EncodedData) diskCache.get(tab.hashCode());

			if (imageCache != null) {
				return BitmapRef.fromImage(imageCache);
			}
		}

		return BitmapRef.fromSource(bitmap);
	}

	public void remove(TabInterface tab) {
		ThreadUtil.prepare();

		Integer key = tab.hashCode();
		// This fires the evictor's non-eviction path, which also drops the disk entry and releases
		// the source in the background.
		memoryCache.remove(key);
		diskCache.remove(key);
	}

	void store(TabInterface tab, BitmapRef bitmapRef) {
		ThreadUtil.prepare();

		assert bitmapRef != null;

		if (bitmapRef.getSource() != null) {
			Integer key = tab.hashCode();

			// Replacing an existing source fires the evictor for the old one, releasing it.
			memoryCache.put(key, bitmapRef.getSource());

			diskCache.remove(key);
		}
	}

	private byte[] encode(Object pageRef) {
		BitmapSource source;
		EncodedData data = null;

		// pageRef must hash like the tab used in store, or both lookups miss.
		Integer key = pageRef.hashCode();

		// Both background tasks release sources under this same lock, so a source cannot be
		// released while it is being encoded here.
		synchronized (this) {
			source = (BitmapSource) memoryCache.get(key);
			if (source != null) {
				data = source.getEncodedData(quality);
				assert data != null;
			}
		}

		if (source == null) {
			data = (EncodedData) diskCache.get(key);
		}

		byte[] bytes;
		if (data != null) {
			bytes = new byte[(int) data.getSize()];
			data.readInto(bytes);
		} else {
			// An empty array makes writeTo emit length 0, which readFrom reads back as no entry.
			bytes = new byte[0];
		}

		return bytes;
	}

	public void writeTo(Object pageRef, OutputStream outputStream) throws IOException {
		byte[] bytes = encode(pageRef);
		// ByteBuffer defaults to big-endian, so 300 bytes are prefixed with 00 00 01 2C.
		outputStream.write(ByteBuffer.allocate(4).putInt(bytes.length).array());
		outputStream.write(bytes);
	}

	public BitmapRef readFrom(Object pageRef, InputStream inputStream) throws IOException {
		byte[] buffer = new byte[4];
		// readFully throws EOFException if the stream ends before four bytes.
		new DataInputStream(inputStream).readFully(buffer);
		int size = ByteBuffer.wrap(buffer).asIntBuffer().get();
		// A zero or negative length returns null without reading further.
		if (size > 0) {
			buffer = new byte[size];
			new DataInputStream(inputStream).readFully(buffer);

			EncodedData data = BitmapCodec.decodeBytes(buffer);
			BitmapRef bref = BitmapRef.fromImage(data);
			if (bref != null) {
				// Restored data enters the disk level under the page's hash, where lookup finds
				// it.
				diskCache.put(pageRef.hashCode(), data);
				return bref;
			}
		}

		return null;
	}
}
