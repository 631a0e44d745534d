/*
 * Six int constants with consecutive values from 2131296256 to 2131296261, one per resource name,
 * held in a final class with only static fields.
 */
package unnamed;

public final class ResourceIds {
  public static final int abc_config_activityDefaultDur = 2131296256;
  public static final int abc_config_activityShortDur = 2131296257;
  public static final int cancel_button_image_alpha = 2131296258;
  public static final int config_tooltipAnimTime = 2131296259;
  public static final int mapview_custom_density = 2131296260;
  public static final int status_bar_notification_info_maxnum = 2131296261;
}
