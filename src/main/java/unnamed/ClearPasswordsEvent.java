package unnamed;

/**
 * The user chose to clear the saved passwords.
 */
public class ClearPasswordsEvent {
}
