/*
 * Static tables of voice-related function implementations, grouped by kind and collected in
 * allFuncs. They hold a default focus handle, two audio-focus handlers, three audio-attribute
 * builders, one system-volume accessor and one stream-type accessor. Items backed by
 * DynamicFuncManager report isEnabled only when that manager reports it is available, and they
 * forward each call to its implementation proxy; every other item is always enabled. The class
 * only declares these arrays and picks no item itself, so any code that indexes them depends on
 * the order within each array and within allFuncs.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

import com.autonavi.amapauto.business.deviceadapter.dynamicfunction.DynamicFuncManager;

public class FuncGroups extends BaseFuncs {
    /**
     * Each getFocusHandle call builds a new WavMediaPlayer, so every caller gets its own player
     * instead of a shared one.
     */
    public static final FuncItem[] defaultFuncs = new FuncItem[]{new VoiceFuncGroup.FocusHandleFunc() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public StatusListener3 getFocusHandle() {
            return new WavMediaPlayer();
        }
    }};
    /**
     * The first entry returns 1 for every request without consulting any service, and its release
     * does nothing. The second entry hands request and abandon to the dynamic proxy.
     */
    public static final FuncItem[] focusFuncs = new FuncItem[]{new VoiceFuncGroup.AudioFocusFunc() {
        @Override
        public int requestFocus(int i, int i2) {
            return 1;
        }

        @Override
        public void release() {
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }, new VoiceFuncGroup.AudioFocusFunc() {
        @Override
        public int requestFocus(int i, int i2) {
            return DynamicFuncManager.getInstance().getImplProxy().requestFocus(i, i2);
        }

        @Override
        public void release() {
            DynamicFuncManager.getInstance().getImplProxy().abandonFocus();
        }

        @Override
        public boolean isEnabled() {
            return DynamicFuncManager.getInstance().isAvailable();
        }
    }};
    public static final FuncItem[] audioAttrFuncs = new FuncItem[]{new VoiceFuncGroup.AudioAttributesFunc() {
        @Override
        public android.media.AudioAttributes attributesFor(int i, android.media.AudioAttributes audioAttributes) {
            // AudioAttributes.Builder does not exist below API level 21, so on older levels the
            // caller's attributes are returned unchanged.
            if (Build.VERSION.SDK_INT >= 21) {
                return new AudioAttributes.Builder().setUsage(12).setContentType(2).build();
            }
            return audioAttributes;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }, new VoiceFuncGroup.AudioAttributesFunc() {
        // Uses the same usage as the first entry but a different content type. Like the first
        // entry, it ignores the int argument.
        @Override
        public android.media.AudioAttributes attributesFor(int i, android.media.AudioAttributes audioAttributes) {
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                builder.setUsage(12);
                builder.setContentType(1);
                return builder.build();
            }
            return audioAttributes;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }, new VoiceFuncGroup.AudioAttributesFunc() {
        @Override
        public android.media.AudioAttributes attributesFor(int i, android.media.AudioAttributes audioAttributes) {
            if (Build.VERSION.SDK_INT >= 21) {
                // Only this entry reads the int argument: 1 gives usage 5 with content type 4, and
                // any other value, such as 0, gives usage 12 with content type 20.
                return i == 1 ? new AudioAttributes.Builder().setUsage(5).setContentType(4).build() : new AudioAttributes.Builder().setUsage(12).setContentType(20).build();
            }
            return audioAttributes;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }};
    public static final FuncItem[] volumeFuncs = new FuncItem[]{new VoiceFuncGroup.SystemVolumeFunc() {
        @Override
        public boolean isEnabled() {
            return DynamicFuncManager.getInstance().isAvailable();
        }

        @Override
        public int getSystemMaxVolume() {
            // Each read or write through the proxy is logged with its value, so volume changes can
            // be traced in the logs.
            int systemMaxVolume = DynamicFuncManager.getInstance().getImplProxy().getSystemMaxVolume();
            Logger.log("ISystemVolumeFunc", "getSystemMaxVolume, value={?}", new Object[]{Integer.valueOf(systemMaxVolume)});
            return systemMaxVolume;
        }

        @Override
        public void setSystemVolume(int i, int i2) {
            Logger.log("ISystemVolumeFunc", "setSystemVolume value:{?}, flag:{?}", new Object[]{Integer.valueOf(i), Integer.valueOf(i2)});
            DynamicFuncManager.getInstance().getImplProxy().setSystemVolume(i, i2);
        }

        @Override
        public int getSystemVolume() {
            int systemVolume = DynamicFuncManager.getInstance().getImplProxy().getSystemVolume();
            Logger.log("ISystemVolumeFunc", "getSystemVolume, value={?}", new Object[]{Integer.valueOf(systemVolume)});
            return systemVolume;
        }
    }};
    public static final FuncItem[] streamTypeFuncs = new FuncItem[]{new VoiceFuncGroup.AudioStreamTypeFunc() {
        @Override
        public boolean isEnabled() {
            return DynamicFuncManager.getInstance().isAvailable();
        }

        @Override
        public int getAudioStreamType() {
            int audioStreamType = DynamicFuncManager.getInstance().getImplProxy().getAudioStreamType();
            Logger.log("IAudioStreamType", "getAudioStreamType, value={?}", new Object[]{Integer.valueOf(audioStreamType)});
            return audioStreamType;
        }
    }};
    /**
     * Five groups in a fixed order: default, focus, attributes, volume and stream type.
     */
    public static final FuncItem[][] allFuncs = new FuncItem[][]{defaultFuncs, focusFuncs, audioAttrFuncs, volumeFuncs, streamTypeFuncs};
}
