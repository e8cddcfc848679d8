package unnamed;

import com.opera.android.op.OpSkData;

/**
 * Encoded bytes held in an OpSkData. SkBitmapFactory.createFromData casts its input to this type.
 */
public class EncodedSkData implements EncodedData {
    private final OpSkData data;

    /** Create a new concrete encoded data object.
     * @param data OpSkData
     *        Must not be null.
     */
    EncodedSkData(final OpSkData data) {
        assert data != null;
        this.data = data;
    }

    /** Create a new concrete encoded data object.
     * @param bytes byte[]
     */
    EncodedSkData(final byte[] bytes) {
        this.data = new OpSkData(bytes);
    }

    /**
     * Gets SkData object 
     */
    OpSkData getData(){ return data; } 

    @Override
    public long getSize() {
        return data.size();
    }

    @Override
    public void readInto(final byte[] dst) {
        data.getBytes(dst);
    }
};
