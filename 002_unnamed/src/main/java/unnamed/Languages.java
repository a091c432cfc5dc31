package unnamed;

/**
 * The codes of the app's language list (a language, or a language, separator and country), in the
 * order of the localized arrays in its config. The list is empty here.
 */
public final class Languages {
    public static final String[] CODES = {};
}
