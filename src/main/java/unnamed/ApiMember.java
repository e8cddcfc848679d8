package unnamed;

/**
 * Marks a member that native code reaches by name.
 */
public @interface ApiMember {
}
