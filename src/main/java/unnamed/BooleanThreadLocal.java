/*
 * Per-thread boolean flag that reads false the first time each thread gets it; the
 * ThreadLocalOwner reference is only stored here.
 */
package unnamed;

class BooleanThreadLocal extends ThreadLocal {

  final ThreadLocalOwner owner;

  BooleanThreadLocal(ThreadLocalOwner owner) {
    this.owner = owner;
  }

  @Override protected Object initialValue() {
    return createValue();
  }

  protected Boolean createValue() {
    return false;
  }
}
