/*
 * Static helpers that look up and call methods by reflection, turning each failure into a null
 * return instead of an exception.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    @Nullable
    public static Object invokeMethod(@Nullable Object instance, Method method, Object... args) {
        try {
            return method.invoke(instance, args);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            return clazz.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Nullable
    public static Method findMethodByClassName(String className, String methodName, Class<?>... parameterTypes) {
        try {
            return findMethod(Class.forName(className), methodName, parameterTypes);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
