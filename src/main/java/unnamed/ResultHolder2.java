/*
 * Mutable holder for a single ResultCode, which stays null until setResult is called.
 */
package unnamed;

public class ResultHolder2 {
    public ResultCode result;

    public void setResult(ResultCode result) {
        this.result = result;
    }

    public ResultCode getResult() {
        return result;
    }
}
