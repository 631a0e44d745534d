/*
 * Carries an external-screen operation (type, window id, mode), taken from a protocol model or an
 * Intent, applies it to the matching screens and then reports the three values back. doAction may
 * first pause or resume the AIDL internal widget, then looks up the screen for the window id.
 * operateWidget either reports at once or hands the operation to the screen with
 * operationListener. That listener's result triggers notifyProtocol, after a 100 ms delay on
 * success. notifyProtocol picks a model message or a native call depending on
 * AutoVersion.isAtLeast490.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.adapter.internal.widget.AutoSimilarWidgetService;
import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.extscreen.ExScreenOperaModel;

public class ExScreenOperaAction extends BaseProtocolAction {

    /**
     * All three fields default to -1. doAction treats an operateType of -1 as nothing to do.
     */
    public int operateType = -1;
    public int screenWindow = -1;
    public int screenMode = -1;

    public ExScreenOperaAction() {
    }

    public ExScreenOperaAction(ExScreenOperaModel request) {
        super();
        operateType = request.getOperateType();
        screenWindow = request.getScreenWindow();
        screenMode = request.getScreenMode();
    }

    /**
     * Without EXTSCREEN_OPERATE_TYPE no extra is read and all three fields stay -1, so doAction
     * returns at once.
     */
    public ExScreenOperaAction(Intent intent) {
        super();
        if(intent.hasExtra("EXTSCREEN_OPERATE_TYPE")) {
            this.operateType = intent.getIntExtra("EXTSCREEN_OPERATE_TYPE", -1);
            this.screenWindow = intent.getIntExtra("EXTSCREEN_WINDOW_INFO", -1);
            this.screenMode = intent.getIntExtra("EXTSCREEN_MODE_INFO", -1);
        }
    }

    /**
     * The screen calls this when it finishes the operation. On success the report is posted 100 ms
     * later; on failure notifyProtocol runs at once on the calling thread.
     */
    public ExtScreen.ResultCallback operationListener = new ExtScreen.ResultCallback() {
        @Override
        public void onResult(boolean isOk) {
            Logger.log("ExScreenOperaAction", "onOperationFinished(). shouldDelay");
            if (isOk) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log("ExScreenOperaAction", "delayed excute === operateType={?}, screenWindow={?}, screenMode={?}", operateType, screenWindow, screenMode);
                        notifyProtocol();
                    }
                }, 100L);
            } else {
                Logger.log("ExScreenOperaAction", "excute === operateType={?}, screenWindow={?}, screenMode={?}", operateType, screenWindow, screenMode);
                notifyProtocol();
            }
        }
    };

    /**
     * Reports the current operateType, screenWindow and screenMode. When AutoVersion.isAtLeast490
     * holds they go out as an ExScreenOperaModel through sendModel, otherwise through the native
     * notification.
     */
    public final void notifyProtocol() {
        if(AutoVersion.isAtLeast490()){
            sendModel(new ExScreenOperaModel(operateType, screenWindow, screenMode));
        } else {
            AndroidProtocolExe.onOperateExscreenNotified(operateType, screenWindow, screenMode);
        }
    }


    public final void operateWidget() {
        ExtScreen screen = MultiScreenManager.getInstance().getScreenByDeviceId(screenWindow);
        Logger.log("ExScreenOperaAction", "operateType={?}, screenWindow={?}, screenMode={?}", operateType, screenWindow, screenMode);
        // 9 is a query: it is answered directly instead of being passed to the screen
        if(screen == null || operateType == 9) {
            Logger.log("ExScreenOperaAction", "null srceen or OPERATION_TYPE_QUERY . excute === operateType={?}, screenWindow={?}, screenMode={?}", operateType, screenWindow, screenMode);
            notifyProtocol();
            return;
        }
        screen.notifyResult(operateType, screenMode, operationListener);
    }

    @Override
    public void doAction() {
        Logger.log("ExScreenOperaAction","doAction operateType = {?}", operateType);
        // An operateType of -1 means none was supplied, so nothing is applied and nothing is
        // reported.
        if(-1 == operateType){
            return ;
        }
        // Side step for the AIDL internal widget whose state equals the requested window: type 0
        // pauses it, and types 1 and 2 resume it. The screen handling below still runs afterwards.
        ExtScreen widget = AutoSimilarWidgetService.getWidgetExtScreenForType();
        if(widget != null
                && widget.getRenderer() == MultiScreenType.AIDL_INTERNAL_WIDGET
                && widget.getState() == screenWindow){
            if(operateType == 0){
                widget.onPause();
            } else if(operateType == 1 || operateType == 2){
                widget.onResume();
            }
        }
        final ExtScreen screen = MultiScreenManager.getInstance().getScreenByDeviceId(screenWindow);
        // Only a screen whose view info has id 0 gets special handling; a missing screen or any
        // other id goes straight to operateWidget.
        if(screen != null && screen.getViewInfo() != null && screen.getViewInfo().id == 0){
            if(operateType == 0){
                if(screen.isInRender()) {
                    operateWidget();
                } else {
                    // Type 0 on a screen that is not rendering: the key event is forwarded with
                    // screenMode and operateWidget is queued, so the report waits until the screen
                    // runs its pending runnables.
                    screen.onKeyEvent(screenMode);
                    screen.addPendingRunnable(new Runnable() {
                        @Override
                        public void run() {
                            operateWidget();
                        }
                    });
                }
            } else if(operateType == 1 || operateType == 2){
                // Types 1 and 2 only resume this screen; operateWidget is not called, so this path
                // sends no report.
                screen.onResume();
            } else {
                operateWidget();
            }
        } else {
            operateWidget();
        }
    }
}
