package unnamed;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HeaderElement;
import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicHeaderValueParser;

class CacheControlUtils {
	static CachePolicy getCachePolicy(final CachedResponse response,
			final String url) {
		final HeaderElement[] elems = getCacheControl(response);
		final String expires = getHeader(response, "expires");

		final CachePolicy policy;
		if (hasBareDirective(elems, "no-store")) {
			policy = CachePolicy.NOT_ALLOWED;
		} else if (isExpired(response)) {
			policy = CachePolicy.NOT_ALLOWED;
		} else if ((elems != null && elems.length > 0)
				&& (hasBareDirective(elems, "must-revalidate")
						|| hasBareDirective(elems, "proxy-revalidate")
						|| hasBareDirective(elems, "public")
						|| hasBareDirective(elems, "private")
						|| hasDirectiveValue(elems, "max-age") || hasDirectiveValue(
							elems, "s-maxage"))
				|| (expires != null && expires.length() > 0)) {
			// Any of these explicit directives, or a non-empty Expires header, lets the response
			// go to disk.
			policy = CachePolicy.DISK_ALLOWED;
		} else {
			final int code = response.getStatusCode();
			switch (code) {
			case HttpURLConnection.HTTP_OK:
			case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
			case HttpURLConnection.HTTP_MULT_CHOICE:
			case HttpURLConnection.HTTP_MOVED_PERM:
			case HttpURLConnection.HTTP_GONE:
				// For these statuses an https URL is kept in memory only, while any other scheme
				// may go to disk.
				if (url.startsWith("https://")) {
					policy = CachePolicy.MEMORY_ONLY;
				} else {
					policy = CachePolicy.DISK_ALLOWED;
				}
				break;

			case HttpURLConnection.HTTP_MOVED_TEMP:
			case HttpURLConnection.HTTP_SEE_OTHER:
			default:
				policy = CachePolicy.NOT_ALLOWED;
				break;
			}
		}

		return policy;
	}

	static boolean isExpired(final CachedResponse response) {
		final HeaderElement[] elems = getCacheControl(response);
		final String pragma = getHeader(response, "pragma");
		final boolean expired;

		// Check no-cache directives
		if (hasBareDirective(elems, "no-cache")
				|| containsDirective(pragma, "no-cache")
				|| hasBareDirective(elems, "must-revalidate")) {
			expired = true;
		} else {
			// The expiration comes from max-age first and Expires second; a time before the epoch
			// or earlier than now also marks the response expired.
			final Calendar expires = getExpiration(response, elems);
			// without a usable expiration time the response counts as expired
			expired = (expires == null || expires.getTimeInMillis() < 0)
					|| (expires.before(Calendar.getInstance()));
		}

		return expired;
	}

	/**
	 * A numeric max-age wins and is counted from the Date header, or from now when Date is
	 * missing: Date 10:00 with max-age=600 gives 10:10. If Date does not parse, null is returned
	 * without trying Expires; only a non-numeric max-age falls through to the Expires header.
	 */
	private static Calendar getExpiration(final CachedResponse response,
			final HeaderElement[] elems) {
		Calendar result = null;

		final String maxAge = getDirectiveValue(elems, "max-age");
		if (maxAge != null) {
			final String date = getHeader(response, "date");
			if (date != null) {
				result = parseDateToCalendar(date);
			} else {
				result = Calendar.getInstance();
			}
			try {
				final int age = Integer.parseInt(maxAge);
				if (result != null) {
					result.add(Calendar.SECOND, age);
				}

				return result;
			} catch (final NumberFormatException ex) {
				// ignore - failed parse
				result = null;
			}
		}

		final String expires = getHeader(response, "expires");

		if (expires != null) {
			if (!expires.equals("-1")) {
				result = parseDateToCalendar(expires);
			} else {
				Calendar.getInstance().setTimeInMillis(-1);
			}
		}

		return result;
	}

	private static boolean containsDirective(final String value,
			final String directive) {
		if (value == null) {
			return false;
		}
		return hasBareDirective(
				BasicHeaderValueParser.parseElements(value, null), directive);
	}

	/**
	 * True only when the first element with exactly this name has no value, so
	 * no-cache="Set-Cookie" does not count; a null array gives false.
	 */
	private static boolean hasBareDirective(final HeaderElement[] elems,
			final String directive) {
		boolean result = false;
		if (elems != null) {
			for (int i = 0; i < elems.length; i++) {
				if (directive.equals(elems[i].getName())) {
					result = (elems[i].getValue() == null);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the value of the first element with that name, or null when it is absent or has no
	 * value.
	 */
	private static String getDirectiveValue(final HeaderElement[] elems,
			final String directive) {
		if (elems != null) {
			for (int i = 0; i < elems.length; i++) {
				if (directive.equals(elems[i].getName())) {
					return elems[i].getValue();
				}
			}
		}
		return null;
	}

	private static boolean hasDirectiveValue(final HeaderElement[] elems,
			final String directive) {
		return getDirectiveValue(elems, directive) != null;
	}

	/**
	 * An unparseable date gives null rather than an exception.
	 */
	private static Calendar parseDateToCalendar(final String dateString) {
		final Date expiry;
		try {
			expiry = DateUtils.parseDate(dateString);
		} catch (DateParseException e) {
			return null;
		}
		final Calendar result = Calendar.getInstance();
		result.setTime(expiry);
		return result;
	}

	private static HeaderElement[] getCacheControl(
			final CachedResponse response) {
		final String cacheControl = getHeader(response, "cache-control");
		return (cacheControl != null) ? BasicHeaderValueParser.parseElements(
				cacheControl, null) : null;
	}

	/**
	 * Names are matched as given, so callers pass lower-case names to match the keys
	 * CachedHttpResponse builds; only the first of repeated values is returned.
	 */
	private static String getHeader(final CachedResponse response,
			final String hdrName) {
		final Map headers = response.getHeaders();
		final List<String> list = (List<String>) headers.get(hdrName);
		return (list != null) ? list.get(0) : null;
	}
}
