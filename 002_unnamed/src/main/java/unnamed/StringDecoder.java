package unnamed;

/**
 * The app's string decoder. The first commit holds none of its encoded strings, so it hands each
 * argument back as it is.
 */
public final class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
