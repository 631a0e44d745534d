/*
 * Collects alternative display-mode strategies in one static array. Each entry is an anonymous
 * subclass of DysmorphismState and so a DisplayService.DysmorphismFunc. Each strategy answers
 * isDysmorphism from one source: a system setting, a system property, a screen-width comparison,
 * an info provider, or a constant true. It applies a requested state in setDysmorphismState by
 * sending a broadcast, writing a setting or property, or changing the decor view's system UI flags
 * and window flags. refreshDysmorphismState does nothing except in the strategy that re-applies
 * immersive flags. The application context is captured once, when the class is initialised.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

public class DysmorphismAdapter {
    /**
     * Read once during class initialisation, so getAppContext keeps this first value; the
     * strategies that call JniContext.getInstance().getContext() directly read the current context
     * on each call instead.
     */
    public static final Context appContext = JniContext.getInstance().getContext();
    /**
     * Callers pick a strategy from this array; the entries share no state with each other apart
     * from appContext.
     */
    public static final DisplayService.DysmorphismFunc[] dysmorphismStates = new DysmorphismState[]{new DysmorphismState() {
        // The "show" extra is inverted: requesting the state (z true) sends 0, and leaving it
        // sends 1, so true hides and false shows whatever handles the broadcast.
        public final void sendNaviBarBroadcast(boolean z) {
            Intent intent = new Intent("com.hebu.shownavibar");
            intent.putExtra("show", !z ? 1 : 0);
            JniContext.getInstance().getContext().sendBroadcast(intent);
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            sendNaviBarBroadcast(z);
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            // Delegates detection to the shared info provider rather than reading a setting.
            return DysmorphismInfoProvider.getInstance().getInfo().hasDysmorphism();
        }
    }, new DysmorphismState() {
        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            // The write is wrapped so that a failing Settings.System.putInt, which can throw when
            // the app may not write system settings, is only logged and the caller continues.
            try {
                // Stores 2 for the requested state and 1 for the normal one; the later strategy
                // that reads "navi_bar_status" treats 2 as active.
                Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", z ? 2 : 1);
            } catch (Exception e) {
                Logger.log("DysmorphismAdapterFuncRepository", "setDysmorphismState Exception", e);
            }
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            // Reports the state when the width reported through JniContext equals the display
            // width measured by DensityUtil, i.e. the app already spans the whole display.
            return JniContext.getInstance().getScreenWidth() == DensityUtil.getInstance(getAppContext()).getDisplayWidth();
        }
    }, new DysmorphismState() {
        // The property is written as the text "true" or "false", not as a number.
        public final void setFullScreenState(Activity activity, boolean z) {
            Logger.log("DysmorphismAdapterFuncRepository", "setFullScreenState activity:{?}, isFullScreen:{?}", activity, Boolean.valueOf(z));
            String str = z ? "true" : "false";
            SystemPropertyUtils.setSystemProperty("sys.force_full_screen", str);
            // On API 19 and below, the same property and value are also broadcast so another
            // component can apply them.
            if (Build.VERSION.SDK_INT <= 19) {
                Intent intent = new Intent("com.yunos.service.ACTION_SET_SYSTEM_PROPERTY");
                intent.putExtra("properties", "sys.force_full_screen");
                intent.putExtra("value", str);
                JniContext.getInstance().getContext().sendBroadcast(intent);
            }
        }

        // Works on the decor view, so the flags cover the whole window; with z true it sets the
        // flags and keeps a listener that restores them, and with z false it undoes both.
        public final void applyImmersiveMode(final Activity activity, boolean z) {
            final View decorView = activity.getWindow().getDecorView();
            if (z) {
                decorView.setSystemUiVisibility(5894);
                // Re-apply the immersive flags whenever the navigation bar shows up again.
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override // android.view.View.OnSystemUiVisibilityChangeListener
                    public void onSystemUiVisibilityChange(int i) {
                        Logger.log("AutoLiteBanMaImpl", "onSystemUiVisibilityChange: visibility=0x{?}" + Integer.toHexString(i), new Object[0]);
                        // Only when bit 4 is clear in the reported visibility are the full flags
                        // set again; other visibility changes are left alone.
                        if ((i & 4) == 0) {
                            decorView.setSystemUiVisibility(5894);
                        }
                    }
                });
                return;
            }
            // Leaving full screen removes the listener and clears all the flags, so a later
            // change does not re-enter immersive mode.
            decorView.setOnSystemUiVisibilityChangeListener(null);
            decorView.setSystemUiVisibility(0);
        }

        // The property is set before the window flags, so both the system-wide request and this
        // activity's own flags follow z.
        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            setFullScreenState(activity, z);
            applyImmersiveMode(activity, z);
        }

        // Re-applies only the window flags and listener, without touching the system property, for
        // example when an activity needs its decor view set up again.
        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
            applyImmersiveMode(activity, z);
        }

        @Override
        public boolean isDysmorphism() {
            return JniContext.getInstance().getScreenWidth() == DensityUtil.getInstance(getAppContext()).getDisplayWidth();
        }
    }, new DysmorphismState() {
        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            // Same values as the guarded strategy above, but without try/catch, so a failing write
            // propagates to the caller.
            Settings.System.putInt(activity.getContentResolver(), "navi_bar_status", z ? 2 : 1);
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            // The default 2 matches the value tested for, so a device with no "navi_bar_status"
            // entry reports the state as active.
            return Settings.System.getInt(JniContext.getInstance().getContext().getContentResolver(), "navi_bar_status", 2) == 2;
        }
    }, new DysmorphismState() {
        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            // The default 2 differs from the tested 3, so a missing "rmt_split_screen" entry
            // reports the state as inactive.
            return Settings.System.getInt(JniContext.getInstance().getContext().getContentResolver(), "rmt_split_screen", 2) == 3;
        }
    }, new DysmorphismState() {
        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            String string = Settings.System.getString(JniContext.getInstance().getContext().getContentResolver(), "screen_scale");
            Logger.log("DysmorphismAdapterFuncRepository", "[AutoLiteRuiMingYiDongZhengQiImpl] scale:{?}", string);
            // The constant is the receiver of equalsIgnoreCase, so a missing setting (null) yields
            // false instead of throwing; "FULL" or "Full" also match.
            return "full".equalsIgnoreCase(string);
        }
    }, new DysmorphismState() {
        // Nothing happens unless "auto_navi" is 1; the default 0 means a device without the
        // setting never has its flags changed.
        public final void updateDysmorphismState(View view, boolean z) {
            if (Settings.System.getInt(getAppContext().getContentResolver(), "auto_navi", 0) == 1) {
                // Worked values: z true gives 1798 | 4096 = 5894, the same flag set used by other
                // strategies here; z false gives 256 | 4096 = 4352.
                int i = (z ? 1798 : 256) | 4096;
                try {
                    view.setSystemUiVisibility(i);
                } catch (Exception e) {
                    Logger.logError("DysmorphismAdapterFuncRepository", "updateDysmorphismState Exception", e);
                }
            }
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            updateDysmorphismState(activity.getWindow().getDecorView(), z);
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            // Both settings must be 1, and each defaults to 0, so a missing entry for either one
            // means false.
            return Settings.System.getInt(getAppContext().getContentResolver(), "auto_navi", 0) == 1 && Settings.System.getInt(getAppContext().getContentResolver(), "auto_navi_status", 0) == 1;
        }
    }, new DysmorphismState() {
        // Any exception from setSystemUiVisibility is logged and not rethrown.
        public final void hideSystemBars(View view) {
            try {
                view.setSystemUiVisibility(5894);
            } catch (Exception e) {
                Logger.logError("DysmorphismAdapterFuncRepository", "updateDysmorphismState Exception", e);
            }
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            // Only entering the state does anything; z false leaves the flags that were set
            // earlier in place.
            if (z) {
                hideSystemBars(activity.getWindow().getDecorView());
            }
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            // Unconditional: this strategy always reports the state as present.
            return true;
        }
    }, new DysmorphismState() {
        @Override
        public boolean isDysmorphism() {
            // Read-only strategy: detection comes from a persistent boolean property defaulting to
            // false, and set/refresh do nothing.
            return SystemPropertyUtils.getBooleanProperty("persist.sys.screen_full", false);
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
        }
    }, new DysmorphismState() {
        // Writes the same property as the earlier full-screen strategy, but sends no broadcast for
        // old API levels and does not touch the window flags.
        public final void setFullScreenState(Activity activity, boolean z) {
            Logger.log("DysmorphismAdapterFuncRepository", "setFullScreenState activity:{?}, isFullScreen:{?}", activity, Boolean.valueOf(z));
            SystemPropertyUtils.setSystemProperty("sys.force_full_screen", z ? "true" : "false");
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            setFullScreenState(activity, z);
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            return JniContext.getInstance().getScreenWidth() == DensityUtil.getInstance(getAppContext()).getDisplayWidth();
        }
    }, new DysmorphismState() {
        // Has no effect below API 21; on newer versions it sets decor-view flags, clears two
        // window flags, adds the top-bit window flag and sets a navigation bar colour.
        public void setNavigationBarTranslucent(Activity activity) {
            Logger.log("S201ReducingInteractionImpl", "setNavigationBarTranslucent", new Object[0]);
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                window.getDecorView().setSystemUiVisibility(1540);
                // The flags are cleared before the new flag and colour are set, so the bars use
                // the colour rather than a translucent style.
                window.clearFlags(201326592);
                window.addFlags(Integer.MIN_VALUE);
                window.setNavigationBarColor(Integer.MIN_VALUE);
            }
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            if (z) {
                setNavigationBarTranslucent(activity);
            }
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            return true;
        }
    }, new DysmorphismState() {
        // All window changes run inside a task posted to the main thread, because view and window
        // attributes must be changed on the UI thread; the caller may be on any thread.
        public void setImmersiveMode(final Window window) {
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Logger.log("DysmorphismAdapterFuncRepository", "setImmersiveMode", new Object[0]);
                    // The new bits are ORed onto the current visibility, so flags set elsewhere
                    // are kept rather than replaced.
                    int systemUiVisibility = window.getDecorView().getSystemUiVisibility() | 1 | 1024 | 256 | 4096 | 512;
                    window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                    // Flag clearing needs API 19 or higher, and the bar colours need API 21 or
                    // higher; older devices get only the visibility flags.
                    if (Build.VERSION.SDK_INT >= 19) {
                        window.clearFlags(201326592);
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        window.addFlags(Integer.MIN_VALUE);
                        window.setStatusBarColor(0);
                        window.setNavigationBarColor(0);
                    }
                }
            });
        }

        @Override
        public void setDysmorphismState(Activity activity, boolean z) {
            if (z) {
                setImmersiveMode(activity.getWindow());
            }
        }

        @Override
        public void refreshDysmorphismState(Activity activity, boolean z) {
        }

        @Override
        public boolean isDysmorphism() {
            return true;
        }
    }};

    /**
     * Base for the strategies above; it supplies isEnabled as always true, so every entry in the
     * array is enabled unless a subclass overrides it.
     */
    public abstract static class DysmorphismState implements DisplayService.DysmorphismFunc {
        @Override
        public boolean isEnabled() {
            return true;
        }

        public DysmorphismState() {
        }
    }

    /**
     * Returns the context captured during class initialisation, not one looked up at call time.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
