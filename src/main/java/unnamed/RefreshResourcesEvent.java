package unnamed;

/**
 * Asks the browser to make sure the engine has its resources (refreshResources). Nothing posts it.
 */
public class RefreshResourcesEvent {
}
