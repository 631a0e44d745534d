/*
 * Builds a row of lane-guidance pictures inside a LinearLayout container that a subclass supplies
 * through getDriveWayContainer. setDriveWays is the entry point: it checks the lane arrays,
 * empties the container and adds up to one ImageView per lane, either a decoded resource picked
 * from etcImageIds when ext lane values are given, or a composite bitmap made from an arrow image
 * chosen by getArrowImageId plus an optional divider or extension-line image. The arrow choice
 * reads the static tables filled in the static block, and switches between the navistate set and
 * the land set according to useInNaviState, so setUseInNaviState has to be called before
 * setDriveWays to change what gets drawn. Composition goes through combineWithExtBitmap when
 * AutoVersion.isAtLeast530() holds and combineWithExtBitmapLane otherwise, both built on
 * scaleBitmapToFit and drawableToBitmap. setDriveWays also stores driveWayCount, which
 * getDriveWaysWidth reads afterwards, so measure only after the lanes are set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Subclasses provide the container the lane views go into, and may override init and
 * setTrafficShow, which are empty hooks here; all image choice and bitmap composition stay in this
 * class.
 */
public abstract class BaseDriveWayLayout extends LinearLayout {
    /**
     * Plain arrow images in land mode, 26 entries indexed by lane type; getArrowImageId and
     * getLandImageId fall back to this table when no more specific image is found.
     */
    public static final int[] landbackImageIds;
    /**
     * Arrow images used in land mode when getArrowImageId is called with forSelf false; its length
     * of 26 is the upper bound that getArrowImageId checks lane types against in land mode.
     */
    public static final int[] autoLandbackImageIds;
    /**
     * Land-mode images looked up by getLaneImageId with the lane status (laneIndex) as the index,
     * not the lane type; several slots hold landback images, so those statuses draw the same
     * picture as the plain arrow.
     */
    public static final int[] landfrontImageIds;
    /**
     * Same layout as landfrontImageIds, used instead of it when the lane is marked as recommended.
     */
    public static final int[] landfrontRecommendImageIds;
    /**
     * Indexed by the ext lane value through getEtcImageId; slot 0 holds -1, which setDriveWays
     * reads as no image, so an ext value of 0 adds no view.
     */
    public static final int[] etcImageIds = new int[]{
            -1,
            DrawableIds.global_image_fee,
            DrawableIds.global_image_etc,
            DrawableIds.global_image_etc_fee_more,
    };
    /**
     * Slot 0 holds -1 (no divider), slots 1 and 2 the left and right divider images;
     * getDividerImageId indexes it by section type, and combineWithExtBitmapLane compares a
     * resource id against slot 2 to detect the right divider.
     */
    public static final int[] dividerImageIds = new int[]{
            -1,
            DrawableIds.global_image_left_divider,
            DrawableIds.global_image_right_divider,
    };
    /**
     * Keys are drawable resource ids and values integers set in the static block; the values
     * repeat across keys (for example 15 and 16 appear more than once), so the map cannot be
     * turned around into a value-to-id lookup.
     */
    public static final SparseIntArray landbackIndexMap;
    /**
     * Plain arrow images for navi-state mode, 24 entries indexed by lane type; the fallback in
     * getArrowImageId and getNaviStateImageId.
     */
    public static final int[] navistateLandbackIds;
    /**
     * Navi-state counterpart of autoLandbackImageIds; its length of 24 bounds the lane types
     * getArrowImageId accepts in navi-state mode, so types 24 and 25, valid in land mode, return
     * -1 here.
     */
    public static final int[] navistateAutoLandbackIds;
    /**
     * Navi-state counterpart of landfrontImageIds, indexed by lane status; its length of 24 is the
     * status bound checked in navi-state mode.
     */
    public static final int[] navistateLandfrontIds;
    /**
     * Same layout as landbackIndexMap, keyed by navi-state drawable ids.
     */
    public static final SparseIntArray navistateIndexMap;
    /**
     * Chooses between the navistate tables and the land tables in getArrowImageId and
     * getLaneImageId; it is only read while views are built, so changing it leaves existing lane
     * views as they are.
     */
    public boolean useInNaviState;
    /**
     * Set by setDriveWays to the array length before the per-lane checks run, so it holds the new
     * count even when that call then returns false; getDriveWaysWidth multiplies by it.
     */
    public int driveWayCount;
    /**
     * Together with arrowHeight, the box that scaleBitmapToFit fits the arrow into in the
     * non-float composition branches, and the per-lane width in getDriveWaysWidth.
     */
    public int arrowWidth;
    public int arrowHeight;
    /**
     * Assigned only in the constructor and only when isAtLeast520 is false; otherwise both stay 0.
     */
    public int edgePaddingX;
    public int edgePaddingY;
    /**
     * Neither layout-params field is assigned in this class; setDriveWays passes extLayoutParams
     * to addView for every view it adds, in both the ext and the arrow branch.
     */
    public LinearLayout.LayoutParams laneLayoutParams;
    public LinearLayout.LayoutParams extLayoutParams;
    /**
     * Added above and below arrowHeight in getDriveWaysHeight; not assigned in this class, so it
     * stays 0 unless a subclass sets it.
     */
    public int verticalMargin;
    /**
     * Counted twice per lane in the pre-520 width formula of getDriveWaysWidth; not assigned in
     * this class.
     */
    public int sideMargin;

    /**
     * Fields are set before init is called so an overriding init can read arrowWidth, arrowHeight
     * and the paddings. By Java rules a subclass's own field initializers have not run yet when
     * init executes from this constructor.
     */
    public BaseDriveWayLayout(Context context, int arrowWidth, int arrowHeight, int theme) {
        super(context);
        useInNaviState = false;
        driveWayCount = 0;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        // Edge padding is only read from resources on the pre-520 path; on newer versions both
        // values keep their default of 0.
        if (!AutoVersion.isAtLeast520()) {
            this.edgePaddingX = context.getResources().getDimensionPixelSize(DimenIds.auto_dimen2_4);
            this.edgePaddingY = context.getResources().getDimensionPixelSize(DimenIds.auto_dimen2_1);
        }
        init(context, theme);
    }

    /**
     * Hook with no body here; setDriveWays calls it with true after a successful rebuild.
     */
    public void setTrafficShow(boolean show) {
    }

    /**
     * setDriveWays calls this several times per rebuild, clearing it once and adding each lane
     * view to it, so it has to return the same container every time.
     */
    public abstract LinearLayout getDriveWayContainer();

    /**
     * Hook run at the end of the constructor with the theme passed in; does nothing here.
     */
    public void init(Context context, int theme) {
    }

    /**
     * The fourteen types listed are exactly the types that getLandImageId and getNaviStateImageId
     * have per-section cases for; for these, getLaneImageId treats the lane status as a section
     * index instead of an index into the landfront tables.
     */
    public boolean isLaneTypeWithExt(int laneType) {
        return laneType == 14
                || laneType == 2
                || laneType == 4
                || laneType == 9
                || laneType == 10
                || laneType == 11
                || laneType == 12
                || laneType == 6
                || laneType == 7
                || laneType == 16
                || laneType == 17
                || laneType == 18
                || laneType == 19
                || laneType == 20;
    }

    /**
     * 255 is the status value that means no lane index; getLaneImageId returns -1 for it so
     * callers fall back to the plain arrow.
     */
    public boolean isValidLane(int laneIndex) {
        return laneIndex != 255;
    }

    public boolean isInNaviState() {
        return useInNaviState;
    }

    /**
     * Returns true when the container was rebuilt and false when the input is rejected. Ext lane
     * values take precedence: when extLaneTypes is non-null, laneTypes, lanStatus, driverSecption
     * and recommend are not read. Otherwise laneTypes sets the lane count, and lanStatus and a
     * non-null driverSecption must be at least that long, while recommend may be shorter.
     */
    public boolean setDriveWays(int laneTypes[], int lanStatus[], int extLaneTypes[], int driverSecption[], boolean[] recommend, boolean forceReset) {
        // Rejects only when the ext array is missing and at least one of the two arrow arrays is
        // missing too; a non-null ext array passes even when the other arrays are null.
        if ((laneTypes == null || lanStatus == null) && extLaneTypes == null) {
            return false;
        }
        // The container is emptied before the remaining checks, so any later false return leaves
        // an empty row rather than the previous lanes.
        getDriveWayContainer().removeAllViews();
        boolean hasExt = true;
        int size;
        if (extLaneTypes != null) {
            size = extLaneTypes.length;
        } else {
            size = laneTypes.length;
            hasExt = false;
        }
        // An empty array returns false before driveWayCount is updated, so the count from the last
        // call remains.
        if (size == 0) {
            return false;
        }

        driveWayCount = size;
        //检查车道是否有效
        if (hasExt) {
            // One -1 anywhere rejects the whole ext set; other negative values pass here and are
            // later skipped by getEtcImageId.
            for (int i = 0; i < size; i++) {
                if (extLaneTypes[i] == -1) {
                    return false;
                }
            }
        } else {
            // Lane types 15 and 22 reject the whole set. Their slots in every image table hold 0,
            // so they have no image to show.
            for (int i = 0; i < size; i++) {
                if (laneTypes[i] == 22 || laneTypes[i] == 15) {
                    return false;
                }
            }
        }
        int j;
        int laneType;
		// In the ext branch a value maps to a view only when getEtcImageId gives something other
		// than -1: for ext values {0, 1, 5}, slot 0 adds nothing, 1 adds etcImageIds[1], and 5,
		// past the table end, also adds etcImageIds[1], so two views are added and the call still
		// returns true.
		if (hasExt) {
            for (int i = 0; i < size; i++) {
                int imageId = getEtcImageId(extLaneTypes[i]);
                if (imageId != -1) {
                    View bitmapIds = createResourceView(imageId);
                    getDriveWayContainer().addView(bitmapIds, extLayoutParams);
                }
            }
		} else {
			// Becomes true if any element of recommend is true; from version 530 it suppresses
			// extension-line images for every lane in the set, not only for the recommended one.
			boolean hasRecommend = false;
			if (recommend != null && recommend.length > 0) {
				for (j = 0; j < recommend.length; ++j) {
					if (recommend[j]) {
						hasRecommend = true;
						break;
					}
				}
			}
			for (int i = 0; i < size; i++) {
				// False only for DriveWayView instances. The value is passed on as the
				// isNaviState, isLanefront, forSelf and isFloat arguments further down, so it
				// decides which divider lookup and which composition branch each lane uses.
				boolean isBaseLayout = this instanceof DriveWayView ? false : true;
				laneType = laneTypes[i];
				int laneStatus = lanStatus[i];

				boolean isRecommend = false;
				// A recommend array shorter than the lane set leaves the remaining lanes
				// unrecommended instead of failing.
				if (recommend != null && i < recommend.length) {
					isRecommend = recommend[i];
				}

				boolean useLeft = false;
				boolean useRightNoBox = false;
				boolean hideDivider = false;
				int dividerImageId = -1;
				if (driverSecption != null) {
					// useLeft needs three things: a lane that is not the first, a first lane and a
					// previous lane whose section is 1, and a current section other than 1 and 2.
					// For sections {1, 1, 0}, lane 2 gets useLeft true; lane 1 does not, because
					// its own section is 1.
					j = driverSecption[i];
					useLeft = (i > 0 && driverSecption[0] == 1 && driverSecption[i - 1] == 1
							&& j != 1 && j != 2);
					// Neighbour section types, with -1 standing for no neighbour at either end of
					// the row.
					int type_left = i > 0 ? driverSecption[i - 1] : -1;
					int type_right = (i >= 0 && (i < driverSecption.length - 1)) ? driverSecption[i + 1] : -1;

					// From version 530 the image comes from getExtLineImageId and the lane's
					// neighbours; earlier versions use getDividerImageId, which looks only at the
					// lane's own section, and receive forceReset in its third argument.
					if (AutoVersion.isAtLeast530()) {
						if (!hasRecommend) {
							dividerImageId = getExtLineImageId(isBaseLayout, j, type_left, type_right);
						}
					} else {
						dividerImageId = getDividerImageId(isBaseLayout, j, forceReset);
					}
					// Only the last lane can hide its divider, and only when its section is not 2.
					hideDivider = (i == size - 1 && j != 2);
				}

				// forceReset goes in as forSelf: when false, each lane gets the auto landback
				// image for its type and the status is not looked at. isRecommend goes in as
				// isMixed.
				int imageId = getArrowImageId(laneType, laneStatus, forceReset, isRecommend);
				// A lane whose arrow lookup fails adds no view, so the container can end up with
				// fewer children than driveWayCount.
				if (imageId != -1) {
					View bitmapIds = createCombinedView(isBaseLayout, imageId, dividerImageId, useLeft,
							hideDivider, isRecommend);
					// 添加 view
					getDriveWayContainer().addView(bitmapIds, extLayoutParams);
				}
			}
		}
        // Reached only after a rebuild that passed all checks, including one that added no views.
        setTrafficShow(true);
        return true;
    }

    /**
     * For ext-capable types the lane index is a section index into the per-type picks; for other
     * types it indexes the landfront tables directly, so it must be 255 or below the table length
     * (24 in navi-state mode, 26 in land mode). getArrowImageId checks that bound before calling;
     * other callers must check it too.
     */
    public int getLaneImageId(int laneType, int laneIndex, boolean isRecommend) {
        if (isLaneTypeWithExt(laneType)) {
            return isInNaviState() ? getNaviStateImageId(laneType, laneIndex) : getLandImageId(laneType, laneIndex, isRecommend);
        }
        if (isValidLane(laneIndex)) {
            return isInNaviState() ? BaseDriveWayLayout.navistateLandfrontIds[laneIndex]
                    : (isRecommend ? BaseDriveWayLayout.landfrontRecommendImageIds[laneIndex] : BaseDriveWayLayout.landfrontImageIds[laneIndex]);
        }
        return -1;
    }

    /**
     * Returns an image resource id or -1. Lane types must be non-negative, as only the upper bound
     * is checked against the auto landback table of the current mode.
     */
    public int getArrowImageId(int laneType, int laneStatus, boolean forSelf, boolean isMixed) {
        int imageId;
        if (isInNaviState()) {
            // In navi-state mode the bound is 24 lane types; an out-of-range type returns -1
            // before any table is read.
            if (laneType < navistateAutoLandbackIds.length) {
                if (forSelf) {
                    // A status other than 255 must fit the navistate landfront table, which
                    // getLaneImageId may index with it; 255 passes and makes getLaneImageId return
                    // -1 for non-ext types.
                    if ((laneStatus != 255) && (laneStatus >= navistateLandfrontIds.length)) {
                        return -1;
                    }
                    imageId = getLaneImageId(laneType, laneStatus, isMixed);
                    // A -1 from getLaneImageId, which happens for status 255 on types without ext
                    // sections, falls back to the plain navi-state arrow for the type.
                    if (imageId == -1) {
                        imageId = BaseDriveWayLayout.navistateLandbackIds[laneType];
                    }
                } else {
                    // forSelf false skips the status entirely and always takes the auto variant
                    // for the type.
                    imageId = BaseDriveWayLayout.navistateAutoLandbackIds[laneType];
                }
            } else {
                return -1;
            }
        } else if (laneType < BaseDriveWayLayout.autoLandbackImageIds.length) {
            if (forSelf) {
                // Statuses of 26 or more are rejected here because getLaneImageId would index
                // landfrontImageIds with them.
                if ((laneStatus != 255) && (laneStatus >= BaseDriveWayLayout.landfrontImageIds.length)) {
                    return -1;
                }
                imageId = getLaneImageId(laneType, laneStatus, isMixed);
                if (imageId == -1) {
                    // Fallback for status 255 on types without ext sections, as in the navi-state
                    // branch.
                    imageId = BaseDriveWayLayout.landbackImageIds[laneType];
                }
            } else {
                imageId = BaseDriveWayLayout.autoLandbackImageIds[laneType];
            }
        } else {
            return -1;
        }
        return imageId;
    }

    /**
     * One arrow row plus a margin above and below: arrowHeight 80 with verticalMargin 5 gives 90.
     */
    public int getDriveWaysHeight() {
        return arrowHeight + 2 * verticalMargin;
    }

    /**
     * From version 520 the row is just the lanes side by side, for example 3 lanes of width 40
     * give 120. Earlier versions add edge padding and side margins and subtract a rounded
     * correction.
     */
    public int getDriveWaysWidth() {
        if (AutoVersion.isAtLeast520()) {
            return arrowWidth * driveWayCount;
        }

        // Pixel sizes for 2 dp and 1 dp come from DisplayUtils at the current context's density.
        int newEdgePadding = DisplayUtils.dpToPx(getContext(), 2);
        int newInnerPadding = DisplayUtils.dpToPx(getContext(), 1);
        boolean isFull = driveWayCount >= 1;
        // With at least one lane there is an edge gap at both ends and between each pair of lanes
        // (count + 1 gaps); with none, a single gap remains.
        int newPadding = isFull ? newEdgePadding * (driveWayCount + 1) : newEdgePadding;

        // The ternary yields either 1.6f or 0.0f * newInnerPadding, so the subtraction is
        // round(count * 1.6) for any count of at least 1 and 0 otherwise. Example, assuming 2 dp
        // gives 4 px: 3 lanes of width 40 with sideMargin 2 give 120 + 4 * 4 + 2 * 2 * 3 -
        // round(4.8) = 120 + 16 + 12 - 5 = 143; with 0 lanes the result is just the 4 px edge.
        return arrowWidth * driveWayCount + newPadding + 2 * sideMargin * driveWayCount
                - Math.round(driveWayCount * (isFull ? 1.6f : 0.0f * newInnerPadding));
    }

    /**
     * Takes effect at the next setDriveWays; views already in the container are not rebuilt.
     */
    public void setUseInNaviState(boolean inNaviState) {
        this.useInNaviState = inNaviState;
    }

    /**
     * setDriveWays passes its isBaseLayout flag as isNaviState, so layouts other than DriveWayView
     * take the table branch and DriveWayView takes the switch. The isRecommend argument is not
     * used to pick the image.
     */
    public int getDividerImageId(boolean isNaviState, int driverSecptionIndex, boolean isRecommend) {
        int imageId;
        if (isNaviState) {
            // Sections outside 0 to 2 give -1 instead of indexing past dividerImageIds; section 0
            // also gives -1 through the table's first slot.
            if ((driverSecptionIndex >= dividerImageIds.length) || (driverSecptionIndex < 0)) {
                return -1;
            }

            imageId = dividerImageIds[driverSecptionIndex];
        } else {
            switch (driverSecptionIndex) {
                case 0:
                    imageId = DrawableIds.lane_divide_line;
                    break;
                case 1:
                    imageId = (DrawableIds.lane_divide_line_left);
                    break;
                case 2:
                    imageId = (DrawableIds.lane_divide_line_right);
                    break;
                // Unknown sections get the plain divide line from version 520 and no divider
                // before it.
                default:
                    imageId = DrawableIds.lane_divide_line;
                    if (!AutoVersion.isAtLeast520()) {
                        imageId = -1;
                    }
                    break;
            }
        }
        return imageId;
    }

    /**
     * Returns the section-specific image for ext-capable types, in its recommended variant when
     * asked. Example: type 9 with section 5 and isRecommend gives landfront_recommend_95; type 9
     * with section 3 matches no case and falls back to landback_9. The fallback indexes by
     * laneType, so the type must be below 26.
     */
    public int getLandImageId(int laneType, int driverSecptionIndex, boolean isRecommend) {
        int imageId = -1;
        if (laneType == 10) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_a0;
                } else {
                    imageId = DrawableIds.global_image_landfront_a0;
                }
            } else if (driverSecptionIndex == 8) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_a8;
                } else {
                    imageId = DrawableIds.global_image_landfront_a8;
                }
            }
        } else if (laneType == 9) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_90;
                } else {
                    imageId = DrawableIds.global_image_landfront_90;
                }
            } else if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_95;
                } else {
                    imageId = DrawableIds.global_image_landfront_95;
                }
            }
        } else if (laneType == 2) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_20;
                } else {
                    imageId = DrawableIds.global_image_landfront_20;
                }
            } else if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_21;
                } else {
                    imageId = DrawableIds.global_image_landfront_21;
                }
            }
        } else if (laneType == 4) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_40;
                } else {
                    imageId = DrawableIds.global_image_landfront_40;
                }
            } else if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_43;
                } else {
                    imageId = DrawableIds.global_image_landfront_43;
                }
            }
        } else if (laneType == 6) {
            if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_61;
                } else {
                    imageId = DrawableIds.global_image_landfront_61;
                }
            } else if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_63;
                } else {
                    imageId = DrawableIds.global_image_landfront_63;
                }
            }
        } else if (laneType == 7) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_70;
                } else {
                    imageId = DrawableIds.global_image_landfront_70;
                }
            } else if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_71;
                } else {
                    imageId = DrawableIds.global_image_landfront_71;
                }
            } else if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_73;
                } else {
                    imageId = DrawableIds.global_image_landfront_73;
                }
            }
        } else if (laneType == 11) {
            if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_b5;
                } else {
                    imageId = DrawableIds.global_image_landfront_b5;
                }
            } else if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_b1;
                } else {
                    imageId = DrawableIds.global_image_landfront_b1;
                }
            }
        } else if (laneType == 12) {
            if (driverSecptionIndex == 8) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_c8;
                } else {
                    imageId = DrawableIds.global_image_landfront_c8;
                }
            } else if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_c3;
                } else {
                    imageId = DrawableIds.global_image_landfront_c3;
                }
            }
        } else if (laneType == 14) {
            if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_e1;
                } else {
                    imageId = DrawableIds.global_image_landfront_e1;
                }
            } else if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_e5;
                } else {
                    imageId = DrawableIds.global_image_landfront_e5;
                }
            }
        } else if (laneType == 16) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_100;
                } else {
                    imageId = DrawableIds.global_image_landfront_100;
                }
            } else if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_101;
                } else {
                    imageId = DrawableIds.global_image_landfront_101;
                }
            } else if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_105;
                } else {
                    imageId = DrawableIds.global_image_landfront_105;
                }
            }
        } else if (laneType == 17) {
            if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_113;
                } else {
                    imageId = DrawableIds.global_image_landfront_113;
                }
            } else if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_115;
                } else {
                    imageId = DrawableIds.global_image_landfront_115;
                }
            }
        } else if (laneType == 18) {
            if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_121;
                } else {
                    imageId = DrawableIds.global_image_landfront_121;
                }
            } else if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_123;
                } else {
                    imageId = DrawableIds.global_image_landfront_123;
                }
            } else if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_125;
                } else {
                    imageId = DrawableIds.global_image_landfront_125;
                }
            }
        } else if (laneType == 19) {
            if (driverSecptionIndex == 0) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_130;
                } else {
                    imageId = DrawableIds.global_image_landfront_130;
                }
            } else if (driverSecptionIndex == 3) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_133;
                } else {
                    imageId = DrawableIds.global_image_landfront_133;
                }
            } else if (driverSecptionIndex == 5) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_135;
                } else {
                    imageId = DrawableIds.global_image_landfront_135;
                }
            }
        } else if (laneType == 20) {
            if (driverSecptionIndex == 1) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_141;
                } else {
                    imageId = DrawableIds.global_image_landfront_141;
                }
            } else if (driverSecptionIndex == 8) {
                if (isRecommend) {
                    imageId = DrawableIds.global_image_landfront_recommend_148;
                } else {
                    imageId = DrawableIds.global_image_landfront_148;
                }
            }
        }

        // Any type and section pair not listed above ends here, so the lane still shows its plain
        // arrow.
        if (imageId == -1) {
            imageId = BaseDriveWayLayout.landbackImageIds[laneType];
        }
        return imageId;
    }

    /**
     * Same case table as getLandImageId without recommended variants; the fallback indexes
     * navistateLandbackIds, so laneType must be below 24, which every ext-capable type is.
     */
    public int getNaviStateImageId(int laneType, int driverSecptionIndex) {
        int imageId = -1;
        if (laneType == 10) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_a0;
            } else if (driverSecptionIndex == 8) {
                imageId = DrawableIds.navistate_landfront_a8;
            }
        } else if (laneType == 9) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_90;
            } else if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_95;
            }
        } else if (laneType == 2) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_20;
            } else if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_21;
            }
        } else if (laneType == 4) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_40;
            } else if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_43;
            }
        } else if (laneType == 6) {
            if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_61;
            } else if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_63;
            }
        } else if (laneType == 7) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_70;
            } else if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_71;
            } else if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_73;
            }
        } else if (laneType == 11) {
            if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_b5;
            } else if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_b1;
            }
        } else if (laneType == 12) {
            if (driverSecptionIndex == 8) {
                imageId = DrawableIds.navistate_landfront_c8;
            } else if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_c3;
            }
        } else if (laneType == 14) {
            if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_e1;
            } else if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_e5;
            }
        } else if (laneType == 16) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_100;
            } else if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_101;
            } else if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_105;
            }
        } else if (laneType == 17) {
            if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_113;
            } else if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_115;
            }
        } else if (laneType == 18) {
            if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_121;
            } else if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_123;
            } else if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_125;
            }
        } else if (laneType == 19) {
            if (driverSecptionIndex == 0) {
                imageId = DrawableIds.navistate_landfront_130;
            } else if (driverSecptionIndex == 3) {
                imageId = DrawableIds.navistate_landfront_133;
            } else if (driverSecptionIndex == 5) {
                imageId = DrawableIds.navistate_landfront_135;
            }
        } else if (laneType == 20) {
            if (driverSecptionIndex == 1) {
                imageId = DrawableIds.navistate_landfront_141;
            } else if (driverSecptionIndex == 8) {
                imageId = DrawableIds.navistate_landfront_148;
            }
        }

        // Falls back to the plain navi-state arrow for the type when the section has no picture of
        // its own.
        if (imageId == -1) {
            return BaseDriveWayLayout.navistateLandbackIds[laneType];
        }
        return imageId;
    }

	/**
	 * Rasterizes the lane drawable and, when divideType is not -1, the divider drawable, then
	 * combines them and wraps the result in an ImageView that keeps its aspect ratio. The lane
	 * resource must resolve to a drawable, since its bitmap's size is read for logging before
	 * anything else.
	 */
	public final View createCombinedView(boolean isLanefront,
	                                  int laneResouceId, int divideType,
	                                  boolean useLeft,
	                                  boolean hideDivider, boolean isRecommend) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap lane = drawableToBitmap(getResources().getDrawable(laneResouceId));
		Logger.log("DriveWayLinear", "createImageWithExtView，laneBitmap width={?}, height={?}", lane.getWidth(), lane.getHeight());
		Bitmap divider = null;
		if (divideType != -1) {
			divider = drawableToBitmap(getResources().getDrawable(divideType));
			Logger.log("DriveWayLinear", "createImageWithExtView，extBitmap width={?}, height={?}", divider.getWidth(), divider.getHeight());
		}

		Bitmap combined;
		// The same version check picks the divider source in setDriveWays, so the composer always
		// matches the kind of image it receives.
		if (AutoVersion.isAtLeast530()) {
			combined = combineWithExtBitmap(lane, divider, isLanefront, useLeft, hideDivider, isRecommend);
		} else {
			combined = combineWithExtBitmapLane(lane, divider, divideType, isLanefront, useLeft, hideDivider, isRecommend);
		}

        ImageView imageView = new ImageView(getContext());
		imageView.setImageBitmap(combined);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return imageView;
    }

	/**
	 * Scales src uniformly by the smaller of w / width and h / height and centers it on a new
	 * transparent ARGB_8888 bitmap of exactly w by h, so the result always has the requested size.
	 * Example: src 100 by 200 into 80 by 80 gives scale 0.4, a 40 by 80 image placed at x = (80 -
	 * 40) / 2 = 20, y = 0. The leftover space is cast to int before halving, so offsets come in
	 * half-pixel steps.
	 */
	public Bitmap scaleBitmapToFit(Bitmap src, double w, double h) {
		Bitmap bit1;
		Bitmap bit2;
        float scale;

		float dst_w = src.getWidth();
		float dst_h = src.getHeight();
		Matrix matrix = new Matrix();
		float scale_w = (float) w / dst_w;
		float scale_h = (float) h / dst_h;
		if (scale_w > scale_h) {
            scale = scale_h;
			matrix.postScale(scale, scale);
		} else {
            scale = scale_w;
			matrix.postScale(scale, scale);
		}
		bit2 = Bitmap.createBitmap(src, 0, 0, (int) (dst_w), (int) (dst_h), matrix, true);

		bit1 = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
		Canvas combineCanvas = new Canvas(bit1);
		combineCanvas.drawBitmap(bit2, (int) (w - dst_w * scale) / 2.0f, (int) (h - dst_h * scale) / 2.0f, null);
		combineCanvas.save();
		combineCanvas.restore();
		return bit1;
	}

	/**
	 * forSelf keeps the lane bitmap's own size; otherwise the lane is first fitted into arrowWidth
	 * by arrowHeight and placed on a canvas that may be larger. A non-null extBitmap is stretched
	 * over the whole canvas, and isRecommend puts the result on top of a highlight background.
	 * Returns null only when bgBitmap is null.
	 */
	public final Bitmap combineWithExtBitmap(Bitmap bgBitmap, Bitmap extBitmap,
	                                      boolean forSelf,
	                                      boolean drawBothSides,
	                                      boolean hideDivider,
	                                      boolean isRecommend) {
		if (bgBitmap == null) {
			return null;
		}
		Logger.log("DriveWayLinear", "combineWithExtBitmap_v530, isFloat:{?}, mArrowWidth:{?}, mArrowHeight:{?}",
			forSelf, arrowWidth, arrowHeight);

		// Lanes with an extension image are shrunk to 0.8125 of their size to leave room for it;
		// without one, scale stays 1 and the lane is drawn at full size with zero offsets.
		float baseScale = 0.8125f;// 65/80
		float scale = extBitmap != null ? baseScale : 1.0f;
		float offsetScaleX, offsetScaleY;
		Bitmap bitmap = bgBitmap;
		Bitmap bitTmp;
		Bitmap newbmp;

		if (forSelf) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			Logger.log("DriveWayLinear", "combineWithExtBitmap_v530 isFloat=true  bgWidth:{?} bgHeight:{?} config:{?}",
					width, height, bitmap.getConfig());
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			bitTmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

			newbmp = Bitmap.createBitmap(width, height, bitmap.getConfig());
			Canvas cv = new Canvas(newbmp);
			// The shrunken lane is centered horizontally and moved down by 44/282 of the freed
			// height. Example: a 80 by 120 lane with ext gives x = 0.1875 * 80 / 2 = 7.5 and y =
			// 0.1875 * 120 * 44 / 282, about 3.5.
			offsetScaleX = (1.0f - scale) * width / 2;
			offsetScaleY = (1.0f - scale) * height* 44 / 282;
			cv.drawBitmap(bitTmp, offsetScaleX, offsetScaleY, null);
			if (extBitmap != null) {
				// scaleBitmapToFit returns a bitmap of the full canvas size with the extension
				// image centered in it, so drawing it at 0, 0 lines it up with the whole tile.
				extBitmap = scaleBitmapToFit(extBitmap, newbmp.getWidth(), newbmp.getHeight());
				cv.drawBitmap(extBitmap, 0, 0, null);
			}
			cv.save();
			cv.restore();

            // The highlight nine-patch is drawn first across the whole tile, then the composed
            // bitmap on top of it at scale 1 with zero offsets, so the lane stays unchanged over
            // the highlight.
            if (isRecommend) {
                int newbmpWidth = newbmp.getWidth();
                int newbmpHeight = newbmp.getHeight();
                Logger.log("DriveWayLinear", "isRecommend->true combineWithExtBitmap  newbmpWidth:{?} newbmpHeight:{?} config:{?} ext's Widgth :{?} Height:{?}",
                        newbmpWidth, newbmpHeight, bgBitmap.getConfig(), bgBitmap.getWidth(), bgBitmap.getHeight());
                Bitmap newbmptmp = Bitmap.createBitmap(newbmpWidth, newbmpHeight, newbmp.getConfig());
                cv = new Canvas(newbmptmp);

                Resources resources = getContext().getResources();
                // decodeResource is used without options here, so the highlight is density-scaled;
                // the nine-patch chunk stretches it to the tile size either way.
                Bitmap img = BitmapFactory.decodeResource(resources, DrawableIds.global_image_float_highlight_none);
                NinePatch np = new NinePatch(img, img.getNinePatchChunk(), null);
                np.draw(cv, new Rect(0, 0, newbmpWidth, newbmpHeight));

                matrix = new Matrix();
                scale = 1.0f;
                matrix.postScale(scale, scale);
                Bitmap bitMap2x = Bitmap.createBitmap(newbmp, 0, 0, newbmpWidth, newbmpHeight, matrix, true);
                offsetScaleX = (float) newbmpWidth * (1.0f - scale) / 2;
                offsetScaleY = (float) newbmpHeight * (1.0f - scale) / 2;
                cv.drawBitmap(bitMap2x, offsetScaleX, offsetScaleY, null);
                cv.save();
                cv.restore();
                return newbmptmp;
            }

		} else {
			// The arrow is first fitted into the arrowWidth by arrowHeight box, so every lane in
			// this branch starts at the same size whatever its drawable's size.
			bitmap = scaleBitmapToFit(bitmap, arrowWidth, arrowHeight);

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Logger.log("DriveWayLinear", "combineWithExtBitmap_v530 isFloat=false  bgWidth:{?} bgHeight:{?} config:{?}",
					width, height, bitmap.getConfig());

			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			bitTmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

			// on 520+ the canvas grows by half and a sixth of it is kept as margin
			float unit = !AutoVersion.isAtLeast520() ? 1.0f : 1.5f;
			height = (int) (height * unit);
			width = (int) (width * unit);
			float windowScaleY = !AutoVersion.isAtLeast520() ? 0 : height / 6;
			float windowScaleX = !AutoVersion.isAtLeast520() ? 0 : width / 6;

			newbmp = Bitmap.createBitmap(width, height, bitmap.getConfig());
			Canvas cv = new Canvas(newbmp);
			// The shrink offsets use the enlarged canvas size and are added on top of the margin.
			offsetScaleX = windowScaleX + (float) (1.0f - scale) * width / 2;
			offsetScaleY = windowScaleY + (float) (1.0f - scale) * height * 44 / 282;
			cv.drawBitmap(bitTmp, offsetScaleX, offsetScaleY, null);

			if (extBitmap != null) {
				extBitmap = scaleBitmapToFit(extBitmap, newbmp.getWidth(), newbmp.getHeight());
				cv.drawBitmap(extBitmap, 0, 0, null);
			}

			// This branch always draws the plain divide line on the right edge, whatever extension
			// image was passed in.
			Bitmap divider = drawableToBitmap(getResources().getDrawable(DrawableIds.lane_divide_line));
			// Divider height is the canvas height minus two margins: 135 - 22 * 2 = 91 in the
			// example above. The subtraction is applied before 520 too, where the margins are 0,
			// so a 90 high canvas gets a 60 high divider.
			divider = scaleBitmapToFit(divider, (double) divider.getWidth(), height - height / 6 * 2);

			// The divider starts at the top margin so it lines up with the lane area.
			if (!hideDivider) {
				cv.drawBitmap(divider, newbmp.getWidth() - divider.getWidth(), windowScaleY, null);
			}
			cv.save();
			cv.restore();

            // Same highlight step as the forSelf branch, applied to the enlarged canvas.
            if (isRecommend) {
                int newbmpWidth = newbmp.getWidth();
                int newbmpHeight = newbmp.getHeight();
                Logger.log("DriveWayLinear", "isRecommend->true combineWithExtBitmap  newbmpWidth:{?} newbmpHeight:{?} config:{?} ext's Widgth :{?} Height:{?}",
                        newbmpWidth, newbmpHeight, bitmap.getConfig(), bitmap.getWidth(), bitmap.getHeight());
                Bitmap newbmptmp = Bitmap.createBitmap(newbmpWidth, newbmpHeight, newbmp.getConfig());
                cv = new Canvas(newbmptmp);

                Resources resources = getContext().getResources();
                Bitmap img = BitmapFactory.decodeResource(resources, DrawableIds.global_image_float_highlight_none);
                NinePatch np = new NinePatch(img, img.getNinePatchChunk(), null);
                np.draw(cv, new Rect(0, 0, newbmpWidth, newbmpHeight));

                matrix = new Matrix();
                scale = 1.0f;
                matrix.postScale(scale, scale);
                Bitmap bitMap2x = Bitmap.createBitmap(newbmp, 0, 0, newbmpWidth, newbmpHeight, matrix, true);
                offsetScaleX = (float) newbmpWidth * (1.0f - scale) / 2;
                offsetScaleY = (float) newbmpHeight * (1.0f - scale) / 2;
                cv.drawBitmap(bitMap2x, offsetScaleX, offsetScaleY, null);
                cv.save();
                cv.restore();
                return newbmptmp;
            }
		}

		return newbmp;
	}

	/**
	 * Composer for versions before 530. extType is the divider's resource id as passed from
	 * createCombinedView, and is compared against known divider ids to choose a side. Without an
	 * extension bitmap, bgBitmap comes back as it is: unscaled, not fitted into the arrow box and
	 * without the recommend highlight.
	 */
	public final Bitmap combineWithExtBitmapLane(Bitmap bgBitmap, Bitmap extBitmap, int extType,
	                                        boolean isFloat, boolean drawBothSides, boolean hideDivider,
	                                        boolean isRecommend) {

		if (bgBitmap == null) {
			return null;
		}
		if (extBitmap == null) {
			return bgBitmap;
		}

		Bitmap newbmp;
		if (isFloat) {
			// Detects the right divider by comparing the resource id with dividerImageIds[2];
			// anything else is drawn at the left edge.
			boolean isRight = extType == dividerImageIds[2];
			int width = bgBitmap.getWidth();
			int height = bgBitmap.getHeight();
			Logger.log("DriveWayLinear", "combineWithExtBitmap  bgWidth:{?} bgHeight:{?} config:{?} ext's Widgth :{?} Height:{?}",
					width, height, bgBitmap.getConfig(), extBitmap.getWidth(), extBitmap.getHeight());
			// The float branch always shrinks by 0.8125 and does not add the recommend highlight.
			float scale = 0.8125f;
			Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
			Bitmap bit = bgBitmap;
			Bitmap bitTmp = Bitmap.createBitmap(bit, 0, 0, width, height, matrix, true);

			newbmp = Bitmap.createBitmap(width, height, bgBitmap.getConfig());
			Canvas cv = new Canvas(newbmp);
			// Offsets match the 0.1875 freed by the shrink: half of it horizontally and 44/282 of
			// it vertically.
			cv.drawBitmap(bitTmp, width * 0.1875f / 2, 0.1875f * height * 44 / 282, null);

			int extLeft = 0;
			if (isRight) {
				extLeft = width - extBitmap.getWidth();
			}
			Logger.log("DriveWayLinear", "combineWithExtBitmap isRight:{?}", isRight);
			cv.drawBitmap(extBitmap, extLeft, 0, null);

			cv.save();
			cv.restore();
		} else {
			bgBitmap = scaleBitmapToFit(bgBitmap, arrowWidth, arrowHeight);

			int width = bgBitmap.getWidth();
			int height = bgBitmap.getHeight();
			Logger.log("DriveWayLinear", "combineWithExtBitmap  bgWidth:{?} bgHeight:{?} config:{?} ext's Widgth :{?} Height:{?}",
					width, height, bgBitmap.getConfig(), extBitmap.getWidth(), extBitmap.getHeight());

			// Side detection from the divider's resource id: the right divider goes to the right
			// edge, the plain divide line (held in isLeft) also goes to the right edge below, and
			// the left divider stays at 0.
			boolean isRight = extType == DrawableIds.lane_divide_line_right;
			boolean isLeft = extType == DrawableIds.lane_divide_line;

			// The plain divide line keeps the lane at full size; the left and right dividers
			// shrink it by 0.8125.
			float scale = isLeft ?  1.0f : 0.8125f;

			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			Bitmap bit = bgBitmap;
			Bitmap bitTmp = Bitmap.createBitmap(bit, 0, 0, width, height, matrix, true);

			// on 520+ the canvas grows by half and a sixth of it is kept as margin
			float unit = !AutoVersion.isAtLeast520() ? 1.0f : 1.5f;
			height = (int) (height * unit);
			width = (int) (width * unit);
			float windowScaleH = !AutoVersion.isAtLeast520() ? 0 : height / 6;
			float windowScaleW = !AutoVersion.isAtLeast520() ? 0 : width / 6;
			newbmp = Bitmap.createBitmap(width, height, bgBitmap.getConfig());
			Canvas cv = new Canvas(newbmp);
			cv.drawBitmap(bitTmp, windowScaleW + ((float) (1.0f - scale) * width / 2), windowScaleH + ((float) (1.0f - scale) * height * 44 / 282), null);


			int extWidth = extBitmap.getWidth();
			int extHeight = extBitmap.getHeight();
			// The divider is scaled uniformly so its height equals arrowHeight: a 4 by 45 divider
			// with arrowHeight 90 becomes 8 by 90.
			float scale2 = (float) arrowHeight * 1 / extHeight;

			Matrix matrix2 = new Matrix();
			matrix2.postScale(scale2, scale2);
			Bitmap bit2 = extBitmap;
			extBitmap = Bitmap.createBitmap(bit2, 0, 0, extWidth, extHeight, matrix2, true);

			int extLeft = 0;
			if (isRight) {
				extLeft = width - extBitmap.getWidth();
			}
			Logger.log("DriveWayLinear", "combineWithExtBitmap isRight:{?} left:{?}", isRight, extLeft);

			// drawBothSides (useLeft in setDriveWays) draws the divider at both edges and takes
			// priority over hideDivider.
			if (drawBothSides) {
				cv.drawBitmap(extBitmap, 0, !AutoVersion.isAtLeast520()? 0 : height / 6, null);
				cv.drawBitmap(extBitmap, newbmp.getWidth() - extBitmap.getWidth(), !AutoVersion.isAtLeast520()? 0 : height / 6, null);
			} else if (!hideDivider) {
				// With a single divider, the plain line goes to the right edge and the other types
				// to extLeft; below version 520 the top offset is 0, otherwise a sixth of the
				// canvas height.
				cv.drawBitmap(extBitmap, (float) (isLeft ? newbmp.getWidth() - extBitmap.getWidth() : extLeft), !AutoVersion.isAtLeast520()? 0 : height / 6, null);
			}
			cv.save();
			cv.restore();

            // Same highlight step as in combineWithExtBitmap; it runs only in this non-float
            // branch.
            if (isRecommend) {
                int newbmpWidth = newbmp.getWidth();
                int newbmpHeight = newbmp.getHeight();
                Logger.log("DriveWayLinear", "isRecommend->true combineWithExtBitmap  newbmpWidth:{?} newbmpHeight:{?} config:{?} ext's Widgth :{?} Height:{?}",
                        newbmpWidth, newbmpHeight, bgBitmap.getConfig(), bgBitmap.getWidth(), bgBitmap.getHeight());
                Bitmap newbmptmp = Bitmap.createBitmap(newbmpWidth, newbmpHeight, newbmp.getConfig());
                cv = new Canvas(newbmptmp);

                Resources resources = getContext().getResources();
                Bitmap img = BitmapFactory.decodeResource(resources, DrawableIds.global_image_float_highlight_none);
                NinePatch np = new NinePatch(img, img.getNinePatchChunk(), null);
                np.draw(cv, new Rect(0, 0, newbmpWidth, newbmpHeight));

                matrix = new Matrix();
                scale = 1.0f;
                matrix.postScale(scale, scale);
                Bitmap bitMap2x = Bitmap.createBitmap(newbmp, 0, 0, newbmpWidth, newbmpHeight, matrix, true);
                cv.drawBitmap(bitMap2x, (float) newbmpWidth * (1.0f - scale) / 2, (float) newbmpHeight * (1.0f - scale) / 2, null);
                cv.save();
                cv.restore();
                return newbmptmp;
            }
		}
		return newbmp;
	}

	/**
	 * Draws the drawable at its intrinsic size onto a new bitmap, using ARGB_8888 unless the
	 * drawable reports itself opaque, then RGB_565. The intrinsic width and height must be
	 * positive, since Bitmap.createBitmap rejects sizes of zero or less.
	 */
	public final Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(drawable
						.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}


	// Picks the extension line image from the section types of the lane and its neighbours
    public final int getExtLineImageId(boolean isNaviState, int driverSecptionIndex, int type_left, int type_right) {
        // For section 1 the four neighbour checks cover every combination, so one of four images
        // is always returned; neighbours off the row end count as different (-1). Example sections
        // {0, 1, 1, 0}: lane 1 has left 0 and right 1 and gets left_top; lane 2 has left 1 and
        // right 0 and gets left_bottom.
        if (driverSecptionIndex == 1) {
            if ((type_left == 1) && (type_right == 1)) {
                return DrawableIds.global_image_ext_line;
            }
            if ((type_left != 1) && (type_right != 1)) {
                return DrawableIds.global_image_ext_left_top_bottom;
            }
            if ((type_left == 1) && (type_right != 1)) {
                return DrawableIds.global_image_ext_left_bottom;
            }
            if ((type_left != 1) && (type_right == 1)) {
                return DrawableIds.global_image_ext_left_top;
            }
        } else if (driverSecptionIndex == 2) {
            if ((type_left == 2) && (type_right == 2)) {
                return DrawableIds.global_image_ext_line;
            }
            if ((type_left != 2) && (type_right != 2)) {
                return DrawableIds.global_image_ext_right_top_bottom;
            }
            if ((type_left == 2) && (type_right != 2)) {
                return DrawableIds.global_image_ext_right_top;
            }
            if ((type_left != 2) && (type_right == 2)) {
                return DrawableIds.global_image_ext_right_bottom;
            }
        }
        // Sections other than 1 and 2 get no extension line.
        return -1;
    }

    /**
     * Negative values give -1, values past the end of the table (4 or more) reuse slot 1, and 0
     * gives -1 through the table's first slot.
     */
    public int getEtcImageId(int i) {
        if (i < 0) {
            return -1;
        }
        if (i >= BaseDriveWayLayout.etcImageIds.length) {
            return BaseDriveWayLayout.etcImageIds[1];
        }
        return BaseDriveWayLayout.etcImageIds[i];
    }

    /**
     * inScaled false decodes the bitmap at the resource's stored pixel size instead of scaling it
     * for screen density. Unlike createCombinedView this decodes the resource directly rather than
     * drawing a Drawable.
     */
    public final View createResourceView(int imageId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), imageId, options);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageBitmap(tempBitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    /**
     * Only changes visibility; the lane views come from setDriveWays.
     */
    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    static {
        // All of these tables are indexed by lane type. The 0 at 15 and 22 marks types with no
        // image, and both are rejected in setDriveWays.
        landbackImageIds = new int[]{
                DrawableIds.global_image_landback_0,
                DrawableIds.global_image_landback_1,
                DrawableIds.global_image_landback_2,
                DrawableIds.global_image_landback_3,
                DrawableIds.global_image_landback_4,
                DrawableIds.global_image_landback_5,
                DrawableIds.global_image_landback_6,
                DrawableIds.global_image_landback_7,
                DrawableIds.global_image_landback_8,
                DrawableIds.global_image_landback_9,
                DrawableIds.global_image_landback_a,
                DrawableIds.global_image_landback_b,
                DrawableIds.global_image_landback_c,
                DrawableIds.global_image_landback_d,
                DrawableIds.global_image_landback_e,
                0,
                DrawableIds.global_image_landback_10,
                DrawableIds.global_image_landback_11,
                DrawableIds.global_image_landback_12,
                DrawableIds.global_image_landback_13,
                DrawableIds.global_image_landback_14,
                DrawableIds.global_image_landback_15,
                0,
                DrawableIds.global_image_landback_17,
                DrawableIds.global_image_landback_149,
                DrawableIds.global_image_landback_150,

        };
        // Same lane-type indexing as landbackImageIds, with the auto variants chosen when forSelf
        // is false.
        autoLandbackImageIds = new int[]{
                DrawableIds.global_image_auto_landback_0,
                DrawableIds.global_image_auto_landback_1,
                DrawableIds.global_image_auto_landback_2,
                DrawableIds.global_image_auto_landback_3,
                DrawableIds.global_image_auto_landback_4,
                DrawableIds.global_image_auto_landback_5,
                DrawableIds.global_image_auto_landback_6,
                DrawableIds.global_image_auto_landback_7,
                DrawableIds.global_image_auto_landback_8,
                DrawableIds.global_image_auto_landback_9,
                DrawableIds.global_image_auto_landback_a,
                DrawableIds.global_image_auto_landback_b,
                DrawableIds.global_image_auto_landback_c,
                DrawableIds.global_image_auto_landback_d,
                DrawableIds.global_image_auto_landback_e,
                0,
                DrawableIds.global_image_auto_landback_10,
                DrawableIds.global_image_auto_landback_11,
                DrawableIds.global_image_auto_landback_12,
                DrawableIds.global_image_auto_landback_13,
                DrawableIds.global_image_auto_landback_14,
                DrawableIds.global_image_auto_landback_15,
                0,
                DrawableIds.global_image_auto_landback_17,
                DrawableIds.global_image_auto_landback_149,
                DrawableIds.global_image_auto_landback_150,

        };
        // Indexed by status in getLaneImageId; the 26 entries set the status bound checked in land
        // mode.
        landfrontImageIds = new int[]{
                DrawableIds.global_image_landfront_0,
                DrawableIds.global_image_landfront_1,
                DrawableIds.global_image_landback_2,
                DrawableIds.global_image_landfront_3,
                DrawableIds.global_image_landback_4,
                DrawableIds.global_image_landfront_5,
                DrawableIds.global_image_landback_6,
                DrawableIds.global_image_landback_7,
                DrawableIds.global_image_landfront_8,
                DrawableIds.global_image_landback_9,
                DrawableIds.global_image_landback_a,
                DrawableIds.global_image_landback_b,
                DrawableIds.global_image_landback_c,
                DrawableIds.global_image_landfront_d,
                DrawableIds.global_image_landback_e,
                0,
                DrawableIds.global_image_landback_10,
                DrawableIds.global_image_landback_11,
                DrawableIds.global_image_landback_12,
                DrawableIds.global_image_landback_13,
                DrawableIds.global_image_landback_14,
                DrawableIds.global_image_landfront_15,
                0,
                DrawableIds.global_image_landfront_17,
                DrawableIds.global_image_landfront_149,
                DrawableIds.global_image_landfront_150,

        };
        // Must stay the same length as landfrontImageIds, because the status bound is checked
        // against that table but either one may be indexed.
        landfrontRecommendImageIds = new int[]{
                DrawableIds.global_image_landfront_recommend_0,
                DrawableIds.global_image_landfront_recommend_1,
                DrawableIds.global_image_landback_2,
                DrawableIds.global_image_landfront_recommend_3,
                DrawableIds.global_image_landback_4,
                DrawableIds.global_image_landfront_recommend_5,
                DrawableIds.global_image_landback_6,
                DrawableIds.global_image_landback_7,
                DrawableIds.global_image_landfront_recommend_8,
                DrawableIds.global_image_landback_9,
                DrawableIds.global_image_landback_a,
                DrawableIds.global_image_landback_b,
                DrawableIds.global_image_landback_c,
                DrawableIds.global_image_landfront_recommend_d,
                DrawableIds.global_image_landback_e,
                0,
                DrawableIds.global_image_landback_10,
                DrawableIds.global_image_landback_11,
                DrawableIds.global_image_landback_12,
                DrawableIds.global_image_landback_13,
                DrawableIds.global_image_landback_14,
                DrawableIds.global_image_landfront_15,
                0,
                DrawableIds.global_image_landfront_17,
                DrawableIds.global_image_landfront_149,
                DrawableIds.global_image_landfront_150,

        };
        // SparseIntArray.append is tuned for keys added in ascending order; with resource ids in
        // any order it falls back to a normal insert, so the result is the same either way.
        landbackIndexMap = new SparseIntArray();
        landbackIndexMap.append(DrawableIds.global_image_landback_0, 0);
        landbackIndexMap.append(DrawableIds.global_image_landback_1, 1);
        landbackIndexMap.append(DrawableIds.global_image_landback_2, 2);
        landbackIndexMap.append(DrawableIds.global_image_landback_3, 3);
        landbackIndexMap.append(DrawableIds.global_image_landback_4, 4);
        landbackIndexMap.append(DrawableIds.global_image_landback_5, 5);
        landbackIndexMap.append(DrawableIds.global_image_landback_6, 6);
        landbackIndexMap.append(DrawableIds.global_image_landback_7, 7);
        landbackIndexMap.append(DrawableIds.global_image_landback_8, 8);
        landbackIndexMap.append(DrawableIds.global_image_landback_9, 9);
        landbackIndexMap.append(DrawableIds.global_image_landback_a, 10);
        landbackIndexMap.append(DrawableIds.global_image_landback_b, 11);
        landbackIndexMap.append(DrawableIds.global_image_landback_c, 12);
        landbackIndexMap.append(DrawableIds.global_image_landback_d, 13);
        landbackIndexMap.append(DrawableIds.global_image_landback_e, 14);
        landbackIndexMap.append(DrawableIds.global_image_landback_10, 16);
        landbackIndexMap.append(DrawableIds.global_image_landback_11, 17);
        landbackIndexMap.append(DrawableIds.global_image_landback_12, 18);
        landbackIndexMap.append(DrawableIds.global_image_landback_13, 19);
        landbackIndexMap.append(DrawableIds.global_image_landback_14, 20);
        landbackIndexMap.append(DrawableIds.global_image_landback_15, 21);
        landbackIndexMap.append(DrawableIds.global_image_landback_17, 23);
        // From here landfront ids get values that overlap the landback ones, for example 16 is
        // used for both landback_10 and landfront_1.
        landbackIndexMap.append(DrawableIds.global_image_landfront_0, 15);
        landbackIndexMap.append(DrawableIds.global_image_landfront_1, 16);
        landbackIndexMap.append(DrawableIds.global_image_landfront_3, 18);
        landbackIndexMap.append(DrawableIds.global_image_landfront_5, 20);
        landbackIndexMap.append(DrawableIds.global_image_landfront_8, 23);
        landbackIndexMap.append(DrawableIds.global_image_landfront_d, 28);
        landbackIndexMap.append(DrawableIds.global_image_landfront_15, 36);
        landbackIndexMap.append(DrawableIds.global_image_landfront_17, 38);
        landbackIndexMap.append(DrawableIds.global_image_landfront_20, 30);
        landbackIndexMap.append(DrawableIds.global_image_landfront_21, 31);
        landbackIndexMap.append(DrawableIds.global_image_landfront_40, 32);
        landbackIndexMap.append(DrawableIds.global_image_landfront_43, 33);
        landbackIndexMap.append(DrawableIds.global_image_landfront_61, 34);
        landbackIndexMap.append(DrawableIds.global_image_landfront_63, 35);
        landbackIndexMap.append(DrawableIds.global_image_landfront_70, 36);
        landbackIndexMap.append(DrawableIds.global_image_landfront_71, 37);
        landbackIndexMap.append(DrawableIds.global_image_landfront_73, 38);
        landbackIndexMap.append(DrawableIds.global_image_landfront_90, 39);
        landbackIndexMap.append(DrawableIds.global_image_landfront_95, 40);
        landbackIndexMap.append(DrawableIds.global_image_landfront_a0, 41);
        landbackIndexMap.append(DrawableIds.global_image_landfront_a8, 42);
        landbackIndexMap.append(DrawableIds.global_image_landfront_b1, 43);
        landbackIndexMap.append(DrawableIds.global_image_landfront_b5, 44);
        landbackIndexMap.append(DrawableIds.global_image_landfront_c3, 45);
        landbackIndexMap.append(DrawableIds.global_image_landfront_c8, 46);
        landbackIndexMap.append(DrawableIds.global_image_landfront_e1, 47);
        landbackIndexMap.append(DrawableIds.global_image_landfront_e5, 48);
        landbackIndexMap.append(DrawableIds.global_image_landfront_100, 49);
        landbackIndexMap.append(DrawableIds.global_image_landfront_101, 50);
        landbackIndexMap.append(DrawableIds.global_image_landfront_105, 51);
        landbackIndexMap.append(DrawableIds.global_image_landfront_113, 52);
        landbackIndexMap.append(DrawableIds.global_image_landfront_115, 53);
        landbackIndexMap.append(DrawableIds.global_image_landfront_121, 54);
        landbackIndexMap.append(DrawableIds.global_image_landfront_123, 55);
        landbackIndexMap.append(DrawableIds.global_image_landfront_125, 56);
        landbackIndexMap.append(DrawableIds.global_image_landfront_130, 57);
        landbackIndexMap.append(DrawableIds.global_image_landfront_133, 58);
        landbackIndexMap.append(DrawableIds.global_image_landfront_135, 59);
        landbackIndexMap.append(DrawableIds.global_image_landfront_141, 60);
        landbackIndexMap.append(DrawableIds.global_image_landfront_148, 61);
        // The auto landback ids get values offset by 15 from their lane type, except for the slots
        // at 15 and 22, which have no image.
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_0, 15);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_1, 16);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_2, 17);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_3, 18);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_4, 19);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_5, 20);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_6, 21);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_7, 22);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_8, 23);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_9, 24);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_a, 25);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_b, 26);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_c, 27);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_d, 28);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_e, 29);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_10, 30);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_11, 31);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_12, 32);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_13, 33);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_14, 34);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_15, 35);
        landbackIndexMap.append(DrawableIds.global_image_auto_landback_17, 37);
        // Indexed by lane type; 24 entries, two fewer than the land tables, so types 24 and 25
        // have no navi-state arrow.
        navistateLandbackIds = new int[]{
                DrawableIds.navistate_landback_0,
                DrawableIds.navistate_landback_1,
                DrawableIds.navistate_landback_2,
                DrawableIds.navistate_landback_3,
                DrawableIds.navistate_landback_4,
                DrawableIds.navistate_landback_5,
                DrawableIds.navistate_landback_6,
                DrawableIds.navistate_landback_7,
                DrawableIds.navistate_landback_8,
                DrawableIds.navistate_landback_9,
                DrawableIds.navistate_landback_a,
                DrawableIds.navistate_landback_b,
                DrawableIds.navistate_landback_c,
                DrawableIds.navistate_landback_d,
                DrawableIds.navistate_landback_e,
                0,
                DrawableIds.navistate_landback_10,
                DrawableIds.navistate_landback_11,
                DrawableIds.navistate_landback_12,
                DrawableIds.navistate_landback_13,
                DrawableIds.navistate_landback_14,
                DrawableIds.navistate_landback_15,
                0,
                DrawableIds.navistate_landback_17,
        };
        // Its length is the lane type bound for navi-state mode in getArrowImageId, so it must
        // stay at least as long as the other navi-state tables.
        navistateAutoLandbackIds = new int[]{
                DrawableIds.navistate_auto_landback_0,
                DrawableIds.navistate_auto_landback_1,
                DrawableIds.navistate_auto_landback_2,
                DrawableIds.navistate_auto_landback_3,
                DrawableIds.navistate_auto_landback_4,
                DrawableIds.navistate_auto_landback_5,
                DrawableIds.navistate_auto_landback_6,
                DrawableIds.navistate_auto_landback_7,
                DrawableIds.navistate_auto_landback_8,
                DrawableIds.navistate_auto_landback_9,
                DrawableIds.navistate_auto_landback_a,
                DrawableIds.navistate_auto_landback_b,
                DrawableIds.navistate_auto_landback_c,
                DrawableIds.navistate_auto_landback_d,
                DrawableIds.navistate_auto_landback_e,
                0,
                DrawableIds.navistate_auto_landback_10,
                DrawableIds.navistate_auto_landback_11,
                DrawableIds.navistate_auto_landback_12,
                DrawableIds.navistate_auto_landback_13,
                DrawableIds.navistate_auto_landback_14,
                DrawableIds.navistate_auto_landback_15,
                0,
                DrawableIds.navistate_auto_landback_17,
        };
        // Indexed by status in getLaneImageId in navi-state mode; several slots reuse navistate
        // landback images.
        navistateLandfrontIds = new int[]{
                DrawableIds.navistate_landfront_0,
                DrawableIds.navistate_landfront_1,
                DrawableIds.navistate_landback_2,
                DrawableIds.navistate_landfront_3,
                DrawableIds.navistate_landback_4,
                DrawableIds.navistate_landfront_5,
                DrawableIds.navistate_landback_6,
                DrawableIds.navistate_landback_7,
                DrawableIds.navistate_landfront_8,
                DrawableIds.navistate_landback_9,
                DrawableIds.navistate_landback_a,
                DrawableIds.navistate_landback_b,
                DrawableIds.navistate_landback_c,
                DrawableIds.navistate_landfront_d,
                DrawableIds.navistate_landback_e,
                0,
                DrawableIds.navistate_landback_10,
                DrawableIds.navistate_landback_11,
                DrawableIds.navistate_landback_12,
                DrawableIds.navistate_landback_13,
                DrawableIds.navistate_landback_14,
                DrawableIds.navistate_landfront_15,
                0,
                DrawableIds.navistate_landfront_17,
        };
        // Same structure as landbackIndexMap for the navi-state images.
        navistateIndexMap = new SparseIntArray();
        navistateIndexMap.append(DrawableIds.navistate_landback_0, 0);
        navistateIndexMap.append(DrawableIds.navistate_landback_1, 1);
        navistateIndexMap.append(DrawableIds.navistate_landback_2, 2);
        navistateIndexMap.append(DrawableIds.navistate_landback_3, 3);
        navistateIndexMap.append(DrawableIds.navistate_landback_4, 4);
        navistateIndexMap.append(DrawableIds.navistate_landback_5, 5);
        navistateIndexMap.append(DrawableIds.navistate_landback_6, 6);
        navistateIndexMap.append(DrawableIds.navistate_landback_7, 7);
        navistateIndexMap.append(DrawableIds.navistate_landback_8, 8);
        navistateIndexMap.append(DrawableIds.navistate_landback_9, 9);
        navistateIndexMap.append(DrawableIds.navistate_landback_a, 10);
        navistateIndexMap.append(DrawableIds.navistate_landback_b, 11);
        navistateIndexMap.append(DrawableIds.navistate_landback_c, 12);
        navistateIndexMap.append(DrawableIds.navistate_landback_d, 13);
        navistateIndexMap.append(DrawableIds.navistate_landback_e, 14);
        navistateIndexMap.append(DrawableIds.navistate_landback_10, 16);
        navistateIndexMap.append(DrawableIds.navistate_landback_11, 17);
        navistateIndexMap.append(DrawableIds.navistate_landback_12, 18);
        navistateIndexMap.append(DrawableIds.navistate_landback_13, 19);
        navistateIndexMap.append(DrawableIds.navistate_landback_14, 20);
        navistateIndexMap.append(DrawableIds.navistate_landback_15, 21);
        navistateIndexMap.append(DrawableIds.navistate_landback_17, 23);
        // Landfront ids get values overlapping the landback ones, as in landbackIndexMap.
        navistateIndexMap.append(DrawableIds.navistate_landfront_0, 15);
        navistateIndexMap.append(DrawableIds.navistate_landfront_1, 16);
        navistateIndexMap.append(DrawableIds.navistate_landfront_3, 18);
        navistateIndexMap.append(DrawableIds.navistate_landfront_5, 20);
        navistateIndexMap.append(DrawableIds.navistate_landfront_8, 23);
        navistateIndexMap.append(DrawableIds.navistate_landfront_d, 28);
        navistateIndexMap.append(DrawableIds.navistate_landfront_15, 36);
        navistateIndexMap.append(DrawableIds.navistate_landfront_17, 38);
        navistateIndexMap.append(DrawableIds.navistate_landfront_20, 30);
        navistateIndexMap.append(DrawableIds.navistate_landfront_21, 31);
        navistateIndexMap.append(DrawableIds.navistate_landfront_40, 32);
        navistateIndexMap.append(DrawableIds.navistate_landfront_43, 33);
        navistateIndexMap.append(DrawableIds.navistate_landfront_61, 34);
        navistateIndexMap.append(DrawableIds.navistate_landfront_63, 35);
        navistateIndexMap.append(DrawableIds.navistate_landfront_70, 36);
        navistateIndexMap.append(DrawableIds.navistate_landfront_71, 37);
        navistateIndexMap.append(DrawableIds.navistate_landfront_73, 38);
        navistateIndexMap.append(DrawableIds.navistate_landfront_90, 39);
        navistateIndexMap.append(DrawableIds.navistate_landfront_95, 40);
        navistateIndexMap.append(DrawableIds.navistate_landfront_a0, 41);
        navistateIndexMap.append(DrawableIds.navistate_landfront_a8, 42);
        navistateIndexMap.append(DrawableIds.navistate_landfront_b1, 43);
        navistateIndexMap.append(DrawableIds.navistate_landfront_b5, 44);
        navistateIndexMap.append(DrawableIds.navistate_landfront_c3, 45);
        navistateIndexMap.append(DrawableIds.navistate_landfront_c8, 46);
        navistateIndexMap.append(DrawableIds.navistate_landfront_e1, 47);
        navistateIndexMap.append(DrawableIds.navistate_landfront_e5, 48);
        navistateIndexMap.append(DrawableIds.navistate_landfront_100, 49);
        navistateIndexMap.append(DrawableIds.navistate_landfront_101, 50);
        navistateIndexMap.append(DrawableIds.navistate_landfront_105, 51);
        navistateIndexMap.append(DrawableIds.navistate_landfront_113, 52);
        navistateIndexMap.append(DrawableIds.navistate_landfront_115, 53);
        navistateIndexMap.append(DrawableIds.navistate_landfront_121, 54);
        navistateIndexMap.append(DrawableIds.navistate_landfront_123, 55);
        navistateIndexMap.append(DrawableIds.navistate_landfront_125, 56);
        navistateIndexMap.append(DrawableIds.navistate_landfront_130, 57);
        navistateIndexMap.append(DrawableIds.navistate_landfront_133, 58);
        navistateIndexMap.append(DrawableIds.navistate_landfront_135, 59);
        navistateIndexMap.append(DrawableIds.navistate_landfront_141, 60);
        navistateIndexMap.append(DrawableIds.navistate_landfront_148, 61);
        // These keys were already added above with the values 0 to 23; SparseIntArray keeps one
        // value per key, so these later entries replace them, and navistate_landback_0, for
        // example, ends up mapped to 15.
        navistateIndexMap.append(DrawableIds.navistate_landback_0, 15);
        navistateIndexMap.append(DrawableIds.navistate_landback_1, 16);
        navistateIndexMap.append(DrawableIds.navistate_landback_2, 17);
        navistateIndexMap.append(DrawableIds.navistate_landback_3, 18);
        navistateIndexMap.append(DrawableIds.navistate_landback_4, 19);
        navistateIndexMap.append(DrawableIds.navistate_landback_5, 20);
        navistateIndexMap.append(DrawableIds.navistate_landback_6, 21);
        navistateIndexMap.append(DrawableIds.navistate_landback_7, 22);
        navistateIndexMap.append(DrawableIds.navistate_landback_8, 23);
        navistateIndexMap.append(DrawableIds.navistate_landback_9, 24);
        navistateIndexMap.append(DrawableIds.navistate_landback_a, 25);
        navistateIndexMap.append(DrawableIds.navistate_landback_b, 26);
        navistateIndexMap.append(DrawableIds.navistate_landback_c, 27);
        navistateIndexMap.append(DrawableIds.navistate_landback_d, 28);
        navistateIndexMap.append(DrawableIds.navistate_landback_e, 29);
        navistateIndexMap.append(DrawableIds.navistate_landback_10, 30);
        navistateIndexMap.append(DrawableIds.navistate_landback_11, 31);
        navistateIndexMap.append(DrawableIds.navistate_landback_12, 32);
        navistateIndexMap.append(DrawableIds.navistate_landback_13, 33);
        navistateIndexMap.append(DrawableIds.navistate_landback_14, 34);
        navistateIndexMap.append(DrawableIds.navistate_landback_15, 35);
        navistateIndexMap.append(DrawableIds.navistate_landback_17, 37);
    }
}
