/*
 * Forwards Android Application lifecycle callbacks to a delegate built by reflection from
 * com.autonavi.amapauto.MapApplication, whose constructor takes this proxy and a Bundle carrying
 * an apply_version flag. In attachBaseContext it first checks whether the current process is the
 * package's ":locationservice" process. Only outside that process does it call DexLoader, and the
 * boolean it returns becomes the flag. It then creates the delegate once under a lock and forwards
 * attachBaseContext to it. Each later callback runs super, finds the same-named method on the
 * delegate through findMethod and invokes it. Failures are logged and swallowed, except in
 * onCreate, and getClassLoader defers to the delegate once the delegate exists.
 */
package com.autonavi.amapauto.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import unnamed.DexLoader;
import unnamed.ProcessUtils;
import unnamed.SdkLog;

/**
 * Application类代理类
 */
public class MapApplicationProxy extends Application {
    /**
     * 日志Tag
     */
    private static final String TAG = "DexTrace.MapApplicationProxy";
    /**
     * APP反射代理
     */
    public Object delegate;
    /**
     * 定位进程名
     */
    public final String[] processNames = new String[1];
    
    /**
     * 生成Application对象
     *
     * @param isVersionApplied 是否版本已应用
     * @return APP代理对象
     */
    public final Object createDelegate(boolean isVersionApplied) {
        // Returns null when the class or its (Application, Bundle) constructor is missing, or when
        // construction throws; the error is only logged.
        Object object = null;
        try {
            // initialize is false, so static initialisers run at newInstance and not at lookup;
            // getClassLoader() here returns the base loader because delegate has not been assigned
            // yet.
            Class<?> androidAutoClass = Class.forName("com.autonavi.amapauto.MapApplication",
                    false, getClassLoader());
            Constructor<?> constructor = androidAutoClass.getConstructor(Application.class, Bundle.class);
            Bundle args = new Bundle();
            args.putBoolean("apply_version", isVersionApplied);
            object = constructor.newInstance(this, args);
        } catch (Throwable e) {
            SdkLog.error(TAG, "create delegate failed", e);
        }
    
        return object;
    }
    
    /**
     * 确保delegate不为空
     *
     * @param isVersionApplied 是否版本已应用
     */
    public final synchronized void ensureDelegate(boolean isVersionApplied) {
        // Assigns only while the field is null, so a null result from a failed creation lets a
        // later call try again; synchronized keeps two callers from building two delegates.
        if (delegate == null) {
            delegate = createDelegate(isVersionApplied);
            SdkLog.debug(TAG, "ensureDelegate  map app " + delegate);
        }
    }
    
    /**
     * 判断是否是debug模式
     */
    public boolean isDebuggable() {
        boolean isDebug = false;
        try {
            ApplicationInfo info = getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception leaves the
            // result false.
            isDebug = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {}
        return isDebug;
    }
    
    /**
     * attachBaseContext
     *
     * @param base 基础Context
     */
    @Override
    public void attachBaseContext(Context base) {
        // super must run first because getApplicationInfo and getPackageName below need the base
        // context.
        super.attachBaseContext(base);
        boolean isDebuggable = isDebuggable();
        Log.i(TAG, "app scene " + isDebuggable);
        SdkLog.setDebuggable(isDebuggable);
        SdkLog.init(this);
        
        boolean isVersionApplied = false;
        // The names must be filled before isInLocationProcess reads them; in the location-service
        // process the loading step is skipped and the flag stays false.
        initProcessNames();
        if (!isInLocationProcess()) {
            isVersionApplied = loadAutonavi();
        }
        try {
            ensureDelegate(isVersionApplied);
            SdkLog.debug(TAG, "app is null  " + (delegate == null));
            // A null delegate makes findMethod throw NullPointerException, which is caught here,
            // so start-up goes on without forwarding.
            Method method = findMethod(delegate, "attachBaseContext", Context.class);
            method.invoke(delegate, base);
            SdkLog.debug(TAG, "attach base context end");
        } catch (Throwable e) {
            SdkLog.error(TAG, "call application method attachBaseContext failed", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 反射获取方法函数，找不到时抛出NoSuchMethodException（未声明）
     *
     * @param boss           委托对象
     * @param methodName     函数名
     * @param parameterTypes 函数参数
     * @return 获取的函数
     */
    public static Method findMethod(Object boss, String methodName, Class<?>... parameterTypes) {
        try {
            Class<?> clazz = boss.getClass();
            Method method;
            // Walks from the runtime class up through its superclasses with getDeclaredMethod, so
            // private and inherited methods are found and the most derived match wins; for
            // example, a method declared only in the delegate's parent class is found on the
            // second pass.
            while (clazz != null) {
                try {
                    method = clazz.getDeclaredMethod(methodName, parameterTypes);
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    return method;
                } catch (NoSuchMethodException e) {
                    clazz = clazz.getSuperclass();
                }
            }
        
            throw new NoSuchMethodException("Method " + methodName + " with parameters " + Arrays.asList(parameterTypes) +
                    " not found in " + boss.getClass());
        } catch (Throwable e) {
            // Rethrows any Throwable unchanged, checked or not; the RuntimeException return type
            // only lets callers write throw so the compiler sees the method end.
            throw sneakyThrow(e);
        }
    }
    
    /**
     * 初始化进程名
     */
    public final void initProcessNames() {
        // Built from the runtime package name; the array holds this single entry.
        processNames[0] = getPackageName() + ":locationservice";
    }
    
    /**
     * 判断是否是定位进程
     */
    public final boolean isInLocationProcess() {
        boolean isLocationProcess = false;
        // Stops at the first name that matches this process; returns false if none matches.
        for (int i = 0; i < processNames.length; i++) {
            isLocationProcess = isCurrentProcess(this, processNames[i]);
            if (isLocationProcess) {
                break;
            }
        }
        return isLocationProcess;
    }
    
    /**
     * 加载定制版本
     */
    public final boolean loadAutonavi() {
        String processSuffix = ProcessUtils.getProcessSuffix(this);
        SdkLog.debug(TAG, processSuffix + " loadAutonavi classloader before " + Process.myPid() + "clasl " + getClassLoader());
        // Its boolean result becomes the apply_version flag passed to the delegate's constructor.
        boolean versionApplied = DexLoader.loadDexesFromAppDir(this);
        SdkLog.debug(TAG, processSuffix + " loadAutonavi classloader after " + Process.myPid() + "clasl " + getClassLoader());
        return versionApplied;
    }
    
    /**
     * 获取类加载器
     */
    @Override
    public ClassLoader getClassLoader() {
        ClassLoader originClassLoader = super.getClassLoader();
        // Before the delegate exists, including during createDelegate, the base loader is
        // returned; afterwards the delegate's getClassLoader(ClassLoader) chooses the loader, and
        // any failure falls back to the base loader.
        if (delegate != null) {
            try {
                Method getClassLoaderMethod = findMethod(delegate, "getClassLoader", ClassLoader.class);
                return (ClassLoader) getClassLoaderMethod.invoke(delegate, originClassLoader);
            } catch (Throwable e) {
                SdkLog.debug(TAG, "get class loader exception " + e.getMessage());
            }
        }
        return originClassLoader;
    }
    
    /**
     * onConfigurationChanged
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // The lookup repeats on every call; any failure, including a null delegate, is logged
            // and swallowed, as in onLowMemory, onTerminate and onTrimMemory.
            Method method = findMethod(delegate, "onConfigurationChanged", Configuration.class);
            method.invoke(delegate, newConfig);
        } catch (Throwable e) {
            SdkLog.error(TAG, "call application method onConfigurationChanged failed", e);
            e.printStackTrace();
        }
    }
    
    /**
     * onCreate
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // findMethod不声明NoSuchMethodException，此处让下面的catch能够编译
            if (false) {
                throw (NoSuchMethodException) null;
            }
            // Unlike the other callbacks, a missing onCreate or one that throws stops start-up
            // with a RuntimeException; a NullPointerException from a null delegate is not among
            // the caught types and also propagates.
            Method method = findMethod(delegate, "onCreate");
            method.invoke(delegate);
        } catch (IllegalAccessException illegalAccessException) {
            SdkLog.error(TAG, "call application method onCreate failed", illegalAccessException);
            illegalAccessException.printStackTrace();
        } catch (NoSuchMethodException noSuchMethodException) {
            SdkLog.error(TAG, "call application method onCreate failed", noSuchMethodException);
            noSuchMethodException.printStackTrace();
            throw new RuntimeException(noSuchMethodException.getMessage());
        } catch (InvocationTargetException invocationTargetException) {
            SdkLog.error(TAG, "call application method onCreate failed", invocationTargetException);
            Throwable targetException = invocationTargetException.getCause();
            // Follows getCause for at most 10 more levels to reach the deepest cause; for example,
            // InvocationTargetException→A→B, where B has no cause, stops at B, and B's stack trace
            // becomes the message.
            int i = 10;
            while (targetException != null && i > 0) {
                Throwable next = targetException.getCause();
                if (next != null) {
                    --i;
                    targetException = next;
                } else {
                    break;
                }
            }
            if (targetException != null) {
                targetException.printStackTrace();
                throw new RuntimeException(Log.getStackTraceString(targetException), targetException);
            } else {
                // Reached only when the InvocationTargetException has no cause at all.
                String err = Log.getStackTraceString(invocationTargetException);
                Log.e("Exception", err);
                throw new RuntimeException(err);
            }
        }
    }
    
    /**
     * 内存较低时调用
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            Method method = findMethod(delegate, "onLowMemory");
            method.invoke(delegate);
        } catch (Throwable e) {
            SdkLog.error(TAG, "call application method onLowMemory failed", e);
            e.printStackTrace();
        }
    }
    
    /**
     * onTerminate
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            Method method = findMethod(delegate, "onTerminate");
            method.invoke(delegate);
        } catch (Throwable e) {
            SdkLog.error(TAG, "call application method onTerminate failed", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 系统消息通知
     *
     * @param level 不同级别
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            Method method = findMethod(delegate, "onTrimMemory", int.class);
            method.invoke(delegate, level);
        } catch (Throwable e) {
            SdkLog.error(TAG, "call application method onTrimMemory failed", e);
            e.printStackTrace();
        }
    }
    
    /**
     * 判断是否当前进程
     *
     * @param context     Context
     * @param processName 进程名称
     */
    public final boolean isCurrentProcess(Context context, String processName) {
        
        int currentPid = Process.myPid();
        
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        
        List<ActivityManager.RunningAppProcessInfo> pids = activityManager.getRunningAppProcesses();
        if (null != pids) {
            for (ActivityManager.RunningAppProcessInfo procInfo : pids) {
                
                // Both the name (compared case-insensitively) and this process's pid must match; a
                // null process list gives false.
                if (procInfo.processName.equalsIgnoreCase(processName) && procInfo.pid == currentPid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 原样抛出异常，不需要声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is and the method
        // never returns normally.
        throw (T) thrown;
    }
}
