package unnamed;

/**
 * Base of the update plug-ins that the self-update library drives through JNI; it adds nothing of
 * its own.
 */
public class PluginBase {
}
