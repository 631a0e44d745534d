/*
 * Forwards split-screen requests to a model object taken from the shared channel manager when an
 * instance is built. Each request logs its name, then delegates if that model exists, or else logs
 * that it is missing and returns false.
 */
package com.autonavi.amapauto.splitscreen;

import androidx.annotation.Keep;

import unnamed.AutoConfig;
import unnamed.ChannelManager;
import unnamed.Logger;

/**
 * SplitScreenManager
 */
@Keep
public class SplitScreenManager {

    /**
     * Created when the class initializes, so the channel manager is queried at that moment.
     */
    public static final SplitScreenManager ourInstance = new SplitScreenManager();

    public final String TAG= "SplitScreenManager";

    public AutoConfig splitScreen;

    /**
     * get SplitScreenManager
     */
    public static SplitScreenManager getInstance() {
        return ourInstance;
    }

    public SplitScreenManager(){
        // Only this constructor assigns the model, though the public field can be replaced
        // elsewhere.
        splitScreen = ChannelManager.getSharedInstance().getModel();
    }

    /**
     * enter into split screen mode
     * @return  if successful or not
     */
    public boolean doSplitScreen(){
        Logger.d(TAG, "doSplitScreen");
        if (splitScreen != null) {
            return splitScreen.doSplitScreen();
        } else {
            Logger.d(TAG, "doSplitScreen splitScreen == null");
        }
        // Reached only when the model is null.
        return false;
    }

    /**
     * go to split screen home
     */
    public boolean goSplitScreenHome(){
        Logger.d(TAG, "goSplitScreenHome");
        if (splitScreen != null) {
            return splitScreen.goSplitScreenHome();
        } else {
            Logger.d(TAG, "goSplitScreenHome splitScreen == null");
        }
        return false;
    }
}
