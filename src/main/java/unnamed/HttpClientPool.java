/*
 * Keeps up to five idle AndroidHttpClient instances for reuse and closes them after 30 seconds
 * unused, using a background thread started by the constructor. Callers take a client with
 * getClient and return it with releaseClient, and the two counters track pooled versus handed-out
 * clients. The pool's monitor guards all shared state, and the reaper waits on it while the pool
 * is empty.
 */
package unnamed;

import android.net.http.AndroidHttpClient;
import android.os.SystemClock;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

class HttpClientPool implements Runnable {
	private final AndroidHttpClient[] clients = new AndroidHttpClient[5];
	private final long[] lastUsedTimes = new long[clients.length];
	private int idleCount, activeCount;
	private String userAgent;
	private boolean userAgentDirty;

	HttpClientPool(String userAgent) {
		this.userAgent = userAgent;
		new Thread(this).start();
	}
	
	synchronized void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
		if (idleCount > 0) {
			for (int i = 0; i < clients.length; ++i) {
				if (clients[i]!=null) {
					HttpProtocolParams.setUserAgent(clients[i].getParams(), this.userAgent);
				}
			}
		}
		// Busy clients get the new agent as they are returned.
		if (activeCount > 0) userAgentDirty = true;
	}
	
	synchronized AndroidHttpClient getClient() {
		activeCount++;
		if (idleCount > 0) {
			idleCount--;
			for (int i = 0; i < clients.length; ++i) {
				if (clients[i]!=null) {
					AndroidHttpClient ret = clients[i];
					clients[i] = null;
					return ret;
				}
			}
		}
		AndroidHttpClient c = AndroidHttpClient.newInstance(userAgent);
		HttpConnectionParams.setStaleCheckingEnabled(c.getParams(), false);
		return c;
	}

	synchronized void releaseClient(AndroidHttpClient client, boolean superClose) {
		activeCount--;
		if (userAgentDirty) {
			HttpParams params = client.getParams();
			if (!HttpProtocolParams.getUserAgent(params).equals(userAgent)) {
				HttpProtocolParams.setUserAgent(params, userAgent);
			}
			if (activeCount == 0) userAgentDirty = false;
		}
		// Once all five slots are full, a returned client is closed instead of pooled.
		if (superClose || idleCount == clients.length) {
			client.close();
		} else {
			for (int i = 0; i < clients.length; ++i) {
				if (clients[i] == null) {
					clients[i] = client;
					lastUsedTimes[i] = SystemClock.uptimeMillis();
					break;
				}
			}
			// Notifies only when the pool goes from empty to one client, since the reaper waits
			// only while it is empty.
			if ((idleCount++) == 0) notify();
		}
	}
	
	// Closes pooled clients that have been idle for 30 seconds or more.
	@Override
	public void run() {
		while (true) {
			long sleep;
			synchronized(this) {
				if (idleCount == 0) {
					try {
						wait();
					} catch (InterruptedException ex) {
						break;
					}
					continue;
				} else {
					long now = SystemClock.uptimeMillis();
					sleep = 30000;
					for (int i = 0; i < clients.length; ++i) {
						if (clients[i]==null) continue;
						// A timestamp later than now is reset, restarting that client's 30-second
						// window.
						if (now < lastUsedTimes[i]) {
							lastUsedTimes[i] = now;
							continue;
						}
						long time = now - lastUsedTimes[i];
						if (time >= 30000) {
							clients[i].close();
							clients[i] = null;
							if ((--idleCount) == 0) break;
						} else {
							// Sleep ends at the next expiry; a client idle 12 s gives 18 s.
							sleep = Math.min(sleep, 30000-time);
						}
					}
					if (idleCount == 0) continue;
				}
			}
			try {
				Thread.sleep(sleep);
			} catch (InterruptedException ex) {
				break;
			}
		}
	}
}
