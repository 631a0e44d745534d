/*
 * Turns pushed messages into objects and system notifications. convertUri copies a URI's query
 * parameters into a Send2CarMessage. sendNotification uses buildNotification on API 26 and up,
 * which first registers the "AutoBackgroundService" channel, or buildCompatNotification below
 * that, then passes the result to postNotification. Both builders attach a VIEW intent, and it
 * targets the main map activity with message extras only when actionUri starts with one of two
 * scheme prefixes.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.autonavi.amapauto.user.Send2CarMessage;

public class Send2CarUtils {
  public static Send2CarMessage convertUri(Uri uri) {
    Send2CarMessage send2CarMessage = new Send2CarMessage();
    String strLon = uri.getQueryParameter("lon");
    String strLat = uri.getQueryParameter("lat");
    String strMessageId = uri.getQueryParameter("messageId");
    Logger.log(
        "Send2CarUtils",
        "converUri lat:{?};name:{?};messageid:{?}",
        new Object[] {strLon, strLat, strMessageId});
    // The parsers get 0.0 and 0 as fallbacks, so a missing or unparsable lon, lat or messageId
    // looks the same as a real zero.
    double lon = ByteUtils3.parseDoubleOrDefault(strLon, 0.0);
    double lat = ByteUtils3.parseDoubleOrDefault(strLat, 0.0);
    long lMessageId = ByteUtils3.parseLongOrDefault(strMessageId, 0L);
    // name, address and bizType are copied as raw query values and stay null when the parameter is
    // absent.
    send2CarMessage.name = uri.getQueryParameter("name");
    send2CarMessage.address = uri.getQueryParameter("address");
    send2CarMessage.lon = lon;
    send2CarMessage.lat = lat;
    send2CarMessage.messageId = lMessageId;
    send2CarMessage.bizType = uri.getQueryParameter("bizType");
    Logger.log(
        "Send2CarUtils",
        "converUri end message.name:{?};message.address:{?};message.lon:{?};message.lat:{?};message.messageId:{?};message.bizType:{?}",
        new Object[] {
          send2CarMessage.name,
          send2CarMessage.address,
          Double.valueOf(send2CarMessage.lon),
          Double.valueOf(send2CarMessage.lat),
          Long.valueOf(send2CarMessage.messageId),
          send2CarMessage.bizType
        });
    return send2CarMessage;
  }

  /**
   * Returns null below API 26; sendNotification only calls it on 26 and up.
   */
  public static Notification buildNotification(
      Context context,
      String title,
      String message,
      String messageId,
      String taskId,
      String actionUri) {
    // The channel must exist before a notification is posted to it on API 26+; registering an id
    // that already exists does not add a second channel.
    createNotificationChannel("AutoBackgroundService", true);
    if (Build.VERSION.SDK_INT >= 26) {
      Notification.Builder builder = new Notification.Builder(context, "AutoBackgroundService");
      builder.setAutoCancel(true);
      builder.setContentTitle(title);
      builder.setTicker(message);
      builder.setContentText(message);
      if (Build.VERSION.SDK_INT >= 21) {
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                ResourceUtils.getResources3(), JniContext.getInstance().getLauncherIconId()));
        builder.setSmallIcon(DrawableIds.fy);
      } else {
        builder.setSmallIcon(JniContext.getInstance().getLauncherIconId());
      }
      builder.setDefaults(-1);
      // Without a matching actionUri, the intent carries only the VIEW action, with no target
      // component, extras or data.
      Intent intent = new Intent("android.intent.action.VIEW");
      if (!TextUtils.isEmpty(actionUri)
          && (actionUri.startsWith("androidauto") || actionUri.startsWith("amapauto"))) {
        intent.setClassName(context.getApplicationContext(), "com.autonavi.amapauto.MainMapActivity");
        intent.addFlags(268435456);
        intent.putExtra("key_caller", "value_caller_push");
        intent.putExtra("key_message_id", messageId);
        intent.putExtra("key_task_id", taskId);
        intent.putExtra("key_message", message);
        intent.putExtra("key_title", title);
        intent.setData(Uri.parse(actionUri));
        Logger.log(
            "Send2CarUtils", "getNotifaction_SDK26 actionUri:{?}", new Object[] {actionUri});
      }
      // Request code is always 0, so the system treats PendingIntents whose intents compare equal
      // (same action, data and component; extras ignored) as the same one.
      if (Build.VERSION.SDK_INT >= 31) {
        builder.setContentIntent(
            PendingIntent.getActivity(context, 0, intent, 201326592));
      } else {
        builder.setContentIntent(
            PendingIntent.getActivity(context, 0, intent, 134217728));
      }
      return builder.build();
    }
    return null;
  }

  public static void sendNotification(
      Context context,
      String title,
      String message,
      String messageId,
      String taskId,
      String actionUri) {
    Logger.log(
        "Send2CarUtils",
        "sendNotifaction title:{?};message:{?};messageId:{?};taskId:{?};actionUri:{?}",
        new Object[] {title, message, messageId, taskId, actionUri});
    Notification notification = null;
    // Chooses the builder by API level, so buildNotification's null return for older versions is
    // never reached from here.
    if (Build.VERSION.SDK_INT >= 26) {
      notification =
          buildNotification(context, title, message, messageId, taskId, actionUri);
    } else {
      notification =
          buildCompatNotification(context, title, message, messageId, taskId, actionUri);
    }
    postNotification(notification);
  }

  /**
   * The id is the current time in milliseconds truncated to int, so successive notifications
   * normally get different ids and appear side by side instead of replacing each other.
   */
  public static void postNotification(Notification notification) {
    ((NotificationManager)
            JniContext.getInstance().getContext().getSystemService("notification"))
        .notify((int) System.currentTimeMillis(), notification);
  }

  public static Notification buildCompatNotification(
      Context context,
      String title,
      String message,
      String messageId,
      String taskId,
      String actionUri) {
    // Compat path for API levels below 26; no channel is set or created here.
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setTicker(message);
    notificationBuilder.setContentText(message);
    if (Build.VERSION.SDK_INT >= 21) {
      notificationBuilder.setLargeIcon(
          BitmapFactory.decodeResource(
              ResourceUtils.getResources3(), JniContext.getInstance().getLauncherIconId()));
      notificationBuilder.setSmallIcon(DrawableIds.fy);
    } else {
      notificationBuilder.setSmallIcon(JniContext.getInstance().getLauncherIconId());
    }
    notificationBuilder.setDefaults(-1);
    Intent intent = new Intent("android.intent.action.VIEW");
    if (!TextUtils.isEmpty(actionUri)
        && (actionUri.startsWith("androidauto") || actionUri.startsWith("amapauto"))) {
      intent.setClassName(
          context.getApplicationContext(), "com.autonavi.amapauto.MainMapActivity");
      intent.addFlags(268435456);
      intent.putExtra("key_caller", "value_caller_push");
      intent.putExtra("key_message_id", messageId);
      intent.putExtra("key_task_id", taskId);
      intent.putExtra("key_message", message);
      intent.putExtra("key_title", title);
      intent.setData(Uri.parse(actionUri));
      Logger.log("Send2CarUtils", "getNotifaction actionUri:{?}", new Object[] {actionUri});
    }
    notificationBuilder.setContentIntent(
        PendingIntent.getActivity(
            context,
            0,
            intent,
            Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728));
    return notificationBuilder.build();
  }

  /**
   * Acts only on API 26 and up, where channels exist; the id doubles as the visible name,
   * highImportance picks importance 4 over 0, and lights, vibration and the badge are switched
   * off.
   */
  public static void createNotificationChannel(String channelId, boolean highImportance) {
    NotificationManager notificationManager =
        (NotificationManager)
            JniContext.getInstance().getContext().getSystemService("notification");
    if (notificationManager != null && Build.VERSION.SDK_INT >= 26) {
      NotificationChannel notificationChannel =
          new NotificationChannel(channelId, channelId, highImportance ? 4 : 0);
      notificationChannel.enableLights(false);
      notificationChannel.enableVibration(false);
      notificationChannel.setShowBadge(false);
      notificationManager.createNotificationChannel(notificationChannel);
    }
  }
}
