/*
 * Reports fuel level and remaining range, taken from a service model or from intent extras, and
 * delivers them as a ResponseOilVolume model or as a native level notification depending on the
 * running version. When channel setting 30030 holds a non-negative alarm mileage, both paths
 * ignore the percentage. In that case they decide the warning only by whether a known mileage is
 * below that threshold.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.service.ResponseOilVolume;

public class OilStatusAction extends BaseProtocolAction {
   public float percent;
   public int state;
   public int mileage;
   public int customState;

   public OilStatusAction() {
   }

   public OilStatusAction(ResponseOilVolume volume) {
      this.percent = volume.getPercent();
      // Mileage is truncated to an int.
      this.mileage = (int)volume.getMileage();
      this.state = volume.getState();
      this.customState = volume.getCustomState();
   }

   public OilStatusAction(Intent intent) {
      // Absent extras default to -1 for percent, state and mileage, and to 0 for the custom state.
      this.percent = intent.getFloatExtra("EXTRA_OIL_PCT", -1.0F);
      Logger.log("OilStatusAction", "float mPercent:{?}", new Object[]{this.percent});
      this.state = intent.getIntExtra("EXTRA_OIL_STATE", -1);
      this.mileage = intent.getIntExtra("EXTRA_OIL_MILEAGE", -1);
      this.customState = intent.getIntExtra("EXTRA_OIL_CUSTOM_STATE", 0);
   }

   @Override
   public void doAction() {
      Logger.log("OilStatusAction", "mPercent={?},mState={?}, mMileage={?}, mCustomState={?}", new Object[]{this.percent, this.state, this.mileage, this.customState});
      int oilAlarmMileage;
      if (AutoVersion.isAtLeast480()) {
         ResponseOilVolume volume = new ResponseOilVolume();
         oilAlarmMileage = ChannelManager.getSharedInstance().getIntValue(30030);
         Logger.log("OilStatusAction", "oilAlarmMileage={?}", new Object[]{oilAlarmMileage});
         if (oilAlarmMileage > -1) {
            // A mileage of -1 means unknown and never triggers the warning state.
            if (this.mileage > -1 && this.mileage < oilAlarmMileage) {
               volume.setState(1);
            } else {
               volume.setState(0);
            }

            // Whenever the alarm mileage applies, the percentage is reported as -1 and the custom
            // state as 0.
            volume.setCustomState(0);
            volume.setPercent(-1.0F);
         } else {
            volume.setCustomState(this.customState);
            volume.setPercent(this.percent);
            volume.setState(this.state);
         }

         volume.setMileage(this.mileage);
         this.sendModel(volume);
      } else {
         // Custom states 1 and 2 map directly to levels 7 and 6, with no percent or mileage.
         if (this.customState == 1) {
            AndroidProtocolExe.nativeOilStatusNotify(7, -1.0F, -1.0F);
         } else {
            if (this.customState == 2) {
               AndroidProtocolExe.nativeOilStatusNotify(6, -1.0F, -1.0F);
            } else {
               oilAlarmMileage = ChannelManager.getSharedInstance().getIntValue(30030);
               Logger.log("OilStatusAction", "oilAlarmMileage={?}", new Object[]{oilAlarmMileage});
               int level;
               if (oilAlarmMileage > -1) {
                  // An alarm mileage is configured: warn by remaining range only
                  if (this.mileage > -1 && this.mileage < oilAlarmMileage) {
                     level = 7;
                  } else {
                     level = 0;
                  }

                  this.percent = -1.0F;
               } else {
                  // The percent arrives on a 0 to 100 scale and becomes a fraction; for example 20
                  // becomes 0.2, which lies in (0.125, 0.25] and gives level 1.
                  this.percent /= 100.0F;
                  // Any positive state treats the tank as empty, which leads to level 3.
                  if (this.state > 0) {
                     this.percent = 0.0F;
                  }

                  if (this.percent > 0.25F) {
                     level = 0;
                  } else if (this.percent > 0.125F) {
                     level = 1;
                  } else if (this.percent > 0.1F) {
                     level = 2;
                  } else if (this.percent >= 0.0F) {
                     level = 3;
                  } else {
                     // Negative fractions, such as the -1 intent default scaled to -0.01, report
                     // level 0.
                     level = 0;
                  }
               }

               // Mileage is widened to float for the native call.
               AndroidProtocolExe.nativeOilStatusNotify(level, this.mileage, this.percent);
            }

         }
      }
   }
}
