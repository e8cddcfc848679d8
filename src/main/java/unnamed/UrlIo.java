/*
 * Reads and writes text at URLs that can be local files or network endpoints. toUrl turns a bare
 * path into a file URL. readUrl fetches a whole body as a string, while writeUrl writes to a file
 * or posts to any other URL. Both paths open streams through openConnection, and every I/O failure
 * becomes a logged error plus a null or false result instead of an exception.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Scanner;

public class UrlIo {
	public UrlIo() {}

	public static URL toUrl(String urlOrFile) throws MalformedURLException {
		String url = urlOrFile;
		if (url.indexOf("://") == -1) {
			url = (new StringBuilder()).append("file://").append(url).toString();
		}
		return new URL(url);
	}

	/**
	 * Returns the full body as text, an empty string for an empty body, or null after logging any
	 * I/O failure. Both timeouts are in seconds.
	 */
	public static String readUrl(URL url, int connectTimeoutSecs, int readTimeoutSecs) {
		try {
			InputStream inputStream = openConnection(url, connectTimeoutSecs, readTimeoutSecs, false).getInputStream();
			try {
				// Scanner decodes the bytes with the platform default charset.
				Scanner scanner = new Scanner(new BufferedInputStream(inputStream));
				try {
					// "\\A" makes the scanner return the whole stream as one token
					scanner.useDelimiter("\\A");
					return scanner.hasNext() ? scanner.next() : "";
				}
				finally {
					scanner.close();
				}
			}
			finally {
				// The outer finally closes the raw stream even if creating the Scanner failed.
				inputStream.close();
			}
		}
		catch (FileNotFoundException filenotfoundexception) {
			// Each specific catch logs its own label, and all of them return null.
			AppLog.error("UrlPlayer", (new StringBuilder()).append("LoadFromUrl file not found: ").append(filenotfoundexception.getMessage()).toString());
			return null;
		}
		catch (SocketTimeoutException sockettimeoutexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("LoadFromUrl timeout: ").append(sockettimeoutexception.getMessage()).toString());
			return null;
		}
		catch (UnknownHostException unknownhostexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("LoadFromUrl host unreachable: ").append(unknownhostexception.getMessage()).toString());
			return null;
		}
		catch (SocketException socketexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("LoadFromUrl socket error: ").append(socketexception.getMessage()).toString());
			return null;
		}
		catch (IOException ioexception) {
			// IOException comes last because every earlier exception type is a subclass of it;
			// this case also logs the exception itself.
			AppLog.errorWithCause("UrlPlayer", (new StringBuilder()).append("LoadFromUrl io error: ").append(ioexception.getMessage()).toString(), ioexception);
		}
		return null;
	}

	/**
	 * Writes content to a file: URL directly and posts it to any other scheme. Returns true on
	 * success and false after logging any failure. The timeouts are in seconds and apply only to
	 * the post.
	 */
	public static boolean writeUrl(String content, URL url, int connectTimeout, int readTimeout) {
		try {
			if (url.getProtocol().equals("file")) {
				// toURI can throw URISyntaxException for characters that are not legal in a URI,
				// and the File constructor can reject a file URI, for example one with a host
				// part, query or fragment.
				return writeFile(content, url.toURI());
			} else {
				return postUrl(content, url, connectTimeout, readTimeout);
			}
		}
		catch (FileNotFoundException filenotfoundexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("SaveToUrl file not found: ").append(filenotfoundexception.getMessage()).toString());
			return false;
		}
		catch (SocketTimeoutException sockettimeoutexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("SaveToUrl timeout: ").append(sockettimeoutexception.getMessage()).toString());
			return false;
		}
		catch (UnknownHostException unknownhostexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("SaveToUrl host unreachable: ").append(unknownhostexception.getMessage()).toString());
			return false;
		}
		catch (URISyntaxException urisyntaxexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("SaveToUrl bad filename: ").append(urisyntaxexception.getMessage()).toString());
			return false;
		}
		catch (IllegalArgumentException illegalargumentexception) {
			// IllegalArgumentException is caught here so that a malformed file URI also ends as a
			// logged false.
			AppLog.error("UrlPlayer", (new StringBuilder()).append("SaveToUrl error: ").append(illegalargumentexception.getMessage()).toString());
			return false;
		}
		catch (SocketException socketexception) {
			AppLog.error("UrlPlayer", (new StringBuilder()).append("SaveToUrl socket error: ").append(socketexception.getMessage()).toString());
			return false;
		}
		catch (IOException ioexception) {
			AppLog.errorWithCause("UrlPlayer", (new StringBuilder()).append("SaveToUrl io error: ").append(ioexception.getMessage()).toString(), ioexception);
			return false;
		}
	}

	/**
	 * Timeouts are given in seconds and converted to milliseconds, so 10 becomes 10000; for
	 * URLConnection, 0 means wait without limit.
	 */
	private static URLConnection openConnection(URL url, int connectTimeoutSecs, int readTimeoutSecs, boolean doOutput) throws IOException {
		URLConnection urlconnection = url.openConnection();
		urlconnection.setConnectTimeout(connectTimeoutSecs * 1000);
		urlconnection.setReadTimeout(readTimeoutSecs * 1000);
		urlconnection.setAllowUserInteraction(false);
		urlconnection.setDoOutput(doOutput);
		// Caches are disabled so each read or write reaches the actual endpoint.
		urlconnection.setUseCaches(false);
		// connect opens the link right away, so connection failures surface before any stream is
		// requested.
		urlconnection.connect();
		return urlconnection;
	}


	/**
	 * FileWriter replaces any existing file content and uses the platform default charset. The
	 * method returns true whenever no exception is thrown.
	 */
	private static boolean writeFile(String content, URI filename) throws IOException {
		java.io.FileWriter filewriter = new FileWriter(new File(filename));
		try {
			filewriter.write(content);
			filewriter.flush();
		}
		finally {
			filewriter.close();
		}
		return true;
	}


	private static boolean postUrl(String content, URL url, int connectTimeoutSecs, int readTimeoutSecs) throws IOException {
		// For an HTTP URL, enabling output makes the request a POST that carries content as its
		// body.
		URLConnection urlconnection = openConnection(url, connectTimeoutSecs, readTimeoutSecs, true);
		OutputStreamWriter outputstreamwriter = new OutputStreamWriter(urlconnection.getOutputStream());
		try {
			outputstreamwriter.write(content);
			outputstreamwriter.flush();
		}
		finally {
			outputstreamwriter.close();
		}
        // Non-HTTP connections count as successful once written; for HTTP, reading the response
        // code completes the exchange.
        return urlconnection instanceof HttpURLConnection ? isSuccessResponse((HttpURLConnection) urlconnection) : true;
	}

	private static boolean isSuccessResponse(HttpURLConnection httpConnection) throws IOException {
		int responseCode = httpConnection.getResponseCode();
		// Only 2xx statuses count as success; for example, 204 passes and 301 fails.
		return responseCode >= 200 && responseCode <= 299;
	}
}
