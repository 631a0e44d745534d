/*
 * Holds two int slots, primary and secondary, that a type selector writes and clears and that are
 * read back as their bitwise OR; the ViewGroup and View arguments are accepted but not used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ValueSlotHolder {
    public int primaryValue;
    public int secondaryValue;

    public ValueSlotHolder(ViewGroup viewGroup) {
    }

    public void setPrimary(View view, View target, int value) {
        setValue(view, target, value, 0);
    }

    // type 1 selects the secondary slot, any other type the primary one
    public void setValue(View view, View target, int value, int type) {
        if (type == 1) {
            this.secondaryValue = value;
        } else {
            this.primaryValue = value;
        }
    }

    /**
     * With primary 4 and secondary 1 the result is 5; bits set in both slots appear once.
     */
    public int getCombined() {
        return this.primaryValue | this.secondaryValue;
    }

    public void clearValue(View view, int type) {
        if (type == 1) {
            this.secondaryValue = 0;
        } else {
            this.primaryValue = 0;
        }
    }
}
