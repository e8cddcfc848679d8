package unnamed;

/**
 * Cache levels
 */
enum CachePolicy {
	/**
	 * Item cannot be stored
	 */
	NOT_ALLOWED,
	/**
	 * Item is only stored in memory, not on disk
	 */
	MEMORY_ONLY,
	/**
	 * Item may be saved on disk as well as memory
	 */
	DISK_ALLOWED
}
