package ads;

/**
 * A named setting of the flag store with the type and default value of its answers.
 */
@KeepAnnotation
public final class SettingKey<T> {
    public final String name;
    public final T defaultValue;

    SettingKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
