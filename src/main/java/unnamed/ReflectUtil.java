/*
 * Reflection helpers. invokeMethod and setFieldValue wrap Method and Field access and print and
 * swallow failures. createMemoryFile uses them to make an android.os.MemoryFile over an existing
 * file descriptor: it writes the instance's mFD, mLength and mAddress fields and maps the
 * descriptor through the class's native_mmap method.
 */
package unnamed;

import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    /**
     * Only a null method raises an exception. Any exception from the reflective call is printed
     * and turns into null, so callers cannot tell a failure from a null return.
     */
    public static Object invokeMethod(Object obj, Method method, Object... args) {
        if (method == null) {
            throw new IllegalArgumentException("methodname can not be null");
        }
        method.setAccessible(true);
        Object obj2 = null;
        try {
            return method.invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
            return obj2;
        }
    }

    /**
     * Class and field names must be non-empty. A lookup, access or type failure is printed and
     * ignored, so the caller is not told the field was left unchanged.
     */
    public static void setFieldValue(String str, Object obj, String str2, Object obj2) {
        if (str == null || str.equals("")) {
            throw new IllegalArgumentException("className can not be null");
        } else if (str2 == null || str2.equals("")) {
            throw new IllegalArgumentException("fieldName can not be null");
        } else {
            try {
                Field field = Class.forName(str).getDeclaredField(str2);
                field.setAccessible(true);
                field.set(obj, obj2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unwraps the descriptor and delegates; a null parcel descriptor is rejected.
     */
    public static MemoryFile createMemoryFile(ParcelFileDescriptor parcelFileDescriptor, int i, int i2, String str) {
        if (parcelFileDescriptor != null) {
            return createMemoryFile(parcelFileDescriptor.getFileDescriptor(), i, i2, str);
        }
        throw new IllegalArgumentException("ParcelFileDescriptor error!");
    }

    /**
     * Builds a real MemoryFile named str with length i, then closes it before its fields are
     * replaced. native_mmap is found by name; if several match, the last one wins. If none is
     * found, invokeMethod throws for the null method and null is returned.
     */
    public static MemoryFile createMemoryFile(FileDescriptor fileDescriptor, int i, int i2, String str) {
        MemoryFile memoryFile = null;
        try {
            memoryFile = new MemoryFile(str, i);
            memoryFile.close();
            Method[] declaredMethods = MemoryFile.class.getDeclaredMethods();
            Method method = null;
            for (int i3 = 0; declaredMethods != null && i3 < declaredMethods.length; i3++) {
                if (declaredMethods[i3].getName().equals("native_mmap")) {
                    method = declaredMethods[i3];
                }
            }
            // The descriptor and length fields are written before mapping, and the mapped address
            // is then written last.
            setFieldValue("android.os.MemoryFile", memoryFile, "mFD", fileDescriptor);
            setFieldValue("android.os.MemoryFile", memoryFile, "mLength", Integer.valueOf(i));
            // The mapped address comes from mapping the given descriptor with length i and mode
            // i2; a null result makes the unboxing throw, and null is returned instead of the
            // partly filled instance.
            setFieldValue("android.os.MemoryFile", memoryFile, "mAddress", Long.valueOf(((Long) invokeMethod(null, method, fileDescriptor, Integer.valueOf(i), Integer.valueOf(i2))).longValue()));
            return memoryFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
