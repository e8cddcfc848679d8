/*
 * Holds an int handle and declares native methods next to it. The package-private constructor
 * stores the handle and then calls the native s() once. Every method besides the constructor is
 * native, so the class has no Java logic of its own. The method names cover engine entries,
 * credentials, site ids, response streaming, observers and byte counters.
 */
package unnamed;

public class NativeFontEngine
{
	/**
	 * Final and set only in the constructor, before s() is called.
	 */
	@ApiMember
	private final int handle;

	NativeFontEngine(int handle)
	{
		this.handle = handle;
		// Runs after the handle assignment, so anything s() reads from this object already has the
		// handle set rather than the default zero.
		s();
	}

	private native void s();

    /**
     * Some names are overloaded. JNI tells the overloads apart by their full parameter
     * signature, so changing any parameter type, count or order here breaks the native binding.
     * Parameter names play no part.
     */
    public native int computeSavings(long compressed, long uncompressed);
    public native int insertEngine(String name, String keyword, String suggestUrl, String url, byte[] icon);
    public native String getTitle(int id);
    /**
     * getUsername and getPassword share the same (int authType, String key) shape.
     */
    public native String getUsername(int authType, String key);

	/**
	 * Takes the same fields as storeCredential, in the same order, minus the username and password
	 * strings.
	 */
	public native String findCredentialKey(int authType, String signonRealm, String origin, String action, String submitElement, String usernameElement, String passwordElement, boolean sslValid);
	public native String resolve(String url);
	public native void clear();
	public native void configure(int faviconSize, int itemWidth);
	/**
	 * reportStatus, beginResponse, writeData and endResponse all take a NativeSession as their
	 * last argument.
	 */
	public native void reportStatus(int status, String message, NativeSession request);
	public native void a(int name, String value, String fp);
	public native void fetchSuggestionsUrl(int id, String query, String language, int count, boolean forBrowser);
	public native void clearCredentials();
	public native void storeCredential(int authType, String signonRealm, String origin, String action, String submitElement, String usernameElement, String username, String passwordElement, String password, boolean sslValid);
    /**
     * requestSuggestions and fetchSuggestionsUrl both lead with an int id and a query string, then
     * differ in their remaining arguments.
     */
    public native void requestSuggestions(int id, String query, boolean forBrowser, BridgeStubAd callback);

    public native void beginResponse(int status, String mime, String[] headers, NativeSession session);

    public native void endResponse(NativeSession session);
    /**
     * migrateDownloads takes a FontRecordBase, whose only abstract method is recordEvent.
     */
    public native void migrateDownloads(FontRecordBase observer);
    /**
     * Pairs with removeObserver on the FontListenerBase type. A second addObserver overload below
     * takes a BridgeStubAb instead.
     */
    public native void addObserver(FontListenerBase observer);
    public native void removeObserver(FontListenerBase observer);
    /**
     * These two overloads differ only by the String inData argument between the stream and the two
     * booleans.
     */
    public native void a(PlaybackBridge inStream, String inData, boolean intensity, boolean isCopy);
    public native void a(PlaybackBridge inStream, boolean intensity, boolean isCopy);
    public native void a(SessionEventBridge listener);
    public native void setListener(BridgeStubZ listener);
    public native void addObserver(BridgeStubAb observer);
    public native void setObserver(BridgeStubAc observer);
    public native void a(BridgeStubE listener);
    public native void setOption(String name, int value);

    public native void addVisit(String previousUrl, String url, String title);

    /**
     * addSearchEngine and insertEngine both take a name, a URL, a suggest URL and an icon byte
     * array, but in different orders. Only insertEngine returns an int.
     */
    public native void addSearchEngine(String id, String url, String suggestUrl, boolean isDefault, boolean isProtected, String name, byte[] icon);
    public native void setBooleanOption(String name, boolean value);
	public native void setSavePasswordsEnabled(boolean enabled);
	public native void writeData(byte[] buffer, int offset, int length, NativeSession session);
	public native int getCurrentEngineId();
	public native String getUrl(int id);
	public native String getPassword(int authType, String key);
	public native String getDomain(int id);
    public native int[] getEntryIds();
    public native void sync();
    public native boolean isPrepopulated(int id);
    public native boolean isDeletable(int id);
    public native int[] getSiteIds();
    public native void removeEntry(int id);
	public native int[] getRecentEngineIds();
	public native String getSiteTitle(int id);
    public native void save();

	public native String getSiteUrl(int id);

    public native void resetStats();

	public native String getKeyword(int id);

    public native void reset();

	public native long getTime(int id);

    public native void j();

	public native String getIconPath(int id);

    public native void k();

	public native String getAppBuild();

    public native void removeEngine(int id);

	public native String getAppVersion();

    public native void m(int priority);

	public native int getDefaultEngineId();

    public native void n(int limit);

    public native long getCompressedBytes();

    public native void o(int pos);

    public native long getUncompressedBytes();

    public native void p(int msec);

    public native void q();

    public native void r();

    public native String getName(int id);

    public native long getReceivedBytes();

    public native int getSavedPercent();

}
