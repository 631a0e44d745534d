/*
 * Builds platform Notifications with support for older API levels. Builder collects content,
 * flags, actions and a style, and build hands that state to NotificationBuilderImpl to produce the
 * Notification. Action holds one button's icon, title, intent and remote inputs. ActionBuilder
 * sorts those inputs into text and data-only arrays when it builds. Text given to either builder
 * passes through limitLength first.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationCompat {
  public static Bundle getExtras(Notification notif) {
    // API 19 and above expose extras as a field, 16 to 18 read them through LegacyExtras, and
    // anything older gets null.
    if (Build.VERSION.SDK_INT >= 19) {
      return notif.extras;
    }

    if (Build.VERSION.SDK_INT >= 16) {
      return LegacyExtras.getExtras(notif);
    }

    return null;
  }

  public static final class BubbleHelper {
    public static Notification.BubbleMetadata toBubbleMetadata(BubbleHelper bubbleHelper) {
      if (bubbleHelper != null) {
        new Notification.BubbleMetadata.Builder();
        bubbleHelper.isAutoExpandBubble();
        throw null;
      } else {
        return null;
      }
    }

    public boolean isAutoExpandBubble() {
      throw null;
    }
  }

  public static class Action {
    public IconCompat icon;
    public CharSequence title;
    public PendingIntent actionIntent;
    public final Bundle extras;
    /**
     * Through ActionBuilder, remoteInputs holds only text inputs and dataOnlyRemoteInputs only
     * data-only ones; either is null when it would be empty.
     */
    public final RemoteInputData[] remoteInputs;
    public final RemoteInputData[] dataOnlyRemoteInputs;
    public boolean allowGeneratedReplies;
    public final int semanticAction;
    public boolean showsUserInterface = true;
    public final boolean contextual;

    /**
     * Copied from the icon when its c() is 2, and used by getIcon to create an icon when none was
     * given.
     */
    @Deprecated
    public int iconResId;

    public PendingIntent actionIntent() {
      return this.actionIntent;
    }

    public boolean isShowsUserInterface() {
      return this.showsUserInterface;
    }

    public RemoteInputData[] getDataOnlyRemoteInputs() {
      return this.dataOnlyRemoteInputs;
    }

    public Bundle getExtras() {
      return this.extras;
    }

    public IconCompat getIcon() {
      // Creates the icon from iconResId on first use when only the id is known and keeps it in
      // icon; with neither set it returns null.
      if (this.icon == null && this.iconResId != 0) {
        this.icon = IconCompat.createWithResource((Resources)null, "", this.iconResId);
      }

      return this.icon;
    }

    public RemoteInputData[] getRemoteInputs() {
      return this.remoteInputs;
    }

    public int getSemanticAction() {
      return this.semanticAction;
    }

    public boolean getAllowGeneratedReplies() {
      return this.allowGeneratedReplies;
    }

    public CharSequence getTitle() {
      return this.title;
    }

    public boolean isContextual() {
      return this.contextual;
    }

    public Action(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInputData[] remoteInputs, RemoteInputData[] dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface, boolean contextual) {
      this.icon = icon;
      if (icon != null && icon.c() == 2) {
        this.iconResId = icon.a();
      }

      // The title is cut to at most 5120 characters.
      this.title = Builder.limitLength(title);
      this.actionIntent = actionIntent;
      // A null extras becomes an empty Bundle, so getExtras on an Action never returns null.
      this.extras = extras == null ? new Bundle() : extras;
      this.remoteInputs = remoteInputs;
      this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
      this.allowGeneratedReplies = allowGeneratedReplies;
      this.semanticAction = semanticAction;
      this.showsUserInterface = showsUserInterface;
      this.contextual = contextual;
    }

    public static final class ActionBuilder {
      public final Bundle extras;
      public final IconCompat icon;
      public final CharSequence title;
      public final PendingIntent actionIntent;
      public ArrayList<RemoteInputData> remoteInputs;
      public boolean allowGeneratedReplies = true;
      public int semanticAction;
      public boolean showsUserInterface = true;
      public boolean contextual;

      public ActionBuilder(IconCompat icon, CharSequence title, PendingIntent intent) {
        // Defaults to an empty extras bundle, no remote inputs, generated replies allowed,
        // semantic action 0, UI shown and not contextual.
        this(icon, title, intent, new Bundle(), (RemoteInputData[])null, true, 0, true, false);
      }

      public ActionBuilder(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras, RemoteInputData[] remoteInputs, boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface, boolean contextual) {
        this.icon = icon;
        this.title = Builder.limitLength(title);
        this.actionIntent = intent;
        this.extras = extras;
        // The inputs are copied into a new list, so later changes to the caller's array do not
        // reach this builder.
        this.remoteInputs = remoteInputs == null ? null : new ArrayList<>(Arrays.asList(remoteInputs));
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.contextual = contextual;
      }

      /**
       * Validates first, then splits inputs by isDataOnly: two text inputs and one data-only input
       * give a text array of 2 and a data-only array of 1, and an empty group becomes null rather
       * than an empty array.
       */
      public NotificationCompat.Action build() {
        this.validateContextualAction();
        List<RemoteInputData> dataOnlyInputs = new ArrayList<>();
        List<RemoteInputData> textInputs = new ArrayList<>();
        if (this.remoteInputs != null) {
          for (RemoteInputData input : this.remoteInputs) {
            if (input.isDataOnly()) {
              dataOnlyInputs.add(input);
            } else {
              textInputs.add(input);
            }
          }
        }

        RemoteInputData[] dataOnlyInputsArr = dataOnlyInputs.isEmpty() ? null : (RemoteInputData[])dataOnlyInputs.toArray(new RemoteInputData[dataOnlyInputs.size()]);
        RemoteInputData[] textInputsArr = textInputs.isEmpty() ? null : (RemoteInputData[])textInputs.toArray(new RemoteInputData[textInputs.size()]);
        return new NotificationCompat.Action(this.icon, this.title, this.actionIntent, this.extras, textInputsArr, dataOnlyInputsArr, this.allowGeneratedReplies, this.semanticAction, this.showsUserInterface, this.contextual);
      }

      /**
       * A contextual action without a PendingIntent makes build throw NullPointerException;
       * non-contextual actions may have a null intent.
       */
      public final void validateContextualAction() {
        if (this.contextual) {
          if (this.actionIntent == null) {
            throw new NullPointerException("Contextual Actions must contain a valid PendingIntent");
          }
        }
      }
    }
  }

  /**
   * Hooks a style implements to supply collapsed, expanded and heads-up views and to write itself
   * into the builder and an extras bundle.
   */
  public abstract static class Style {
    public abstract RemoteViews makeContentView(BuilderWrapper builderWrapper);

    public abstract RemoteViews makeBigContentView(BuilderWrapper builderWrapper);

    public abstract RemoteViews makeHeadsUpContentView(BuilderWrapper builderWrapper);

    public abstract void applyToBuilder(BuilderWrapper builderWrapper);

    public abstract void applyToBundle(Bundle bundle);
  }

  /**
   * Setters return this for chaining. Some write straight into the wrapped Notification (when,
   * icon, ticker, defaults, flags), while the rest are kept in fields until build.
   */
  public static class Builder {
    public String category;
    public Bundle extras;
    public Notification finalNotification;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public String shortcutId;
    public long timeoutAfter;
    public BubbleHelper bubbleHelper;
    public boolean showBadge;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public RemoteViews customContentView;
    public Bitmap largeIcon;
    public CharSequence contentInfo;
    public int number;
    public boolean useChronometer;
    public Style style;
    public CharSequence subText;
    public CharSequence[] remoteInputHistory;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public String groupKey;
    public boolean groupSummary;
    public String sortKey;
    public boolean colorized;
    public boolean colorizedSet;
    /**
     * Visible actions in the order addAction was called.
     */
    public ArrayList<Action> actions = new ArrayList<>();
    public ArrayList<Action> invisibleActions = new ArrayList<>();
    public boolean showWhen = true;
    public boolean localOnly = false;
    public int color = 0;
    public int visibility = 0;
    public int foregroundServiceBehavior = 0;
    public int groupAlertBehavior = 0;
    public Notification notification;
    public Context context;
    public String channelId;
    public int priority;
    @Deprecated
    public ArrayList<String> people;
    public boolean timestampShown;

    /**
     * The Notification is created here with when set to the current time and audioStreamType -1;
     * channelId may be null, as the deprecated constructor passes.
     */
    public Builder(Context context, String channelId) {
      this.notification = new Notification();
      this.context = context;
      this.channelId = channelId;
      this.notification.when = System.currentTimeMillis();
      this.notification.audioStreamType = -1;
      this.priority = 0;
      this.people = new ArrayList<>();
      this.timestampShown = true;
    }

    @Deprecated
    public Builder(Context context) {
      this(context, (String)null);
    }

    /**
     * Text longer than 5120 characters keeps its first 5120, so 6000 characters become 5120; null
     * and shorter text pass through unchanged.
     */
    public static CharSequence limitLength(CharSequence charSeq) {
      if (charSeq != null && charSeq.length() > 5120) {
        charSeq = charSeq.subSequence(0, 5120);
      }

      return charSeq;
    }

    public Builder setWhen(long when) {
      this.notification.when = when;
      return this;
    }

    public Builder setSmallIcon(int icon) {
      this.notification.icon = icon;
      return this;
    }

    public Builder setTicker(CharSequence tickerText) {
      this.notification.tickerText = limitLength(tickerText);
      return this;
    }

    public Builder setContentText(CharSequence text) {
      this.contentText = limitLength(text);
      return this;
    }

    public Builder setContentTitle(CharSequence title) {
      this.contentTitle = limitLength(title);
      return this;
    }

    public Builder setContentIntent(PendingIntent intent) {
      this.contentIntent = intent;
      return this;
    }

    public Builder setLargeIcon(Bitmap icon) {
      this.largeIcon = this.scaleLargeIcon(icon);
      return this;
    }

    /**
     * Below API 27, an icon over the maximum size is scaled by one factor so its aspect ratio
     * holds. With a 64x64 maximum, a 128x96 icon gives factors 0.5 and 0.667, takes 0.5, and
     * becomes 64x48. Math.max(1, ...) keeps a zero-sized side from dividing by zero.
     */
    public final Bitmap scaleLargeIcon(Bitmap icon) {
      if (icon == null) {
        return icon;
      } else {
        if (Build.VERSION.SDK_INT < 27) {
          Resources resources = this.context.getResources();
          int maxIconWidth = resources.getDimensionPixelSize(ResourceIds3.compat_notification_large_icon_max_width);
          int maxIconHeight = resources.getDimensionPixelSize(ResourceIds3.compat_notification_large_icon_max_height);
          if (icon.getWidth() > maxIconWidth || icon.getHeight() > maxIconHeight) {
            double scaleFactor = Math.min((double)maxIconWidth / (double)Math.max(1, icon.getWidth()), (double)maxIconHeight / (double)Math.max(1, icon.getHeight()));
            icon = Bitmap.createScaledBitmap(icon, (int)Math.ceil((double)icon.getWidth() * scaleFactor), (int)Math.ceil((double)icon.getHeight() * scaleFactor), true);
          }
        }

        return icon;
      }
    }

    public Builder setOngoing(boolean ongoing) {
      // Bit 2 is the platform's ongoing-event flag.
      this.setFlag(2, ongoing);
      return this;
    }

    public Bundle getExtras() {
      // Created on first request, so callers can add to it before build.
      if (this.extras == null) {
        this.extras = new Bundle();
      }

      return this.extras;
    }

    public Builder setAutoCancel(boolean autoCancel) {
      this.setFlag(16, autoCancel);
      return this;
    }

    public Builder setDefaults(int defaults) {
      this.notification.defaults = defaults;
      // The lights bit (4) in defaults also sets the show-lights flag (1); clearing that bit later
      // does not clear the flag.
      if ((defaults & 4) != 0) {
        this.notification.flags |= 1;
      }

      return this;
    }

    /**
     * Sets or clears only the mask bits: flags 18 with setFlag(2, false) gives 16.
     */
    public final void setFlag(int mask, boolean value) {
      if (value) {
        this.notification.flags |= mask;
      } else {
        this.notification.flags &= ~mask;
      }

    }

    public Builder addAction(Action action) {
      this.actions.add(action);
      return this;
    }

    /**
     * Each call builds a fresh NotificationBuilderImpl from the builder's current state.
     */
    public Notification build() {
      NotificationBuilderImpl builder = new NotificationBuilderImpl(this);
      return builder.build();
    }
  }
}
