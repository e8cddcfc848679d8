/*
 * Static entry points that forward wrapping a bitmap, wrapping encoded data and decoding raw bytes
 * to the subclass object held in the protected static field. That field must be set before any
 * call, or each static method throws NullPointerException.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Creates bitmap sources and encoded data through a single installed instance.
 */
public abstract class BitmapCodec {
	protected static BitmapCodec instance;

	public static BitmapSource encodeBitmap(Bitmap bitmap) {
		return instance.createFromBitmap(bitmap);
	}

	public static BitmapSource wrapData(EncodedData encodedData) {
		return instance.createFromData(encodedData);
	}

	public static EncodedData decodeBytes(byte[] bytes) {
		return instance.createFromBytes(bytes);
	}

	protected abstract BitmapSource createFromBitmap(Bitmap bitmap);

	protected abstract BitmapSource createFromData(EncodedData encodedData);

	protected abstract EncodedData createFromBytes(byte[] bytes);
}
