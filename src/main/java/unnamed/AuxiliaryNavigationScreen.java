/*
 * A screen for the auxiliary navigation renderer whose hooks mostly only log. onPause is the one
 * hook that acts: it wakes threads waiting on the data and result monitors that ChannelManager
 * holds. onResume asks ChannelManager to prepare, and onKeyEvent forwards to onPause.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

public class AuxiliaryNavigationScreen extends ExtScreen {


	public AuxiliaryNavigationScreen(Context context) {
		super(context);
		Logger.log("AuxiliaryNavigationScreen", "AuxiliaryNavigationScreen", new Object[0]);
	}

	@Override
	public void onTouch2(MotionEvent event) {

	}

	@Override
	public void onRenderStart() {
		Logger.log("AuxiliaryNavigationScreen", "destory", new Object[0]);
	}

	@Override
	public void onKeyEvent(int recvMsg) {
		Logger.log("AuxiliaryNavigationScreen", "startRender mode:{?}", new Object[]{recvMsg});
		// Any key event, whatever its code, triggers the same wake-up as a pause.
		this.onPause();
	}

	@Override
	public MultiScreenType getRenderer() {
		return MultiScreenType.AUXILIARY_NAVIGATION_ACTIVITY;
	}

	@Override
	public void onRelease() {
		Logger.log("AuxiliaryNavigationScreen", "initExtScreen", new Object[0]);
	}

	@Override
	@TargetApi(17)
	public void onPause() {
		Logger.log("AuxiliaryNavigationScreen", "startRender", new Object[0]);
		// When the manager is not ready nothing is notified, so any waiters keep blocking until a
		// later pause finds it ready.
		boolean hadInitedFlag = ChannelManager.getSharedInstance().isReady();
		Logger.log("AuxiliaryNavigationScreen", "startRender hadInitedFlag:{?}", new Object[]{hadInitedFlag});
		Object lock;
		if (hadInitedFlag) {
			lock = ChannelManager.getSharedInstance().getData();
			if (lock != null) {
				// notify() must run while holding the object's monitor, or it throws
				// IllegalMonitorStateException; it wakes at most one thread waiting on that
				// object.
				synchronized (lock) {
					lock.notify();
				}
			}

			lock = ChannelManager.getSharedInstance().getResult();
			if (lock != null) {
				synchronized (lock) {
					lock.notify();
				}
			}
		}

	}

	@Override
	public void onResume() {
		Logger.log("AuxiliaryNavigationScreen", "stopRender", new Object[0]);
		ChannelManager.getSharedInstance().prepare();
	}

	@Override
	public void onStateChanged(int index, boolean visible) {
		Logger.log("AuxiliaryNavigationScreen", "controlSurfaceVisivility", new Object[0]);
	}
}
