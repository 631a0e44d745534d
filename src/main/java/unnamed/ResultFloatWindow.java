/*
 * Shows a floating overlay window above other apps that lists result text. It has a button to
 * clear the text, a button to close the window and a checkbox that hides the scroll area.
 * showFloatView builds the layout params, inflates the view into a FloatRootLayout and adds it to
 * the WindowManager. showResultContent prepends lines and posts the update to the main thread, and
 * removeFloatView detaches the root. The shown flag is set by showFloatView and cleared only by
 * the close button, not by removeFloatView itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.autonavi.amapautoclone.R;

public class ResultFloatWindow {
    public Activity activity;
    public WindowManager windowManager = null;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    public FloatRootLayout rootView = null;
    public TextView resultView;
    public CheckBox checkBox;
    public ScrollView scrollView;
    /**
     * Bound to the main looper, so posted text updates run on the UI thread whatever thread calls
     * showResultContent.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean shown = false;

    /**
     * Does nothing before showFloatView has run. A failing removeView, for example when the root
     * is not attached, is only logged.
     */
    public void removeFloatView() {
        if (windowManager != null) {
            try {
                windowManager.removeView(rootView);
            } catch (Exception e) {
                Log.e("AutoReceiveManager", e.getMessage());
            }
        }

    }

    public boolean isShown(){
        return shown;
    }

    public void showResultContent(String content) {
        // The newest content goes first: with current text "b" and content "a", the view shows
        // "a\nb". The combined string is built on the caller's thread.
        final String text = resultView != null ? content + "\n" + resultView.getText() : content;
        Log.i("showResultContent", "" + content);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resultView != null){
                    resultView.setText(text);
                }
            }
        });

    }

    public void showFloatView(Activity activity) {
        if (activity == null) {
            return;
        }
        this.activity = activity;
        rootView = new FloatRootLayout(this.activity.getApplicationContext());
        windowManager = (WindowManager) this.activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        //获取WindowManager.LayoutParams对象
        layoutParams = LayoutParamsFactory.newLayoutParams();

        // Window type depends on API level: SYSTEM_ALERT below KitKat, TOAST from KitKat through
        // N, PHONE on N_MR1, APPLICATION_OVERLAY from O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = 1;
        // Touches outside the window go to whatever lies behind it, and the window never takes
        // input focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //窗口位置
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner.
        layoutParams.x = 400;
        layoutParams.y = 400;
        //窗口大小
        layoutParams.width = DisplayUtils.dpToPx(this.activity, 400);
        layoutParams.height = DisplayUtils.dpToPx(this.activity, 300);
        //动态加载布局
        floatView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.float_view, null);
        Button btn = (Button) floatView.findViewById(R.id.btn1);
        resultView = floatView.findViewById(R.id.result);

        floatView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultView.setText("");
            }
        });

        resultView.setVisibility(View.VISIBLE);
        checkBox = floatView.findViewById(R.id.btn3);
        // When checked it hides the scroll view, and unchecking shows it again; the null check
        // covers any callback before scrollView is looked up.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (scrollView != null) {
                    if (isChecked) {
                        scrollView.setVisibility(View.GONE);
                    } else {
                        scrollView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        scrollView = floatView.findViewById(R.id.scrollView);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFloatView();
                shown = false;
            }

        });

        // rootView, not floatView, is the view added to and removed from the WindowManager.
        rootView.addView(floatView);
        windowManager.addView(rootView, layoutParams);
        // Set only after addView returns, so a throwing addView leaves shown false.
        shown = true;
    }

}
