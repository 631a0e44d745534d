package unnamed;

/**
 * Exposes an integer code, an integer level and a text label.
 */
public interface ValueProvider {
    int getCode();

    int getLevel();

    String getLabel();
}
