package unnamed;

import com.autonavi.amapautoclone.R;

/**
 * The skin views' styleable: the autoSkin attribute set and each attribute's index in it.
 */
public final class SkinStyleable {
    public static final int[] autoSkin = R.styleable.autoSkin;
    public static final int autoSkin_background4Night = R.styleable.autoSkin_background4Night;
    public static final int autoSkin_background4Skin = R.styleable.autoSkin_background4Skin;
    public static final int autoSkin_drawableBottom4Night = R.styleable.autoSkin_drawableBottom4Night;
    public static final int autoSkin_drawableBottom4Skin = R.styleable.autoSkin_drawableBottom4Skin;
    public static final int autoSkin_drawableLeft4Night = R.styleable.autoSkin_drawableLeft4Night;
    public static final int autoSkin_drawableLeft4Skin = R.styleable.autoSkin_drawableLeft4Skin;
    public static final int autoSkin_drawableRight4Night = R.styleable.autoSkin_drawableRight4Night;
    public static final int autoSkin_drawableRight4Skin = R.styleable.autoSkin_drawableRight4Skin;
    public static final int autoSkin_drawableTop4Night = R.styleable.autoSkin_drawableTop4Night;
    public static final int autoSkin_drawableTop4Skin = R.styleable.autoSkin_drawableTop4Skin;
    public static final int autoSkin_src4Night = R.styleable.autoSkin_src4Night;
    public static final int autoSkin_src4Skin = R.styleable.autoSkin_src4Skin;
    public static final int autoSkin_textColor4Night = R.styleable.autoSkin_textColor4Night;
    public static final int autoSkin_textColor4Skin = R.styleable.autoSkin_textColor4Skin;
    public static final int autoSkin_textColorHint4Night = R.styleable.autoSkin_textColorHint4Night;
    public static final int autoSkin_textColorHint4Skin = R.styleable.autoSkin_textColorHint4Skin;
}
