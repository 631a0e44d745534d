/*
 * Configuration delegate with fixed paths and two keyType mappings. It gives a fixed USB update
 * path and returns one storage path for string keys 40004 and 40005. getCorrectedValue sorts a
 * keyType into an audio range, and getStatusCode shifts keyType ranges into one consecutive run.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class UsbPathConfig extends AfterAssembleDelegateImpl {
    @Override
    public int getCorrectedValue(int keyType) {
        // && binds before ||, so HIGH_RANGE covers 0xA0–0xBE or anything from 0xC8 up; a gap such
        // as 0xBF–0xC7 falls to DEFAULT.
        if(keyType >= 0xA0 && keyType <= 0xBE || keyType >= 0xC8) {
            return AudioType.HIGH_RANGE;
        }

        if(keyType >= 0x41 && keyType <= 0x60) {
            return AudioType.MID_RANGE;
        }

        return AudioType.DEFAULT;
    }

    @Override
    public List<String> getUsbUpdataPath() {
        return Collections.singletonList("/mnt/usbhost");
    }

    @Override
    public String getStringValue(int key) {
        switch(key) {
            case 40004:
            case 40005: {
                return "/storage/emulated/0";
            }
        }

        return super.getStringValue(key);
    }

    @Override
    public int getStatusCode(int keyType) {
        // The two high ranges become one consecutive run: 0xA5 gives 5, 0xBE gives 30 and 0xC8
        // gives 31. 0x61–0x9F shifts down by 0x20, e.g. 0x61 gives 0x41, while 0xA0 is already
        // taken by the first branch. All other values, including 0xBF–0xC7, are returned
        // unchanged.
        if(keyType >= 0xA0 && keyType <= 0xBE) {
            return keyType - 0xA0;
        }

        if(keyType >= 0xC8) {
            return keyType - 0xA9;
        }

        if(keyType >= 0x61 && keyType <= 0xA0) {
            return keyType - 0x20;
        }

        return keyType;
    }
}
