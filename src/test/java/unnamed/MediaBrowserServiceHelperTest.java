package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserServiceHelperTest {

    @Test
    public void browserRootComesFromTheCallbackAndNullRefusesTheClient() {
        final Bundle[] seenHints = new Bundle[1];
        MediaBrowserServiceHelper.MediaBrowserServiceCallback callback = new MediaBrowserServiceHelper.MediaBrowserServiceCallback() {
            @Override
            public MediaBrowserServiceHelper.BrowserRootInfo getBrowserRoot(String clientPackageName, int clientUid, Bundle rootHints) {
                seenHints[0] = rootHints;
                if (!"com.car.media".equals(clientPackageName)) {
                    return null;
                }
                MediaBrowserServiceHelper.BrowserRootInfo info = new MediaBrowserServiceHelper.BrowserRootInfo();
                info.rootId = "navi_root";
                return info;
            }

            @Override
            public void loadChildren(String parentId, MediaBrowserServiceHelper.ResultSender<List<Parcel>> result) {
            }
        };
        Object service = MediaBrowserServiceHelper.createMediaBrowserService(RuntimeEnvironment.getApplication(), callback);
        MediaBrowserServiceHelper.callOnCreate(service);
        assertNotNull(MediaBrowserServiceHelper.callOnBind(service, new Intent(MediaBrowserService.SERVICE_INTERFACE)));

        Bundle hints = new Bundle();
        hints.putBoolean(MediaBrowserService.BrowserRoot.EXTRA_RECENT, true);
        MediaBrowserService.BrowserRoot root = ((MediaBrowserService) service).onGetRoot("com.car.media", 1000, hints);
        assertEquals("navi_root", root.getRootId());
        assertEquals(true, seenHints[0].getBoolean(MediaBrowserService.BrowserRoot.EXTRA_RECENT));
        assertNull(((MediaBrowserService) service).onGetRoot("com.other", 1001, null));
    }
}
