/*
 * Per-thread queue: each thread gets its own new ConcurrentLinkedQueue on its first get; the
 * ThreadLocalOwner reference is only stored.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

class QueueThreadLocal extends ThreadLocal {

  final ThreadLocalOwner owner;

  QueueThreadLocal(ThreadLocalOwner owner) {
    this.owner = owner;
  }

  @Override protected Object initialValue() {
    return createQueue();
  }

  protected ConcurrentLinkedQueue createQueue() {
    return new ConcurrentLinkedQueue();
  }
}
