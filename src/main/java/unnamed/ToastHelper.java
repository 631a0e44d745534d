/*
 * Shows toasts on the main thread, either as a plain system toast or as a custom layout with
 * optional night background and gravity placement. showToast creates one shared ToastView on first
 * use and reuses it. It lets channel value 10017 force the system toast, and display then posts
 * the work to the main looper. Custom toasts cancel the previous custom toast before showing, so
 * normally only the latest stays visible.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.SoftReference;

public class ToastHelper {
   public static volatile ToastHelper.ToastView toastView;

   public static void showToast(CharSequence message, int duration, boolean useSystemToast, boolean night, int position, int xOffset, int yOffset) {
      Logger.log("ToastHelper", "showToast: message = {?}", message);
      // Built once from the JniContext context on the first call and reused afterwards.
      if (toastView == null) {
         Context context = JniContext.getInstance().getContext();
         toastView = new ToastHelper.ToastView(context);
      }

      ToastHelper.ToastView.ToastPosition toastPosition = new ToastHelper.ToastView.ToastPosition(position, xOffset, yOffset);
      // OR means the channel value can force the system toast but never turn off one the caller
      // asked for.
      useSystemToast |= ChannelManager.getSharedInstance().hasValue(10017);
      Logger.log("ToastHelper", "showToast, useSystemToast={?}", useSystemToast);
      ToastHelper.ToastView.displayFrom(toastView, message, duration, toastPosition, useSystemToast, night);
   }

   public static class ToastView {
      /**
       * Posting through the main looper lets showToast be called from any thread.
       */
      public static Handler mainHandler = new Handler(Looper.getMainLooper());
      public Context context;
      public LayoutInflater inflater;
      /**
       * Held softly; if it has been cleared, the previous toast is not cancelled before the new
       * one shows.
       */
      public SoftReference<Toast> lastToast;

      public ToastView(Context context) {
         this.context = context;
         this.inflater = LayoutInflater.from(context);
      }

      public final void display(final CharSequence message, final int duration, final ToastHelper.ToastView.ToastPosition popSite, final boolean useSystemToast, final boolean night) {
         mainHandler.post(new Runnable() {
            @Override
            public void run() {
               if (useSystemToast) {
                  Logger.log("ToastHelper", "systemToast show", new Object[0]);
                  // The system toast ignores the position and night arguments.
                  Toast.makeText(JniContext.getInstance().getContext(), message, duration).show();
               } else {
                  Toast toast = new Toast(ToastView.this.context);
                  toast.setDuration(duration);
                  if (popSite != null) {
                     toast.setGravity(popSite.gravity, popSite.xOffset, popSite.yOffset);
                  }

                  View toastLayout = ToastView.this.inflater.inflate(LayoutIds.auto_toast_layout, null);
                  if (night) {
                     toastLayout.setBackgroundResource(DrawableIds.bg_common_toast_night);
                  }

                  TextView textToast = (TextView)toastLayout.findViewById(ViewIds.text_toast);
                  toast.setView(toastLayout);
                  textToast.setText(message);
                  // Locking on the view makes cancelling the old toast and storing the new one a
                  // single step.
                  synchronized(ToastView.this) {
                     if (ToastView.this.lastToast != null && ToastView.this.lastToast.get() != null) {
                        Logger.log("ToastHelper", "softRefToast lastToast cancel", new Object[0]);
                        ((Toast)ToastView.this.lastToast.get()).cancel();
                     }

                     ToastView.this.lastToast = new SoftReference(toast);
                     Logger.log("ToastHelper", "auto systemToast show", new Object[0]);
                     toast.show();
                  }
               }

            }
         });
      }

      public static void displayFrom(ToastHelper.ToastView toastView, CharSequence message, int duration, ToastHelper.ToastView.ToastPosition popSite, boolean useSystemToast, boolean night) {
         toastView.display(message, duration, popSite, useSystemToast, night);
      }

      public static class ToastPosition {
         public int gravity;
         public int xOffset;
         public int yOffset;

         /**
          * Values are android.view.Gravity constants: 3 LEFT, 48 TOP, 5 RIGHT, 80 BOTTOM; e.g.
          * position 2 gives 48, while 0 or 4 keep 80, and case 3 falls into the empty case 4.
          */
         public ToastPosition(int position, int xOffset, int yOffset) {
            // Gravity: 1 left, 2 top, 3 right, anything else bottom
            byte gravity = 80;
            switch(position) {
            case 1:
               gravity = 3;
               break;
            case 2:
               gravity = 48;
               break;
            case 3:
               gravity = 5;
            case 4:
            }

            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
         }
      }
   }
}
