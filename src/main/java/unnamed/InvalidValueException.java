package unnamed;

@SuppressWarnings("serial")
public class InvalidValueException extends RuntimeException {

    public Object value;

    /**
     * Throw this exception when a value tries to be set for a key that is
     * disallowed.
     *
     * @param key The key that was trying to be set.
     * @param value The value that was going to be set.
     */
    public InvalidValueException(String key, Object value)
    {
        super("Invalid value set for '" + key + "', value is '" + value + "'.");
        this.value = value;
    }
}
