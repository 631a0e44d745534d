package unnamed;

/**
 * Names the file that describes this head unit (its channel flag and screen margins), which
 * AdapterInfoParser reads.
 */
public interface ILabelProvider {
    String getLabel();
}
