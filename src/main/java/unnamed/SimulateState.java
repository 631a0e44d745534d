/*
 * Mutable holder of simulation fields; reset restores each to its initial value.
 */
package unnamed;

public class SimulateState {

    public int status = 1;
    public int protocolIdFromContent = 0;
    public String content = null;
    public int expectedId = -1;

    public void reset(){
        status = 1;
        protocolIdFromContent = 0;
        content = null;
        expectedId = -1;
    }


}
