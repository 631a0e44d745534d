/*
 * Immutable left/top/right/bottom insets with value equality, convertible to the platform Insets
 * type. of() reuses EMPTY for all-zero input, while the constructor always creates a new object;
 * equals compares fields, so both forms compare equal.
 */
package unnamed;

import android.graphics.Insets;

public final class ScreenInsets {

    /**
     * An Insets instance with all of the members equal to zero.
     */
    public static final ScreenInsets EMPTY = new ScreenInsets(0, 0, 0, 0);

    /**
     * The inset from the left.
     */
    public final int left;

    /**
     * The inset from the top.
     */
    public final int top;

    /**
     * The inset from the right.
     */
    public final int right;

    /**
     * The inset from the bottom.
     */
    public final int bottom;


    public ScreenInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static ScreenInsets of(int left, int top, int right, int bottom) {
        // Returns the shared constant for all zeros, so of(0, 0, 0, 0) == EMPTY holds by
        // reference.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new ScreenInsets(left, top, right, bottom);
        }
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The getClass comparison makes equality exact-type.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ScreenInsets insets = (ScreenInsets) other;
        return bottom == insets.bottom
                && left == insets.left
                && right == insets.right
                && top == insets.top;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 for each field in turn; for example, (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top
                + ", right=" + right + ", bottom=" + bottom + "}";
    }

    public Insets toAndroidInsets() {
        // android.graphics.Insets exists from API 29.
        return Insets.of(left, top, right, bottom);
    }
}
