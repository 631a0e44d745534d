/*
 * Connects the vehicle, voice and common function interfaces to an implementation class loaded at
 * run time from a dex or jar path. build loads FUNC_IMPL_CLASS through a DexClassLoader and
 * constructs it with the Context. Each interface method looks up the same-named method by
 * reflection on every call, invokes it on that object, and maps any failure to a fixed default.
 * Every lookup and invoke outcome is reported through DynamicFuncManager.collectionResult.
 */
package com.autonavi.amapauto.business.deviceadapter.dynamicfunction;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import unnamed.Logger;

/**
 * @ClassName DynamicFuncImplProxy
 */
public class DynamicFuncImplProxy implements IVehicleDynamicFunc, IVoiceDynamicFunc, ICommonDynamicFunc {
    /**
     * The loader must find this name inside the file passed to build, and the class needs a
     * constructor taking a single Context.
     */
    public static final String FUNC_IMPL_CLASS = "com.autonavi.amapauto.business.deviceadapter.dynamicfunction.funcimpl.DynamicFuncImpl";
    public static final String TAG = "DynamicFuncImplProxy";
    /**
     * Both come from the same loader in build. Methods are always resolved on this class and
     * invoked on this object.
     */
    public final Class<?> mDynamicFuncClass;
    public final Object mDynamicFuncObj;

    public DynamicFuncImplProxy(Class<?> cls, Object obj) {
        this.mDynamicFuncClass = cls;
        this.mDynamicFuncObj = obj;
    }

    /**
     * Finds public methods, inherited ones included, by exact name and parameter types. A missing
     * method is logged, reported with code 3 and rethrown, so the calling interface method falls
     * back to its default.
     */
    private Method getMethod(String str, Class<?>... clsArr) throws NoSuchMethodException {
        try {
            return this.mDynamicFuncClass.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            String string = "getMethod " + str + " exception";
            Logger.log("DynamicFuncImplProxy", string, e, new Object[0]);
            DynamicFuncManager.getInstance().collectionResult(3, string, e.getMessage());
            throw e;
        }
    }

    /**
     * Each successful call is reported with code 2. Any failure, including an
     * InvocationTargetException wrapping the target's own exception, is reported with code 3 and
     * rethrown.
     */
    private Object invoke(Method method, Object... objArr) throws IllegalAccessException, InvocationTargetException {
        method.setAccessible(true);
        try {
            Object invoke = method.invoke(this.mDynamicFuncObj, objArr);
            DynamicFuncManager.getInstance().collectionResult(2, "invoke " + method.getName() + " success", "");
            return invoke;
        } catch (Exception e) {
            String string = "invoke " + method.getName() + " exception";
            Logger.log("DynamicFuncImplProxy", string, e, new Object[0]);
            DynamicFuncManager.getInstance().collectionResult(3, string, e.getMessage());
            throw e;
        }
    }

    /**
     * Returns null after reporting code 1 when the files directory is unavailable, the class is
     * not found or construction fails, so callers must check for null. The files directory is the
     * optimized-output directory and the app's class loader is the parent, so shared types such as
     * IAutoProxy resolve to the same classes on both sides.
     */
    public static DynamicFuncImplProxy build(Context context, String str) {
        Class<?> cls;
        Object obj;
        Logger.log("DynamicFuncImplProxy", "build DynamicFuncImpl from {?}", str);
        if (context.getFilesDir() == null) {
            DynamicFuncManager.getInstance().collectionResult(1, "getFilesDir is null", "");
            return null;
        }
        DexClassLoader dexClassLoader = new DexClassLoader(str, context.getFilesDir().getAbsolutePath(), null, context.getClassLoader());
        try {
            cls = dexClassLoader.loadClass(FUNC_IMPL_CLASS);
        } catch (ClassNotFoundException e) {
            Logger.log("DynamicFuncImplProxy", "loadClass DynamicFuncImplProxy exception", e, new Object[0]);
            DynamicFuncManager.getInstance().collectionResult(1, "loadClass exception", e.getMessage());
            return null;
        }
        try {
            obj = cls.getDeclaredConstructor(Context.class).newInstance(context);
        } catch (Exception e2) {
            Logger.log("DynamicFuncImplProxy", "newInstance DynamicFuncImplProxy exception:", e2, new Object[0]);
            DynamicFuncManager.getInstance().collectionResult(1, "newInstance exception", e2.getMessage());
            return null;
        }
        return new DynamicFuncImplProxy(cls, obj);
    }

    @Override
    public void abandonFocus() {
        try {
            // Void methods swallow failures silently here. getMethod or invoke has already logged
            // and reported them.
            invoke(getMethod("abandonFocus", new Class[0]), new Object[0]);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean cleanup() {
        try {
            // A missing method, a thrown exception, or a null or non-Boolean result all reach the
            // catch and yield false.
            return ((Boolean) invoke(getMethod("cleanup", new Class[0]), new Object[0])).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getAudioStreamType() {
        try {
            // A null result fails while unboxing the cast and, like any other failure, yields -1.
            return ((Integer) invoke(getMethod("getAudioStreamType", new Class[0]), new Object[0])).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public int getHeadLampsOn() {
        try {
            return ((Integer) invoke(getMethod("getHeadLampsOn", new Class[0]), new Object[0])).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public int getSystemMaxVolume() {
        try {
            return ((Integer) invoke(getMethod("getSystemMaxVolume", new Class[0]), new Object[0])).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public int getSystemVolume() {
        try {
            return ((Integer) invoke(getMethod("getSystemVolume", new Class[0]), new Object[0])).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public List<String> getUsbUpdataPath() {
        try {
            // The raw List is returned unchecked. null means either that the target returned null
            // or that the call failed.
            return (List) invoke(getMethod("getUsbUpdataPath", new Class[0]), new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int requestFocus(int i, int i2) {
        try {
            // Integer.TYPE requires the target to declare primitive int parameters. Reflection
            // unboxes the boxed arguments.
            return ((Integer) invoke(getMethod("requestFocus", Integer.TYPE, Integer.TYPE), Integer.valueOf(i), Integer.valueOf(i2))).intValue();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void setAutoProxy(IAutoProxy iAutoProxy) {
        try {
            invoke(getMethod("setAutoProxy", IAutoProxy.class), iAutoProxy);
        } catch (RuntimeException e) {
            Logger.log("DynamicFuncImplProxy", "setAutoProxy exception", e, new Object[0]);
        } catch (Exception e2) {
            Logger.log("DynamicFuncImplProxy", "setAutoProxy exception", e2, new Object[0]);
        }
    }

    @Override
    public void setSystemVolume(int i, int i2) {
        try {
            invoke(getMethod("setSystemVolume", Integer.TYPE, Integer.TYPE), Integer.valueOf(i), Integer.valueOf(i2));
        } catch (RuntimeException e) {
            Logger.log("DynamicFuncImplProxy", "setSystemVolume exception", e, new Object[0]);
        } catch (Exception e2) {
            Logger.log("DynamicFuncImplProxy", "setSystemVolume exception", e2, new Object[0]);
        }
    }

    @Override
    public boolean startup() {
        try {
            // DynamicFuncManager.onStartup discards the proxy when this returns false.
            return ((Boolean) invoke(getMethod("startup", new Class[0]), new Object[0])).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }
}
