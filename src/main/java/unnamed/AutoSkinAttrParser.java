/*
 * Reads paired skin and night resource ids for eight view attributes from layout XML into a
 * SlotHolder. parseAutoSkinAttrs obtains the styled attributes once, calls parseSkinResourcePair
 * for each attribute, stores each result in its slot, and then recycles the TypedArray.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class AutoSkinAttrParser
{
    public static SlotHolder parseAutoSkinAttrs(Context context, AttributeSet attrs)
    {
        SlotHolder skinAttrs = new SlotHolder();
        // With no attribute set, a fresh holder with no slots set is returned rather than null, so
        // callers never need a null check on the holder itself.
        if (attrs == null) {
            return skinAttrs;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SkinStyleable.autoSkin);
        AdItem textColorPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_textColor4Skin, SkinStyleable.autoSkin_textColor4Night);
        // A slot receives null whenever its pair is incomplete, so each slot can be null
        // independently of the others.
        skinAttrs.setSlotC(textColorPair);
        AdItem backgroundPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_background4Skin, SkinStyleable.autoSkin_background4Night);
        skinAttrs.setSlotA(backgroundPair);
        AdItem srcPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_src4Skin, SkinStyleable.autoSkin_src4Night);
        skinAttrs.setSlotD(srcPair);
        AdItem drawableBottomPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_drawableBottom4Skin, SkinStyleable.autoSkin_drawableBottom4Night);
        skinAttrs.setSlotH(drawableBottomPair);
        AdItem drawableLeftPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_drawableLeft4Skin, SkinStyleable.autoSkin_drawableLeft4Night);
        skinAttrs.setSlotE(drawableLeftPair);
        AdItem drawableTopPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_drawableTop4Skin, SkinStyleable.autoSkin_drawableTop4Night);
        skinAttrs.setSlotG(drawableTopPair);
        AdItem drawableRightPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_drawableRight4Skin, SkinStyleable.autoSkin_drawableRight4Night);
        skinAttrs.setSlotF(drawableRightPair);
        AdItem textColorHintPair = parseSkinResourcePair(typedArray, SkinStyleable.autoSkin_textColorHint4Skin, SkinStyleable.autoSkin_textColorHint4Night);
        skinAttrs.setSlotB(textColorHintPair);
        // Recycled only after all eight pair lookups have read from it; the early return above
        // never obtains one.
        typedArray.recycle();
        return skinAttrs;
    }

    // Both the skin and the night resource must be set, otherwise no pair is made
    public static AdItem parseSkinResourcePair(TypedArray typedArray, int skinAttr, int nightAttr)
    {
        // -1 marks an attribute absent from the XML, and the night lookup is skipped once the skin
        // id is missing; for example, skin set with night unset returns null.
        int i = typedArray.getResourceId(skinAttr, -1);
        if (i == -1) {
            return null;
        }
        int j = typedArray.getResourceId(nightAttr, -1);
        if (j == -1) {
            return null;
        }
        AdItem resourcePair = new AdItem();
        resourcePair.setSkinResId(i);
        resourcePair.setNightResId(j);
        return resourcePair;
    }
}
