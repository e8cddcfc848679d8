/*
 * Runs one HTTP request for a subclass, following redirects and retrying on transport errors, and
 * hands the outcome to status hooks. run() borrows a client from TaskExecutor.writer and builds
 * each request with createRequest and setAcceptHeader. It sends 200, 202, 3xx and 412 responses to
 * onOk, onAccepted, redirect handling and onPreconditionFailed. A hook returning true ends the
 * task; otherwise onServerError gets a last chance, then finish reports the status. The outer
 * finally releases the client, and response bodies are consumed in the inner finally.
 */
package unnamed;

import android.net.http.AndroidHttpClient;
import android.os.SystemClock;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.RedirectLocations;
import org.apache.http.protocol.HttpContext;

public abstract class RetryingHttpTask implements Runnable {

	protected final String url;
	protected final String accept;

	protected RetryingHttpTask(final String url, final String accept) {
		this.url = url;
		this.accept = accept;
	}

	/**
	 * With no accept type given, the request keeps whatever Accept header it already had.
	 */
	protected void setAcceptHeader(final HttpUriRequest req) {
		if (this.accept != null)
			req.setHeader("Accept", this.accept);
	}

	/**
	 * The one context returned here is reused for every request, redirect and retry in a single
	 * run().
	 */
	protected HttpContext createContext() {

		return null;
	}

	/**
	 * Return true when the response was handled; false falls through to onServerError and then
	 * finish.
	 */
	protected abstract boolean onOk(HttpResponse head) throws IOException;

	protected boolean onAccepted(final HttpResponse head) {

		return false;
	}

	protected boolean onPreconditionFailed(final HttpResponse head) {

		return false;
	}

	protected boolean onServerError(final HttpResponse head) {

		return false;
	}

	/**
	 * Called at most once per run, and skipped when a hook returns true; logError is false for 4xx
	 * statuses and for URI syntax, state or argument errors.
	 */
	protected abstract void finish(boolean logError, String errorMessage);

	protected HttpRequestBase createRequest(final URI uri) {
		return new HttpGet(uri);
	}

	protected boolean shouldRetry() {

		return true;
	}

	@Override
	public void run() {

		final AndroidHttpClient client = TaskExecutor.writer.getClient();
		final HttpContext httpContext = this.createContext();
		// set when a request ended in an exception; handed over when the client is released
		boolean retry = false;

		try {
			// Ten redirects are followed: the post-decrement check passes while the count is 10
			// down to 1, so the eleventh 3xx ends with Max redirects.
			int redirects = 10;
			// Up to ten retries on transport errors, each after a 1.5 s pause.
			int retries = 10;
			URI uri = new URI(this.url);

			RedirectLocations redirectLocations = null;
			HttpResponse httpResponse = null;
			while (true) {
				try {
					final HttpRequestBase req = this.createRequest(uri);
					this.setAcceptHeader(req);
					httpResponse = client.execute(req, httpContext);
					final StatusLine status = httpResponse.getStatusLine();
					if (status.getStatusCode() == HttpStatus.SC_OK) {
						if (this.onOk(httpResponse))
							return;
					} else if (status.getStatusCode() == HttpStatus.SC_ACCEPTED) {
						if (this.onAccepted(httpResponse))
							return;
					} else if (status.getStatusCode() / 100 == 3) {
						final Header location = httpResponse.getFirstHeader("Location");
						if (location != null) {
							if (redirectLocations == null) {
								redirectLocations = new RedirectLocations();
							}
							// The current URI is recorded before moving on, so any target seen
							// earlier, including a redirect to itself, is reported as circular.
							redirectLocations.add(uri);

							URI target = new URI(location.getValue());

							if (!target.isAbsolute()) {
								target = uri.resolve(target);
							}
							uri = target;

							if (redirectLocations.contains(uri)) {
								this.finish(true, "Circular redirect");
								return;
							}

							if (httpResponse.getEntity() != null) {
								httpResponse.getEntity().consumeContent();
							}
							// Cleared so the finally block does not consume the same entity a
							// second time.
							httpResponse = null;

							if (redirects-- > 0) {
								continue;
							}
							this.finish(true, "Max redirects");
							return;
						}
					} else if (status.getStatusCode() == HttpStatus.SC_PRECONDITION_FAILED) {
						if (this.onPreconditionFailed(httpResponse))
							return;
					}

					// Reached by any status whose hook declined, including 200 when onOk returned
					// false.
					if (this.onServerError(httpResponse))
						return;
					// 4xx statuses finish without error logging; others, e.g. 500 or a 3xx without
					// Location, are logged.
					this.finish(status.getStatusCode() / 100 != 4, status.getReasonPhrase());
					return;

				} catch (final ClientProtocolException e) {
					// shouldRetry is checked first, so retries is decremented only when retrying
					// is allowed.
					if (this.shouldRetry() && retries-- > 0) {
						SystemClock.sleep(1500);
						continue;
					}
					// Every exception exit inside the loop sets this flag, which only reaches
					// releaseClient.
					retry = true;
					this.finish(true, e.getMessage());
					return;
				} catch (final IOException e) {
					if (this.shouldRetry() && retries-- > 0) {
						SystemClock.sleep(1500);
						continue;
					}
					retry = true;
					this.finish(true, e.getMessage());
					return;

				} catch (final IllegalStateException e) {
					retry = true;
					this.finish(false, e.getMessage());
					return;

				} catch (final IllegalArgumentException e) {
					retry = true;
					this.finish(false, e.getMessage());
					return;

				} finally {
					// Runs on each exit from the try, including a continue after a retry, so an
					// unread body is not left open.
					if (httpResponse != null) {
						final HttpEntity entity = httpResponse.getEntity();
						if (entity != null) {
							try {
								httpResponse.getEntity().consumeContent();
							} catch (final IOException ignored) {
							}
						}
					}
				}
			}

		} catch (final URISyntaxException ex) {
			// Raised by a malformed task URL or Location header.
			this.finish(false, ex.getMessage());
		} finally {
			TaskExecutor.writer.releaseClient(client, retry);
		}
	}
}
