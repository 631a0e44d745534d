/*
 * TextView that tracks whether text came through its own setTextByStr or setTextById helpers, and
 * on other setText calls reads a level and title from the resources when they are a LabelSource.
 * Constructors given attributes look up the text and hint resource ids in the android namespace.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ResourceAwareTextView extends TextView {

    public boolean textSetById = false;
    public boolean skipTextCheck = false;
    
    public ResourceAwareTextView(Context context) {
        super(context);
    }

    public ResourceAwareTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readTextAttributes(attributeSet);
    }

    public ResourceAwareTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readTextAttributes(attributeSet);
    }

    public final void readTextAttributes(AttributeSet attributeSet) {
        // -1 is the default returned when the attribute is absent or not a resource reference.
        attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
        attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", -1);
    }

    public void setHintByStr(CharSequence hint) {
        super.setHint(hint);
    }

    public void setHintById(int hintId) {
        super.setHint(hintId);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Text is always applied first; skipTextCheck only skips the checks that follow.
        if (this.skipTextCheck) {
            return;
        }
        Integer resourceId = -1;
        CharSequence title = null;
        Resources res = getResources();
        if (res instanceof LabelSource) {
            LabelSource label = (LabelSource) res;
            resourceId = label.getLevel();
            // The title is read only for a positive level.
            if (resourceId.intValue() > 0) {
                title = label.getTitle();
            }
        }
        // The helpers set this flag before calling super.setText, which comes back through this
        // override; clearing it here limits the flag to that one call.
        if (this.textSetById) {
            this.textSetById = false;
            return;
        }
        if (TextUtils.equals(text, title)) {
            resourceId.intValue();
        }
    }

    public void setTextByStr(CharSequence text) {
        this.textSetById = true;
        super.setText(text);
    }

    public void setTextById(int textId) {
        this.textSetById = true;
        super.setText(textId);
    }
}
