package unnamed;

import android.app.Notification;
import android.os.Build;

/**
 * Makes the platform Notification from a NotificationCompat.Builder: the builder's content, icons,
 * intent, flags, defaults, actions and extras, under its channel from API 26.
 */
public class NotificationBuilderImpl implements BuilderWrapper {
    public final NotificationCompat.Builder compatBuilder;
    public final Notification.Builder builder;

    public NotificationBuilderImpl(NotificationCompat.Builder compatBuilder) {
        this.compatBuilder = compatBuilder;
        Notification n = compatBuilder.notification;
        this.builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(compatBuilder.context, compatBuilder.channelId)
                : new Notification.Builder(compatBuilder.context);
        builder.setWhen(n.when)
                .setSmallIcon(n.icon)
                .setTicker(n.tickerText)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(compatBuilder.contentTitle)
                .setContentText(compatBuilder.contentText)
                .setContentIntent(compatBuilder.contentIntent)
                .setLargeIcon(compatBuilder.largeIcon)
                .setShowWhen(compatBuilder.showWhen)
                .setPriority(compatBuilder.priority);
        for (NotificationCompat.Action action : compatBuilder.actions) {
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(action.iconResId, action.getTitle(), action.actionIntent());
            if (action.getRemoteInputs() != null) {
                for (android.app.RemoteInput input : RemoteInputData.toPlatformArray(action.getRemoteInputs())) {
                    actionBuilder.addRemoteInput(input);
                }
            }
            builder.addAction(actionBuilder.addExtras(action.getExtras()).setAllowGeneratedReplies(action.getAllowGeneratedReplies()).build());
        }
        if (compatBuilder.extras != null) {
            builder.addExtras(compatBuilder.extras);
        }
    }

    @Override
    public Notification.Builder getBuilder() {
        return builder;
    }

    public Notification build() {
        Notification notification = builder.build();
        // Flags such as FLAG_SHOW_LIGHTS that the platform builder has no setter for.
        notification.flags |= compatBuilder.notification.flags;
        return notification;
    }
}
