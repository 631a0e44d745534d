package unnamed;

import android.graphics.Color;

/**
 * Colour arithmetic for the tint rules.
 */
public final class ColorHelper {

    /**
     * Lays the translucent foreground over the background and returns the colour that shows.
     */
    public static int withAlpha(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int alpha = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF;
        if (alpha == 0) {
            return 0;
        }
        int red = composite(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, alpha);
        int green = composite(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, alpha);
        int blue = composite(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, alpha);
        return Color.argb(alpha, red, green, blue);
    }

    public static int composite(int fg, int fgAlpha, int bg, int bgAlpha, int alpha) {
        return (0xFF * fg * fgAlpha + bg * bgAlpha * (0xFF - fgAlpha)) / (alpha * 0xFF);
    }
}
