/*
 * Declares a large set of @ApiMember methods covering glyph setup, byte loading, flags, slots,
 * readers, writers, blobs and key-value pairs. Every body throws a RuntimeException with the same
 * message. The class is abstract but none of these methods is, so a subclass compiles without
 * overriding any of them, and each call reaches the throwing body unless that subclass overrides
 * it. Several methods return other types from this package (RenderBridge, FontCatalog, FontReader,
 * FontSlotBase, StreamWriterBridge, PlaybackBridge), which links this class to them.
 */
package unnamed;

import android.graphics.Paint;

public abstract class FontEngineBase
{
    /**
     * Takes 26 positional parameters, many of them adjacent booleans or ints. Swapping two
     * arguments of the same type still compiles, so an override or caller must match this order
     * exactly.
     */
    @ApiMember
    public RenderBridge configureGlyph(int clip,
                                      RenderBridge color,
                                      int matrix,
                                      String underline,
                                      String size,
                                      String use_prefix,
                                      int use_strikethrough,
                                      int flags,
                                      String strikethrough,
                                      boolean value,
                                      boolean count,
                                      boolean vertical,
                                      boolean style,
                                      boolean isStrikethrough,
                                      int event,
                                      int utypes,
                                      int typeParameter,
                                      int context,
                                      boolean line,
                                      boolean range,
                                      byte[] paint,
                                      boolean cfg,
                                      boolean used,
                                      boolean canvas,
                                      int typesItem,
                                      boolean prev)
	{
		// Every stub here uses this same message, so the stack trace, not the message, shows which
		// method was called.
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean isReady()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean applyOption(String requestCode, int resultCode)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int lookupIndex(String tf_info)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int measureText(String text)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void registerFace(int id, String format, String info, boolean font_flag, boolean back, int arch)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void selectStrike(int strike)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setSize(int height)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setStyle(int renderingIntent)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getFlags(int index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * loadBytes, writeBytes, appendBytes and replaceBytes each take one byte[] and return nothing.
	 * Overriding only some of them leaves the rest throwing.
	 */
	@ApiMember
	public void loadBytes(byte[] data)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void writeBytes(byte[] array)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void appendBytes(byte[] ifdBytes)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void replaceBytes(byte[] bytes)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void reset()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getName()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getVersion()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void drawRegion(RenderBridge width, int region, int flags, int color, int color2, int flags2, int[] irect)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setEnabled(boolean enabled)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * begin and end are separate stubs. Overriding begin without end means a begin-then-end
	 * sequence still fails at end.
	 */
	@ApiMember
	public void begin()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void end()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getCount()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getOffset(int index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean hasRange(int select, int column)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getRangeName(int index, int cur_index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean isSet(int index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    /**
     * getSizes, getIndices, getAdvances and getBounds return int arrays, while setBounds takes its
     * four values as separate ints.
     */
    @ApiMember
    public int[] getSizes()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getFamilyName(int i, int p) { throw new RuntimeException("Invoke not implemented"); }

	@ApiMember
	public byte[] getTable(int rid, int b_type) { throw new RuntimeException("Invoke not implemented"); }

	@ApiMember
	public String getStyleName(int i, int p) { throw new RuntimeException("Invoke not implemented"); }

	@ApiMember
	public RenderListenerBridge getMetrics()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getNameFor(String id)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void setRange(int offset, int length)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public String getValueAt(int index, int version_string)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void importEntry(String path, String type, int cmd, int[] args)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public int getLimit()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int[] getIndices()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public byte[] getData()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getWidth()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getHeight()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int[] getAdvances()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public int[] getBounds()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void setBounds(int x, int y, int w, int h)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void setIndex(int index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * openSlot, createSlot, findSlot and createPlainSlot all return a FontSlotBase, a type that
	 * declares no members beyond NativeBridgeBase.
	 */
	@ApiMember
    public FontSlotBase openSlot(int code, int current_char)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public FontSlotBase createSlot(boolean bold, int family, int style, byte[] utf16type)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public FontSlotBase findSlot(String color)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public FontSlotBase createPlainSlot(boolean underline, int face_index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public Paint createPaint(int face, int font, int baseline)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void drawBox(int x1, int y1, int x2, int y2)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void flush()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    /**
     * commit and rollback, like open and close, are independent stubs. An override of one does not
     * supply the other.
     */
    @ApiMember
    public void commit()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void rollback()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void close()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void open()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public long getTimestamp()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public long getSerial()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getRevision()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public long getLength()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setPriority(int priority)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getLabel()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setLabel(String label)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getKey()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setKey(String key)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getKind()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setDirty(boolean dirty)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public boolean isBusy()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void bindPair(String id, String type)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setPath(String path)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String resolveName(String name, String[] id, String[] name2)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int[] listIndices(String type, boolean nameOnly)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String getAlias(String filename)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public String decodeText(byte[] content, int offset, int len)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public byte[] readFile(String file_name)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public byte[] mergeBytes(byte[] bytes, int left, int top, byte[] blended, int i, int j)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * hasFlag, setFlag, getFlag, checkFlag and clearFlag each take a single int, so the compiler
	 * cannot catch a call to the wrong one of them.
	 */
	@ApiMember
	public boolean hasFlag(int active_state)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void setFlag(int charset)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getFlag(int flag)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean checkFlag(int style)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public void clearFlag(int charset)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean isOpen()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * Returns the abstract FontCatalog, so an override has to supply a concrete subclass of it.
	 */
	@ApiMember
	public FontCatalog getCatalog()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public boolean containsKey(String userName)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int indexOf(String user)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getMode()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int getStatus()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public byte[] getChunk(int timeout)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * This method, openReader and openReaderFor give three ways to get a FontReader: by an int, by
	 * a string, or by an int plus a name. FontReader is abstract, so each override must return a
	 * concrete subclass.
	 */
	@ApiMember
	public FontReader getReader(int padding)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public FontReader openReader(String string)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public StreamWriterBridge openWriter(String filename)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public FontReader openReaderFor(int device_id, String name)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public byte[] readChunk(int len, String charset)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public boolean updateEntry(int currentVersion, String password, int newVersion)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * openStream, writeChunk, removeEntry and hasEntry all lead with the same (int flags, String
	 * buf) pair. Of these, writeChunk alone adds a byte array.
	 */
	@ApiMember
    public StreamWriterBridge openStream(int flags, String buf)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void writeChunk(int flags, String buf, byte[] bytes)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void removeEntry(int flags, String buf)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public boolean hasEntry(int flags, String buf)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void setLimit(int limit)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public boolean isAvailable()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public byte[] getHash()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void setHash(byte[] hash)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public int computeScore(String font_info, String[] format_table, String pdfFontIndName, int psi, boolean i, int format_id, int fdtMatch)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public FontLoaderBase buildLayout(String buffer, String[] values, int group)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public NativeTickBridge matchLayout(String text, String[] values, boolean note_off, int textOutput, boolean isCut)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * Takes 20 parameters, with a Paint in sixteenth place (named info) and two String family
	 * arguments side by side. Argument order matters here for the same reason as in
	 * configureGlyph.
	 */
	@ApiMember
    public PlaybackBridge createFontRequest(String intname, String val, int property, String familyName, String family_info, String[] size_info, int subset_format, int paintFlags, int lockMask, int lockValue, int group, int leftPadding, int rightPadding, int level, int min_size, Paint info, int flags, int session_priority, int priority, boolean checked)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public boolean isSupported(int flags)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public int getOrder()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getPosition()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void setPosition(int base, int offset)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void release()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getTotal()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getCapacity()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public boolean isFull()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void setAlias(String alias)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public boolean isLocked()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void setOwner(String owner)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public String getOwner()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public boolean isActive()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void applyRange(String version, int min_version, int max)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void setCursor(int index)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * pause, resume and restart take no arguments and throw until a subclass overrides each one.
	 */
	@ApiMember
    public void pause()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void resume()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public void restart()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getRetries()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getTimeout()
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
    public int getDelay()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    /**
     * loadBlob and fetchBlob return bytes for one or two string keys, and storeBlob writes them
     * under one key. Overriding storeBlob alone leaves both readers throwing.
     */
    @ApiMember
    public byte[] loadBlob(String name)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public boolean existsAt(String key)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	@ApiMember
	public int countOf(String familyName)
    {
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void storeBlob(String key, byte[] value)
	{
		throw new RuntimeException("Invoke not implemented");
	}

	/**
	 * putPair and addPair share the (String, String) signature, so only the name chooses between
	 * them.
	 */
	@ApiMember
	public void putPair(String first, String value) { throw new RuntimeException("Invoke not implemented"); }

    @ApiMember
    public void addPair(String key, String value)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public boolean isMarked(String key)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public byte[] fetchBlob(String name, String key)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void selectIndex(int selected)
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public void initialize()
	{
		throw new RuntimeException("Invoke not implemented");
	}

    @ApiMember
    public String[] getNames()
    {
        throw new RuntimeException("Invoke not implemented");
    }

}
