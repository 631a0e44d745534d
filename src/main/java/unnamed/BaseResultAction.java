/*
 * Base for result actions, holding a string payload and a flag marking that setData ran.
 */
package unnamed;

public abstract class BaseResultAction {

    public boolean dataSet = false;
    public int status = 0;
    public String data;

    public void setData(String data) {
        // Set even for a null argument; nothing here clears it.
        dataSet = true;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public boolean isDataSet() {
        return dataSet;
    }

    public boolean isCancelable() { return false; }
}
