package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.autonavi.amapauto.jni.protocol.data.HomeCompanyDispatchData;

/**
 * Takes the engine's home or company prediction, draws the route's traffic bar for it and hands
 * both to the widgets through UiStateHolder, then tells them to update.
 */
public class TrafficBarManager {
    public static TrafficBarManager instance;

    public interface TrafficBarLoaderCallback {
        void onLoadSuccess(Bitmap bitmap);

        void onLoadFailed();
    }

    public static synchronized TrafficBarManager getInstance() {
        if (instance == null) {
            instance = new TrafficBarManager();
        }
        return instance;
    }

    /**
     * 0 when the last prediction was for home, 1 for company, 2 before any prediction.
     */
    public int getMode() {
        return UiStateHolder.displayMode;
    }

    public void dispatchHomeCompany(final HomeCompanyDispatchData data) {
        if (data == null) {
            return;
        }
        new WidgetTrafficBarLoader(JniContext.getInstance().getContext()).load(data, new TrafficBarLoaderCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                showHomeCompany(data, bitmap);
            }

            @Override
            public void onLoadFailed() {
                showHomeCompany(data, null);
            }
        });
    }

    public final void showHomeCompany(HomeCompanyDispatchData data, Bitmap trafficBar) {
        UiStateHolder.displayMode = data.type;
        UiStateHolder.title = data.strEta;
        UiStateHolder.subtitle = data.mainroadinfo;
        UiStateHolder.icon = trafficBar;
        UiStateHolder.isReady = true;
        Intent intent = new Intent("com.autonavi.amapauto.AUTO_WIDGET_UPDATE_HOME_COMPANY_INFO");
        intent.setPackage(JniContext.getInstance().getPackageName2());
        JniContext.getInstance().getContext().sendBroadcast(intent);
    }
}
