/*
 * Returns AudioType.MAPPED_TYPE for types 201 through 230 and AudioType.DEFAULT_TYPE for every
 * other value.
 */
package unnamed;

public class DisplayTypeResolver extends AfterAssembleDelegateImpl {
    @Override
    public int getCorrectedValue(int type) {
        if (type <= 200 || type >= 231) {
            return AudioType.DEFAULT_TYPE;
        }
        return AudioType.MAPPED_TYPE;
    }
}
