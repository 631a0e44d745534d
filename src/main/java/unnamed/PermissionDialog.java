package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.autonavi.amapautoclone.R;

/**
 * The permission notice shown before the map starts: why the app needs its permissions, with a
 * confirm and a reject button. The system-prompt variant says that the system asks next.
 */
public class PermissionDialog extends Dialog {
    public String declareText;
    public View.OnClickListener confirmListener;
    public View.OnClickListener rejectListener;

    public PermissionDialog(Context context, int themeResId, boolean needSystemPrompt) {
        super(context, themeResId);
        setContentView(needSystemPrompt ? R.layout.layout_permission_declare_2 : R.layout.layout_permission_declare);
    }

    /** A new layout, as after a configuration change, keeps the text and the listeners. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public void setDeclareText(String text) {
        declareText = text;
        bindViews();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        bindViews();
    }

    public void setRejectListener(View.OnClickListener listener) {
        rejectListener = listener;
        bindViews();
    }

    private void bindViews() {
        TextView text = findViewById(R.id.permission_declare_text);
        if (text != null && declareText != null) {
            text.setText(declareText);
        }
        View confirm = findViewById(R.id.permission_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(confirmListener);
        }
        View reject = findViewById(R.id.permission_reject);
        if (reject != null) {
            reject.setOnClickListener(rejectListener);
        }
    }
}
