/*
 * Thread subclass adding an execute method; run is inherited unchanged.
 */
package unnamed;

public class WorkerThread extends Thread {

    public void execute() {
        throw null;
    }
}
