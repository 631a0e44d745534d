package unnamed;

/**
 * Told when the voice wake-up engine has finished starting, so the navigation side can act on it.
 */
public interface NaviOperaListener {
    void onNaviOpera();
}
