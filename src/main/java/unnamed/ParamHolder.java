/*
 * Holds one int; the four-argument constructor stores only minLevel in it.
 */
package unnamed;

public class ParamHolder {
    public int code;

    public ParamHolder() {

    }

    public ParamHolder(int code, String tag, String msg, int minLevel) {
        this.code = minLevel;
    }
}
