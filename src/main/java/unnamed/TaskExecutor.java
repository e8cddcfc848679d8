/*
 * Runs retrying HTTP tasks on a shared cached thread pool. The HttpClientPool is created on the
 * first execute with the current agent name, and a new name is pushed to an existing pool only
 * when it differs.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	static HttpClientPool writer;
	private static ExecutorService executor = Executors.newCachedThreadPool();
	private static String agentName = "Example Browser";

	public static void execute(final RetryingHttpTask task) {
		if (writer == null) {
			writer = new HttpClientPool(agentName);
		}
		executor.execute(task);
	}

	public static void setAgentName(final String aAgentName) {
		if (!agentName.equals(aAgentName)) {
			agentName = aAgentName;
			if (writer != null) {
				writer.setUserAgent(agentName);
			}
		}
	}

	public static String getAgentName() {
		return agentName;
	}
}
