/*
 * Creates one shared instance lazily on the first getInstance call.
 */
package unnamed;

public class Singleton {
    public static Singleton getInstance() {
        return instance == null ? (instance = new Singleton()) : instance;
    }
    public static Singleton instance;
}
