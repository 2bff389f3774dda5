package com.pelralor;

import java.lang.reflect.Method;

public final class ReflectUtil {

    public static Method findMethod(Class type, String methodName, Class... paramTypes) throws NoSuchMethodException {
        while (type != null) {
            try {
                return type.getDeclaredMethod(methodName, paramTypes);
            } catch (NoSuchMethodException ex) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchMethodException();
    }
}
