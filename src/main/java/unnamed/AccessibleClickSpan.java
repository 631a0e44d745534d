/*
 * A clickable text span that, when tapped, puts its spanId into a Bundle and passes it to the
 * handler's performAction with the stored actionId, so tapping the text becomes an accessibility
 * action request.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityActionTarget handler;
    public final int actionId;

    public AccessibleClickSpan(int spanId, AccessibilityActionTarget handler, int actionId) {
        this.spanId = spanId;
        this.handler = handler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt(
                "ACCESSIBILITY_CLICKABLE_SPAN_ID",
                spanId);
        handler.performAction(actionId, arguments);
    }
}
