/*
 * Declares one service contract that joins many listener and provider interfaces with a store of
 * values keyed by int codes. It also carries lifecycle calls (startup, cleanup, reset), intent and
 * key handling, and app-focus listener registration. Values are read and written through
 * ValueHolder, the typed getters and hasValue.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.autonavi.amapauto.jni.AutoCarAppFocusManager;

import java.util.Map;

public interface ServiceInterface extends LocationProcessor, ReadyCheck, ActivityTracker.ActivityListener, AudioController, CarServiceApi, GeoCallback, EnterpriseUserSource, PowerPredictionListener, RouteListener, NaviInfoListener, PresentationController, ValueProvider2, NavProtocolListener, CarInfoProvider, ModelProvider, MvwResponseListener, EventListener {
    void bindValue(int aKeyCode, ValueHolder aValue);

    boolean cleanup();

    void clearValue(int aKeyCode);

    void dispatchIntent(Intent aIntent);

    float getFloatValue(int aKeyCode);

    Map<String, String> getExtras();

    int getIntValue(int aKeyCode);

    String getStringValue(int aKeyCode);

    ValueHolder getValueHolder(int aKeyCode);

    void handleIntent(Context paramContext, Intent aIntent);

    boolean hasValue(int aKeyCode);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onActivityFocus(Activity aActivity, boolean aFocus);

    void registerFocusListener(int paramInt, AutoCarAppFocusManager.AppFocusChangeListener appFocusChangeListener);

    void registerFocusObserver(int paramInt, AutoCarAppFocusManager.AutoAppFocusOwnershipCallback aCallback);

    void unregisterFocusListener(AutoCarAppFocusManager.AppFocusChangeListener appFocusChangeListener);

    void release(int aKeyCode);

    void removeValue(int aKeyCode);

    void reset();

    boolean startup();

    /**
     * Mutable box around one value of any type, so a stored entry can be replaced through setValue
     * or hold null.
     */
    public static class ValueHolder<T> {
        public T value;

        public ValueHolder(T paramT) {
            value = paramT;
        }

        public T getValue() {
            return value;
        }

        /**
         * Presence means only a non-null value; a holder created with null, or later set to null,
         * reports false.
         */
        public boolean isPresent() {
            if (value != null) {
                return true;
            }
            return false;
        }

        public void setValue(T paramT) {
            value = paramT;
        }
    }
}
