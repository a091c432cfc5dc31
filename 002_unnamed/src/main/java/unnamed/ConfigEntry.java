package unnamed;

/**
 * One entry picked from a group of the config's entry list.
 */
public final class ConfigEntry {
    private final String key;
    private final String name;
    private final String value;

    public ConfigEntry(String key, String name, String value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}
