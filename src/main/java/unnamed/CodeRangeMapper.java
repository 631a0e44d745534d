/*
 * Maps codes in the open range 201 to 299: getCorrectedValue returns AudioType.HIGH_RANGE for them
 * and AudioType.DEFAULT otherwise, and getStatusCode subtracts 200, so 250 gives 50 while 200 and
 * 300 pass unchanged.
 */
package unnamed;

public class CodeRangeMapper extends AfterAssembleDelegateImpl {

    public CodeRangeMapper() {
    }

    @Override
    public ServiceInterface asDelegate() {
        this.getSelfAsBase();
        return this;
    }

    @Override
    public int getCorrectedValue(int key) {
        return key > 200 && key < 300 ? AudioType.HIGH_RANGE : AudioType.DEFAULT;
    }

    @Override
    public String getStringValue(int key) {
        return super.getStringValue(key);
    }

    public AfterAssembleDelegateImpl getSelfAsBase() {
        return this;
    }

    @Override
    public int getStatusCode(int code) {
        return code > 200 && code < 300 ? code-200 : code;
    }
}
