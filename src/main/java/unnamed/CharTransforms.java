/*
 * Holds five integer code mappings, each shifting values inside a range down by a fixed amount and
 * returning other values unchanged. Every entry reports itself enabled through BaseTransform.
 */
package unnamed;

public class CharTransforms {

    public abstract static class BaseTransform implements LocationModuleFuncGroup.CodeChecker {
        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    public static final LocationModuleFuncGroup.CodeChecker[] transforms = new LocationModuleFuncGroup.CodeChecker[]{new BaseTransform() {
        @Override
        public int checkCode(int c) {
            // Only 201 to 299 shift, so 250 becomes 50 while 200 stays 200.
            return c > 200 && c < 300 ? c - 200 : c;
        }
    }, new BaseTransform() {
        @Override
        public int checkCode(int c) {
            return c >= 160 ? c - 160 : c;
        }
    }, new BaseTransform() {
        @Override
        public int checkCode(int c) {
            // 160 is taken by the first branch, so the third branch only covers 97 to 159; for
            // example 100 becomes 68, 191 to 199 pass through, and 210 becomes 41.
            if (c >= 160 && c <= 190) {
                return c - 160;
            }
            if (c >= 200) {
                return c - 169;
            }
            if (c >= 97 && c <= 160) {
                return c - 32;
            }
            return c;
        }
    }, new BaseTransform() {
        @Override
        public int checkCode(int c) {
            return c > 200 && c <= 237 ? c - 200 : c;
        }
    }, new BaseTransform() {
        @Override
        public int checkCode(int c) {
            // Same mapping as the third entry.
            if (c >= 160 && c <= 190) {
                return c - 160;
            }
            if (c >= 200) {
                return c - 169;
            }
            if (c >= 97 && c <= 160) {
                return c - 32;
            }
            return c;
        }
    }};


}
