package com.amap.location.common.util;

import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Calls a public static method without arguments by name; throws when the class or method is
     * not there.
     */
    public static Object invokeStaticMethod(String className, String methodName) throws Exception {
        Method method = Class.forName(className).getMethod(methodName);
        return method.invoke(null);
    }
}
