/*
 * Inputs 201–237 and 401–437 get priority AudioType.b, all others AudioType.a; getStatusCode
 * subtracts 200 only from 201–237.
 */
package unnamed;

public class ChannelRangeMapper extends AfterAssembleDelegateImpl {
    @Override
    public int getPriority(int i) {
        if ((i <= 200 || i > 237) && (i <= 400 || i > 437)) {
            return AudioType.a;
        }
        return AudioType.b;
    }

    @Override
    public int getStatusCode(int i) {
        return (i <= 200 || i > 237) ? i : i - 200;
    }
}
