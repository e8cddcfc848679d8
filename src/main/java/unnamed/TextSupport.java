package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.nio.charset.UnsupportedCharsetException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Text, charset and loading support for the engine.
 */
public class TextSupport extends FontEngineBase {

    static ResponseCache sharedCache;

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static final Charset utf8 = Charset.forName("UTF-8");
    /**
     * One instance is shared by every call, and setText replaces the text being iterated, so
     * listIndices must only run on one thread at a time.
     */
    private static final BreakIterator wordBreaker = BreakIterator.getWordInstance();

    private PeriodicTask task;

    private final FontCatalog fileAccess = new FileSystemStub();

    // ---------------------------------------------------------------------------------------------

    /**
     * Encode a string with the named charset.
     *
     * @return the encoded bytes, or null if the charset or the text is not supported
     */
    @Override
    public byte[] fetchBlob(String name, String encoding) {
        // Unknown or malformed charset names return null instead of throwing.
        Charset charset;
        try {
            charset = Charset.forName(encoding);
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
            return null;
        }
        CharsetEncoder encoder = charset.newEncoder();
        // REPORT makes text that cannot be encoded give null instead of substitute bytes.
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        encoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        ByteBuffer buffer;
        try {
            buffer = encoder.encode(CharBuffer.wrap(name));
        } catch (MalformedInputException | UnmappableCharacterException e) {
            return null;
        } catch (CharacterCodingException e) {
            return null;
        }
        // Copy only the bytes written, because the encoder's buffer may be larger than its
        // content.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc}
     *
     * <p>Calls {@link PeriodicTask#start(int)} with the index given.</p>
     */
    @Override
    public void selectIndex(int i) {
        if (task != null) {
            task.start(i);
        }
    }

    /** {@inheritDoc}
     *
     * <p>Calls {@link PeriodicTask#stop()}.</p>
     */
    @Override
    public void initialize() {
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Sets the task that is started and stopped by this object.
     * 
     * @param task the task instance
     */
    public void setTask(PeriodicTask task) {
        this.task = task;
    }
    
    // ---------------------------------------------------------------------------------------------

    /**
     * Pass a URL to the UriIntentHandler.
     * 
     * @return 0 if the URL was handled, 2 otherwise
     */
    @Override
    public int indexOf(String url) {
        return UriIntentHandler.handleUrl(url) ? 0 : 2;
    }

    /**
     * File access support for the library.
     * 
     * @return the library instance
     */
    @Override
    public FontCatalog getCatalog() {
        return fileAccess;
    }

    @Override
    public String getKey() {
        // Example: language "en" and country "US" give "en-US".
        return NativeSettings.getLanguage2() + "-" + NativeSettings.getCountry2();
    }

    @Override
    public void setKey(String key) {
        // Setting the key is not supported. With assertions enabled, any call fails.
        assert(false);
    }

    private static BreakIterator prepareBreaker(String string) {
        wordBreaker.setText(string);
        return wordBreaker;
    }

    /**
     * Get a list of start/end indexes for tokens.
     * Every valid word is represented by a start and an end index.
     * The start and end indices can be found in the returned array in the following manner:
     * <code>
     *     indices = listIndices(string, orQuote);
     *     startIndex = indices[2 * n];
     *     endIndex = indices[2 * n + 1];
     * </code>
     */
    @Override
    public int[] listIndices(String value, boolean orQuote) {
        // Null input gives an empty array, not null.
        if (value == null) {
            return new int[0];
        }
        List indices = new ArrayList();

        BreakIterator iterator = prepareBreaker(value);
        // Each pair of consecutive boundaries is one segment, and segments containing a letter are
        // kept.
        int start = iterator.first();
        for (int end = iterator.next();
             end != BreakIterator.DONE;
             start = end, end = iterator.next()) {
            String word = value.substring(start, end);
            int length = word.length();
            int i, codePoint;
            // Step by code point so a surrogate pair is checked as one character.
            for (i=0; i < length; i += Character.charCount(codePoint)) {
                codePoint = word.codePointAt(i);
                if (Character.isLetter(codePoint)) {
                    break;
                }
            }
            // this is a valid word, add it start/end indices to returned array
            if ((i < length) || (orQuote && TextHelper.isQuoteChar(word.charAt(0)))) {
                indices.add(start);
                indices.add(end);
            }
        }
        int[] indexArray = new int[indices.size()];
        int i = 0;
        for (Iterator iter = indices.iterator(); iter.hasNext(); i++) {
            indexArray[i] = (Integer) iter.next();
        }
        return indexArray;
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public String getAlias(String uri) {
        return uri != null ? uri.toLowerCase() : null;
    }

    /** {@inheritDoc} */
    @Override
    public String[] getNames() {
        File dir = SavedPageManager.getInstance().getSavedPagesDir();
        if (dir != null) {
            // Only names ending in .mhtml are listed. Null when there is no saved-pages dir or it
            // cannot be listed.
            return dir.list(new MhtmlFilter(this));
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public NativeTickBridge matchLayout(String url, String[] headers, boolean noCache, int callType,
                                boolean secure) {
        // Created on the first load, before the DecodedLoad constructor reads it, since that
        // constructor depends on it being set.
        if (sharedCache == null) {
            sharedCache = ResponseCacheFactory.create(null, 50 * 1024, 1024 * 1024);
        }
        return new DecodedLoad(url, headers, callType, secure);
    }
}
