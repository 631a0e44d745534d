/*
 * Applies configured system UI visibility flags and status and navigation bar colors to activity
 * windows. onActivityLifecycleChanged, for states 1 and 3, and onWindowFocusChanged, on gaining
 * focus, both call enterImmersiveMode. That method reads the ImmersiveMode, statusBarColor and
 * navigationBarColor values from FuncConfig, applies them and installs a listener that reapplies
 * them. Nothing happens below major version 470 or when none of the three values is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveHelper
{
  public static class SingletonHolder
  {
    public static final ImmersiveHelper instance = new ImmersiveHelper();

    public static ImmersiveHelper getInstance()
    {
      return instance;
    }
  }

  public static ImmersiveHelper getInstance()
  {
    return SingletonHolder.getInstance();
  }

  public void onActivityLifecycleChanged(Activity activity, int state)
  {
    Logger.log("DysmorphismImmerse", "onActivityLifecycleChanged:{?}-->{?}", activity, state);
    Window window;
    if (activity == null)
    {
      return;
    }
    if (state == 1 || state == 3)
    {
      window = activity.getWindow();
      if (window != null)
      {
        enterImmersiveMode(window);
      }
    }
  }

  /**
   * A uiFlags value of -1 means no flags are configured, and an empty string means no color, so
   * either part can be applied alone.
   */
  public final void enterImmersiveMode(final Window window)
  {
    if (AutoVersion.getMajorVersion() < 470)
    {
      return;
    }
    final int uiFlags = FuncConfig.getInstance().getInt("ImmersiveMode", -1);
    final String statusBarColor = FuncConfig.getInstance().getString("statusBarColor", "");
    final String navigationBarColor = FuncConfig.getInstance().getString("navigationBarColor", "");

    Logger.log("DysmorphismImmerse", "enterImmersiveMode: statusBarColor={?}, avigationBarColor={?}", statusBarColor, navigationBarColor);
    Logger.log("DysmorphismImmerse", "enterImmersiveMode: uiFlags = {?}", uiFlags);
    if (-1 == uiFlags && statusBarColor.isEmpty() && navigationBarColor.isEmpty())
    {
      return;
    }
    final View decorView = window.getDecorView();
    if (-1 != uiFlags)
    {
      decorView.setSystemUiVisibility(uiFlags);
    }
    setBarColor(window, statusBarColor, navigationBarColor);

    // Replaces any earlier listener on the decor view. Whenever the reported visibility lacks
    // SYSTEM_UI_FLAG_FULLSCREEN, it applies the captured flags and colors again.
    decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
    {
      @Override
      public void onSystemUiVisibilityChange(int visibility)
      {
        Logger.log("DysmorphismImmerse", "onSystemUiVisibilityChange: visibility=0x{?}" + Integer.toHexString(visibility));
        if ((View.SYSTEM_UI_FLAG_FULLSCREEN & visibility) == 0)
        {
          if (-1 != uiFlags)
          {
            decorView.setSystemUiVisibility(uiFlags);
          }
          Logger.log("DysmorphismImmerse", "onSystemUiVisibilityChange uiFlags = {?}", uiFlags);
          applyBarColor(ImmersiveHelper.this, window, statusBarColor, navigationBarColor);
        }
      }
    });
  }

  public final void setBarColor(Window window, String statusBarColor, String navigationBarColor)
  {
    Logger.log("DysmorphismImmerse", "setBarColor: statusBarColor={?}, avigationBarColor={?}", statusBarColor, navigationBarColor);
    if (statusBarColor.isEmpty() && navigationBarColor.isEmpty())
    {
      return;
    }
    // Bar colors need API 21. Translucent status is cleared and system bar backgrounds are enabled
    // so that the set colors take effect.
    if (Build.VERSION.SDK_INT >= 21)
    {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (!statusBarColor.isEmpty())
      {
        int color = parseColor(statusBarColor);
        window.setStatusBarColor(color);
      }
      if (!navigationBarColor.isEmpty())
      {
        int color = parseColor(navigationBarColor);
        window.setNavigationBarColor(color);
      }
    }
  }

  /**
   * Accepts only "0x" hex strings, parsed as long then cast so eight-digit ARGB values fit. For
   * example, "0xFF000000" gives 4278190080, which becomes -16777216, opaque black. "#FF0000" or
   * bad hex returns 0, which is transparent.
   */
  public final int parseColor(String colorStr)
  {
    if (colorStr.startsWith("0x"))
    {
      String colorValue = colorStr.substring(2);
      Logger.log("DysmorphismImmerse", "getColor: colorValue = {?}", colorValue);
      try
      {
        return (int)Long.parseLong(colorValue, 16);
      }
      catch (NumberFormatException e)
      {
        Logger.log("DysmorphismImmerse", "getColor: {?}", e);
      }
    }
    Logger.log("DysmorphismImmerse", "getColor: color = {?}", colorStr);
    return 0;
  }

  /**
   * Static bridge the anonymous visibility listener uses to reach setBarColor.
   */
  public static void applyBarColor(ImmersiveHelper helper, Window window, String statusBarColor,
                                   String navigationBarColor)
  {
    helper.setBarColor(window, statusBarColor, navigationBarColor);
  }

  /**
   * Expects a non-null activity; only gaining focus reapplies the immersive settings.
   */
  public void onWindowFocusChanged(Activity activity, boolean hasFocus)
  {
    Window window = activity.getWindow();
    if (window != null)
    {
      Logger.log("DysmorphismImmerse", "onWindowFocusChanged: hasFocus = {?}", hasFocus);
      if (hasFocus)
      {
        enterImmersiveMode(window);
      }
    }
  }
}
