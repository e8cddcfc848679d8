package unnamed;

/**
 * Every method here is native. Calling one before its native code is loaded and bound throws
 * UnsatisfiedLinkError.
 */
public class NativeFontEngine
{
	@ApiMember
	private final int handle;

	/**
	 * Package-private, so only this package creates instances. handle is assigned before s() runs,
	 * because the final field still reads 0 until this assignment.
	 */
	NativeFontEngine(int handle)
	{
		this.handle = handle;
		s();
	}

	private native void s();

    /**
     * a() is overloaded many times. JNI tells the overloads apart by their full parameter
     * signature, so changing any parameter type, count or order here breaks the native binding.
     * Parameter names play no part.
     */
    public native int a(long font1, long font2);
    public native int a(String family, String size, String double_info, String style, byte[] namespecip);
    public native String a(int index);
    public native String a(int index, String fp);

	public native String a(int index, String family, String format, String buffer, String device_info, String caps_mask, String hinting_mask, boolean flags);
	public native String a(String name);
	public native void a();
	public native void a(int i, int range);
	public native void a(int compare, String format, NativeSession request);
	public native void a(int name, String value, String fp);
	public native void a(int index, String info, String buffer, int alternative, boolean family);
	public native void a(int pdf_font_ft_intf, String style, String face, String d, String family2, String url, String font_type, String style2, String label, boolean owner);
    public native void a(int offset, String font, boolean url, ReaderStub readerStub);

    public native void a(int index, String key, String[] blocks, NativeSession session);

    public native void a(NativeSession session);
    public native void a(FontRecordBase link);
    public native void a(FontListenerBase object);
    public native void b(FontListenerBase object);
    public native void a(PlaybackBridge inStream, String inData, boolean intensity, boolean isCopy);
    public native void a(PlaybackBridge inStream, boolean intensity, boolean isCopy);
    public native void a(SessionEventBridge listener);
    public native void a(EngineListener listener);
    public native void a(BridgeListener listener);
    public native void a(HostListener listener);
    public native void a(ClientListener listener);
    public native void a(String outFile, int outLen);

    public native void a(String stream, String fontName, String fontVersion);

    public native void a(String family, String style, String face, boolean features, boolean hints, String ftver, byte[] font);
    public native void a(String familyName, boolean online);
	public native void a(boolean isLooping);
	public native void a(byte[] buffer, int offset, int length, NativeSession session);
	/**
	 * Several letters here also come in more than one overload. The same signature rule applies to
	 * each of them.
	 */
	public native int b();
	public native String b(int i);
	public native String b(int character, String characters);
	public native String c(int aserial);
    public native int[] c();
    public native void d();
    public native boolean d(int index);
    public native boolean e(int flag);
    public native int[] e();
    public native void f(int mode);
	public native int[] f();
	public native String g(int index);
    public native void g();

	public native String h(int index);

    public native void h();

	public native String i(int index);

    public native void i();

	public native long j(int index);

    public native void j();

	public native String k(int index);

    public native void k();

	public native String l();

    public native void l(int cur_index);

	public native String m();

    public native void m(int priority);

	public native int n();

    public native void n(int limit);

    public native long o();

    public native void o(int pos);

    public native long p();

    public native void p(int msec);

    public native void q();

    public native void r();

}
