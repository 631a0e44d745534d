/*
 * Maps integer character codes to an audio type and a normalized code: the 97–159 range shifts
 * down by 32, and the two extended ranges are rebased.
 */
package unnamed;

public class CharClassMapper extends AfterAssembleDelegateImpl {

    @Override
    public int getCorrectedValue(int charValue) {
        if ((charValue >= 160 && charValue <= 190) || charValue >= 200) {
            return AudioType.EXTENDED;
        }
        if (charValue < 65 || charValue > 96) {
            return AudioType.DEFAULT;
        }
        return AudioType.SHIFTED;
    }

    @Override
    public int getStatusCode(int charValue) {
        int code = charValue;
        if (code >= 160 && code <= 190) {
            return code - 160;
        }
        if (code >= 200) {
            // For example, 205 gives 36, while 170 in the first range gives 10.
            return code - 169;
        }
        if (97 <= code && 160 >= code) {
            return code - 32;
        }
        return code;
    }
}
