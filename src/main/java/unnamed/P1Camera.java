package unnamed;

/**
 * The AR camera of the P1 model (Build.MODEL "P1"): its camera is reached through Camera2 with the
 * default settings.
 */
public class P1Camera extends Camera2Controller {
}
