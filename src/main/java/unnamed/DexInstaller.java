package unnamed;

import android.app.Application;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts downloaded dex files in front of the app's own classes: their elements are made by the
 * loader's DexPathList and placed ahead of its dexElements, so a class in them wins.
 */
public class DexInstaller {

    public static boolean install(Application application, PathClassLoader loader, File optimizedDir, ArrayList<File> dexFiles) throws Exception {
        Object pathList = findField(loader.getClass(), "pathList").get(loader);
        Field elementsField = findField(pathList.getClass(), "dexElements");
        Method makeDexElements = pathList.getClass().getDeclaredMethod("makeDexElements",
                List.class, File.class, List.class, ClassLoader.class);
        makeDexElements.setAccessible(true);
        ArrayList<IOException> suppressed = new ArrayList<>();
        Object[] added = (Object[]) makeDexElements.invoke(null, dexFiles, optimizedDir, suppressed, loader);
        Object[] current = (Object[]) elementsField.get(pathList);
        Object[] joined = (Object[]) Array.newInstance(current.getClass().getComponentType(), added.length + current.length);
        System.arraycopy(added, 0, joined, 0, added.length);
        System.arraycopy(current, 0, joined, added.length, current.length);
        elementsField.set(pathList, joined);
        for (IOException e : suppressed) {
            SdkLog.logError(DexLoader.logTag, "make dex element failed", e);
        }
        return added.length > 0 && suppressed.isEmpty();
    }

    public static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + clazz);
    }
}
