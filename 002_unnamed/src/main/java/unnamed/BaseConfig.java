package unnamed;

/**
 * Base of the app's config facades; RemoteConfig answers everything through its own static methods.
 */
public class BaseConfig {
}
