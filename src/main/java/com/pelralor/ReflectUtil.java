package com.pelralor;

import java.lang.reflect.Method;

public final class ReflectUtil {

    public static Method findMethod(Class oClass, String strMethod, Class... paramTypes) throws NoSuchMethodException {
        while (oClass != null) {
            try {
                return oClass.getDeclaredMethod(strMethod, paramTypes);
            } catch (NoSuchMethodException ex) {
                oClass = oClass.getSuperclass();
            }
        }
        throw new NoSuchMethodException();
    }
}
