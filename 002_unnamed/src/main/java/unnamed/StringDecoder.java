package unnamed;

/**
 * The app's string decoder. None of its encoded strings are here, so it hands each
 * argument back as it is.
 */
public final class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
