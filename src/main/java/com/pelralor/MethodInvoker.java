package com.pelralor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodInvoker {

    public MethodInvoker(Object oTarget, String strMethod) {
        this.target = oTarget;
        this.methodName = strMethod;
        this.paramTypes = new ArrayList();
        this.args = new ArrayList();

        this.targetClass = oTarget != null ? oTarget.getClass() : null;
    }

    public final MethodInvoker makeAccessible() {
        this.accessible = true;
        return this;
    }

    public final Object invoke() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class typeArray[] = new Class[this.paramTypes.size()];
        typeArray = (Class[]) this.paramTypes.toArray(typeArray);

        Method method = ReflectUtil.findMethod(this.targetClass, this.methodName, typeArray);
        if (this.accessible) {
            method.setAccessible(true);
        }
        Object oResult;
        Object param[] = this.args.toArray();
        if (this.isStatic) {
            oResult = method.invoke(null, param);
        } else {
            oResult = method.invoke(this.target, param);
        }
        return oResult;
    }

    private final Object target;
    private final String methodName;
    private List paramTypes;
    private List args;
    private boolean accessible;
    private Class targetClass;
    private boolean isStatic;
}
