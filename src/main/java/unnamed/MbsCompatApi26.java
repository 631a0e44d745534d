/*
 * Bridges the framework MediaBrowserService child loading to a callback that returns items as
 * parcels. onLoadChildren wraps the framework Result in ResultCompat and hands it to the
 * ChildrenLoader. ResultCompat writes the flags into the Result by reflection, rebuilds each
 * parcel as a MediaItem and sends the list. The reflected field is looked up once when the class
 * loads.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MbsCompatApi26 {
   // Result.mFlags, written via reflection to pass result flags
   public static Field flagsField;

   public static Object createBrowserService(Context context, MbsCompatApi26.ChildrenLoader callback) {
      return new MbsCompatApi26.MbsServiceImpl(context, callback);
   }

   static {
      try {
         flagsField = MediaBrowserService.Result.class.getDeclaredField("mFlags");
         flagsField.setAccessible(true);
      } catch (NoSuchFieldException e) {
         // If the field is absent, the warning is logged and flagsField stays null.
         Log.w("MBSCompatApi26", e);
      }

   }

   public static class ResultCompat {
      public MediaBrowserService.Result result;

      public ResultCompat(MediaBrowserService.Result result) {
         this.result = result;
      }

      /**
       * Flags are written before sending; an IllegalAccessException is only logged and the items
       * are still sent.
       */
      public void sendResult(List<Parcel> result, int flags) {
         try {
            MbsCompatApi26.flagsField.setInt(this.result, flags);
         } catch (IllegalAccessException e) {
            Log.w("MBSCompatApi26", e);
         }

         this.result.sendResult(this.toMediaItems(result));
      }

      /**
       * Null input gives null. Each parcel is rewound to position 0 so reading starts at its first
       * byte, then recycled, so callers must not use the parcels after sending.
       */
      public List<MediaBrowser.MediaItem> toMediaItems(List<Parcel> parcels) {
         if (parcels == null) {
            return null;
         } else {
            List<MediaBrowser.MediaItem> items = new ArrayList();
            Iterator iterator = parcels.iterator();

            while(iterator.hasNext()) {
               Parcel parcel = (Parcel)iterator.next();
               parcel.setDataPosition(0);
               items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
               parcel.recycle();
            }

            return items;
         }
      }
   }

   public interface ChildrenLoader extends MediaBrowserHelper.ServiceCallback {
      void loadChildren(String parentId, MbsCompatApi26.ResultCompat result, Bundle options);
   }

   public static class MbsServiceImpl extends MediaBrowserHelper.ServiceAdapter {
      public MbsServiceImpl(Context context, MbsCompatApi26.ChildrenLoader callback) {
         super(context, callback);
      }

      @Override
      public void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
         // Gives the options bundle a class loader before it reaches the loader callback.
         MediaSessionCompat.ensureClassLoader(options);
         ((MbsCompatApi26.ChildrenLoader)this.callback).loadChildren(parentId, new MbsCompatApi26.ResultCompat(result), options);
      }
   }
}
