/*
 * Provides one shared manager that hands out drawables and tint lists from a ResourceManager and
 * supplies the theme-based tint rules that manager consults. create builds the instance once,
 * binds it to ResourceManager.get() and installs an anonymous TintDelegate. The delegate maps
 * drawable resource ids to color state lists, color filters, per-layer tints and one composed
 * drawable. The instance methods forward to the delegate and the static helpers to
 * ResourceManager's static methods. get creates the instance on first use, so callers need no
 * setup call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableManager {

    /**
     * Assigned only inside create, so it is set whenever the instance is obtained through get.
     */
    public ResourceManager delegate;
    public static DrawableManager instance;
    /**
     * SRC_IN keeps the drawable's own alpha and replaces its color with the filter color, which is
     * why it is the default mode for the filters below.
     */
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public DrawableManager() {
    }

    public static PorterDuff.Mode getDefaultMode() {
        return tintMode;
    }

	/**
	 * get and create both lock the class, so the null check and the construction cannot interleave
	 * across threads and only one instance is ever built.
	 */
	public static synchronized DrawableManager get() {
        if(instance == null) {
            create();
        }
        return instance;
    }

    public static synchronized void create() {
        if(instance == null) {
            instance = new DrawableManager();
            instance.delegate = ResourceManager.get();
            instance.delegate.setTintDelegate(new ResourceManager.TintDelegate() {
                // These id groups decide which rule in getTintList or applyDrawableTint applies to
                // a resource; containsId scans them linearly, so adding an id to a group is enough
                // to change its tint.
                public final int[] textFieldTintIds = new int[]{DrawableIds.abc_textfield_search_default_mtrl_alpha, DrawableIds.abc_textfield_default_mtrl_alpha, DrawableIds.abc_ab_share_pack_mtrl_alpha};
                public final int[] controlNormalTintIds = new int[]{DrawableIds.abc_ic_commit_search_api_mtrl_alpha, DrawableIds.abc_seekbar_tick_mark_material, DrawableIds.abc_ic_menu_share_mtrl_alpha, DrawableIds.abc_ic_menu_copy_mtrl_am_alpha, DrawableIds.abc_ic_menu_cut_mtrl_alpha, DrawableIds.abc_ic_menu_selectall_mtrl_alpha, DrawableIds.abc_ic_menu_paste_mtrl_am_alpha};
                public final int[] controlActivatedTintIds = new int[]{DrawableIds.abc_textfield_activated_mtrl_alpha, DrawableIds.abc_textfield_search_activated_mtrl_alpha, DrawableIds.abc_cab_background_top_mtrl_alpha, DrawableIds.abc_text_cursor_material, DrawableIds.abc_text_select_handle_left_mtrl_dark, DrawableIds.abc_text_select_handle_middle_mtrl_dark, DrawableIds.abc_text_select_handle_right_mtrl_dark, DrawableIds.abc_text_select_handle_left_mtrl_light, DrawableIds.abc_text_select_handle_middle_mtrl_light, DrawableIds.abc_text_select_handle_right_mtrl_light};
                public final int[] multiplyTintIds = new int[]{DrawableIds.abc_popup_background_mtrl_mult, DrawableIds.abc_cab_background_internal_bg, DrawableIds.abc_menu_hardkey_panel_mtrl_mult};
                public final int[] tabTintIds = new int[]{DrawableIds.abc_tab_indicator_material, DrawableIds.abc_textfield_search_material};
                public final int[] checkableTintIds = new int[]{DrawableIds.abc_btn_check_material, DrawableIds.abc_btn_radio_material, DrawableIds.abc_btn_check_material_anim, DrawableIds.abc_btn_radio_material_anim};

                // Order matters here: ColorStateList uses the first entry whose state set matches,
                // so disabled beats pressed and focused, and the empty state set placed last acts
                // as the default returning baseColor.
                public final ColorStateList createColorStateList(Context context, int baseColor) {
                    int[][] states = new int[4][];
                    int[] colors = new int[4];
                    int colorControlHighlight = TintHelper.resolveThemeInt(context, StyleAttrs.colorControlHighlight);
                    int disabledColor = TintHelper.resolveThemeColor(context, StyleAttrs.colorButtonNormal);
                    states[0] = TintHelper.DISABLED_STATE_SET;
                    colors[0] = disabledColor;
                    states[1] = TintHelper.PRESSED_STATE_SET;
                    // Pressed and focused share one color, derived from the theme's
                    // colorControlHighlight together with baseColor.
                    colors[1] = ColorHelper.withAlpha(colorControlHighlight, baseColor);
                    states[2] = TintHelper.FOCUSED_STATE_SET;
                    colors[2] = ColorHelper.withAlpha(colorControlHighlight, baseColor);
                    states[3] = TintHelper.EMPTY_STATE_SET;
                    colors[3] = baseColor;
                    return new ColorStateList(states, colors);
                }

                public final ColorStateList getDefaultButtonTint(Context context) {
                    return this.createColorStateList(context, TintHelper.resolveThemeInt(context, StyleAttrs.colorButtonNormal));
                }

                public final ColorStateList getBorderlessButtonTint(Context context) {
                    // The default state gets the fully transparent color 0; only the disabled,
                    // pressed and focused entries carry visible color.
                    return this.createColorStateList(context, 0);
                }

                public final ColorStateList getColoredButtonTint(Context context) {
                    return this.createColorStateList(context, TintHelper.resolveThemeInt(context, StyleAttrs.colorAccent));
                }

                // A stateful colorSwitchThumbNormal list supplies both the disabled and the
                // default color; otherwise the disabled color comes from resolveThemeColor and the
                // default from resolveThemeInt on that same attribute. Checked is
                // colorControlActivated in both branches.
                public final ColorStateList getSwitchThumbTint(Context context) {
                    int[][] states = new int[3][];
                    int[] colors = new int[3];
                    ColorStateList thumbColor = TintHelper.getThemeColorStateList(context, StyleAttrs.colorSwitchThumbNormal);
                    if(thumbColor != null && thumbColor.isStateful()) {
                        states[0] = TintHelper.DISABLED_STATE_SET;
                        colors[0] = thumbColor.getColorForState(states[0], 0);
                        states[1] = TintHelper.CHECKED_STATE_SET;
                        colors[1] = TintHelper.resolveThemeInt(context, StyleAttrs.colorControlActivated);
                        states[2] = TintHelper.EMPTY_STATE_SET;
                        colors[2] = thumbColor.getDefaultColor();
                    } else {
                        states[0] = TintHelper.DISABLED_STATE_SET;
                        colors[0] = TintHelper.resolveThemeColor(context, StyleAttrs.colorSwitchThumbNormal);
                        states[1] = TintHelper.CHECKED_STATE_SET;
                        colors[1] = TintHelper.resolveThemeInt(context, StyleAttrs.colorControlActivated);
                        states[2] = TintHelper.EMPTY_STATE_SET;
                        colors[2] = TintHelper.resolveThemeInt(context, StyleAttrs.colorSwitchThumbNormal);
                    }

                    return new ColorStateList(states, colors);
                }

                // Mutating first, when allowed, puts the filter on this drawable's own state
                // instead of state shared with other drawables from the same resource; a null mode
                // falls back to SRC_IN.
                public final void applyTintFilter(Drawable drawable, int themeColor, PorterDuff.Mode mode) {
                    if(DrawableUtils.canSafelyMutate(drawable)) {
                        drawable = drawable.mutate();
                    }

                    if(mode == null) {
                        mode = DrawableManager.getDefaultMode();
                    }

                    drawable.setColorFilter(DrawableManager.getPorterDuffColorFilter(themeColor, mode));
                }

                public final boolean containsId(int[] ids, int id) {
                    for(int v : ids) {
                        if(v == id) {
                            return true;
                        }
                    }

                    return false;
                }

                // Checks single ids first, then the spinner pair, then the controlNormal, tab and
                // checkable groups, and finally the seekbar thumb; any other id yields null,
                // meaning no tint list for that resource.
                @Override
                public ColorStateList getTintList(Context context, int resId) {
                    if(resId == DrawableIds.abc_edit_text_material) {
                        return ResourceDrawables.getColorStateList(context, ColorIds.abc_tint_edittext);
                    } else if(resId == DrawableIds.abc_switch_track_mtrl_alpha) {
                        return ResourceDrawables.getColorStateList(context, ColorIds.abc_tint_switch_track);
                    } else if(resId == DrawableIds.abc_switch_thumb_material) {
                        return this.getSwitchThumbTint(context);
                    } else if(resId == DrawableIds.abc_btn_default_mtrl_shape) {
                        return this.getDefaultButtonTint(context);
                    } else if(resId == DrawableIds.abc_btn_borderless_material) {
                        return this.getBorderlessButtonTint(context);
                    } else if(resId == DrawableIds.abc_btn_colored_material) {
                        return this.getColoredButtonTint(context);
                    } else if(resId != DrawableIds.abc_spinner_mtrl_am_alpha && resId != DrawableIds.abc_spinner_textfield_background_material) {
                        if(this.containsId(this.controlNormalTintIds, resId)) {
                            return TintHelper.getThemeColorStateList(context, StyleAttrs.colorControlNormal);
                        } else if(this.containsId(this.tabTintIds, resId)) {
                            return ResourceDrawables.getColorStateList(context, ColorIds.abc_tint_default);
                        } else if(this.containsId(this.checkableTintIds, resId)) {
                            return ResourceDrawables.getColorStateList(context, ColorIds.abc_tint_btn_checkable);
                        } else {
                            return resId == DrawableIds.abc_seekbar_thumb_material ? ResourceDrawables.getColorStateList(context, ColorIds.abc_tint_seek_thumb) : null;
                        }
                    } else {
                        return ResourceDrawables.getColorStateList(context, ColorIds.abc_tint_spinner);
                    }
                }

                // Picks a theme attribute from the matching group or id, resolves it to a color
                // and sets it as a color filter; the multiply group switches the mode to MULTIPLY,
                // and an id matching no rule returns false with the drawable untouched.
                @Override
                public boolean applyDrawableTint(Context context, int resId, Drawable drawable) {
                    // tinted records whether any rule matched; themeColorAttrId and alpha start at
                    // -1 and keep that value for unmatched ids.
                    boolean tinted = false;
                    PorterDuff.Mode defaultMode = DrawableManager.getDefaultMode();
                    int themeColorAttrId = -1;
                    int alpha = -1;
                    if(this.containsId(this.textFieldTintIds, resId)) {
                        themeColorAttrId = StyleAttrs.colorControlNormal;
                        tinted = true;
                    } else if(this.containsId(this.controlActivatedTintIds, resId)) {
                        themeColorAttrId = StyleAttrs.colorControlActivated;
                        tinted = true;
                    } else if(this.containsId(this.multiplyTintIds, resId)) {
                        themeColorAttrId = android.R.attr.colorBackground;
                        defaultMode = PorterDuff.Mode.MULTIPLY;
                        tinted = true;
                    } else if(resId == DrawableIds.abc_list_divider_mtrl_alpha) {
                        themeColorAttrId = android.R.attr.colorForeground;
                        // Math.round(40.8F) is 41 out of 255, so the list divider is drawn at
                        // about 16 percent opacity.
                        alpha = Math.round(40.8F);
                        tinted = true;
                    } else if(resId == DrawableIds.abc_dialog_material_background) {
                        themeColorAttrId = android.R.attr.colorBackground;
                        tinted = true;
                    }

                    if(tinted) {
                        if(DrawableUtils.canSafelyMutate(drawable)) {
                            drawable = drawable.mutate();
                        }

                        int themeColor = TintHelper.resolveThemeInt(context, themeColorAttrId);
                        drawable.setColorFilter(DrawableManager.getPorterDuffColorFilter(themeColor, defaultMode));
                        // -1 means no alpha was chosen, so only the divider has its alpha changed.
                        if(alpha != -1) {
                            drawable.setAlpha(alpha);
                        }

                        return true;
                    } else {
                        return false;
                    }
                }

                // Tints the background, secondary progress and progress layers separately, and the
                // drawable must be a LayerDrawable for these ids or the cast fails. Seekbar tracks
                // use colorControlNormal for the first two layers, rating bars only for the
                // background, and both use colorControlActivated for progress.
                @Override
                public boolean tintLayerDrawable(Context context, int resId, Drawable drawable) {
                    if(resId == DrawableIds.abc_seekbar_track_material) {
                        LayerDrawable ld3 = (LayerDrawable)drawable;
                        this.applyTintFilter(ld3.findDrawableByLayerId(android.R.id.background), TintHelper.resolveThemeInt(context, StyleAttrs.colorControlNormal), DrawableManager.getDefaultMode());
                        this.applyTintFilter(ld3.findDrawableByLayerId(android.R.id.secondaryProgress), TintHelper.resolveThemeInt(context, StyleAttrs.colorControlNormal), DrawableManager.getDefaultMode());
                        this.applyTintFilter(ld3.findDrawableByLayerId(android.R.id.progress), TintHelper.resolveThemeInt(context, StyleAttrs.colorControlActivated), DrawableManager.getDefaultMode());
                        return true;
                    } else if(resId != DrawableIds.abc_ratingbar_material && resId != DrawableIds.abc_ratingbar_indicator_material && resId != DrawableIds.abc_ratingbar_small_material) {
                        return false;
                    } else {
                        LayerDrawable ld2 = (LayerDrawable)drawable;
                        this.applyTintFilter(ld2.findDrawableByLayerId(android.R.id.background), TintHelper.resolveThemeColor(context, StyleAttrs.colorControlNormal), DrawableManager.getDefaultMode());
                        this.applyTintFilter(ld2.findDrawableByLayerId(android.R.id.secondaryProgress), TintHelper.resolveThemeInt(context, StyleAttrs.colorControlActivated), DrawableManager.getDefaultMode());
                        this.applyTintFilter(ld2.findDrawableByLayerId(android.R.id.progress), TintHelper.resolveThemeInt(context, StyleAttrs.colorControlActivated), DrawableManager.getDefaultMode());
                        return true;
                    }
                }

                // Only abc_cab_background_top_material is composed here, by stacking the cached
                // internal background under the cached top alpha drawable, since the first array
                // element is drawn first; every other id returns null.
                @Override
                public Drawable createDrawable(ResourceManager drawableCache, Context context, int resId) {
                    if(resId == DrawableIds.abc_cab_background_top_material) {
                        return new LayerDrawable(new Drawable[]{drawableCache.getDrawable(context, DrawableIds.abc_cab_background_internal_bg), drawableCache.getDrawable(context, DrawableIds.abc_cab_background_top_mtrl_alpha)});
                    } else {
                        return null;
                    }
                }

                // Only the switch thumb overrides the mode, with MULTIPLY; null is returned for
                // every other id.
                @Override
                public PorterDuff.Mode getTintMode(int resId) {
                    return resId == DrawableIds.abc_switch_thumb_material ? PorterDuff.Mode.MULTIPLY : null;
                }
            });
        }
    }

    /**
     * These instance methods lock the manager, so calls from several threads reach the delegate
     * one at a time.
     */
    public synchronized ColorStateList getTintList(Context context, int resId) {
        return this.delegate.getTintList(context, resId);
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        return this.delegate.getDrawable(context, resId);
    }

    public synchronized Drawable getDrawableIfPresent(Context context, int resId, boolean failIfNotFound) {
        return this.delegate.getDrawableIfPresent(context, resId, failIfNotFound);
    }

    public synchronized void clearCache(Context context) {
        this.delegate.clearCache(context);
    }

    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        ResourceManager.tintDrawable(drawable, tint, state);
    }

    /**
     * Static and synchronized on the class, so it is serialized with get and create but not with
     * the instance methods, which lock the instance.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return ResourceManager.getPorterDuffColorFilter(color, mode);
    }
}
