/*
 * Runs a delayed self-update on its own thread: it sleeps 3.5 seconds, ignoring interruption,
 * enables the process role on SelfUpdateManager, then calls update with the context given to
 * setContext.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * 更新程序线程。
 *
 */
public class SelfUpdateThread extends Thread {
    /*全局上下文对象*/
    public Context context = null;

    /**
     * 设置Context对象。
     * @param context，上下文。
     */
    public void setContext(Context context){
        this.context = context;
    }

    @Override
    public void run() {
        Log.d("SelfUpdate", "run before sleep");
        try {
            Thread.sleep(3500);
        } catch (Exception e){
        }
        SelfUpdateManager.getInstance().enableProcRole();
        SelfUpdateManager.getInstance().update(context,null);
        Log.d("SelfUpdate", "run end");
    }
}
