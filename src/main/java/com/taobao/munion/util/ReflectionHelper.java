/*
 * Reflection helpers that look up and call methods, read and write fields, and load or build
 * classes by name. The static methods work on a given Class; an instance wraps one target object
 * and resolves members against its runtime class. Lookup and access failures are caught and turned
 * into null or false, so a null result can also mean the method returned null or was void.
 */
package com.taobao.munion.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper {
	private final Object target;
    /**
     * Always the runtime class of target, so members are looked up on the concrete subclass.
     */
    private final Class targetClass;

    /**
     * @param target
     *            The object on which the Field or Method will be invoked
     */
    public ReflectionHelper(Object target) {
        // A null target makes getClass throw NullPointerException.
        this.target = target;
        this.targetClass = target.getClass();
    }

    /**
     * @param className
     *            The class name of the object on which the Field or Method will
     *            be invoked
     */
    public ReflectionHelper(String className) {
        // newInstance2 returns null when the class cannot be loaded or built, and
        // target.getClass() then throws NullPointerException.
        this.target = newInstance2(className);
        this.targetClass = target.getClass();
    }

    /**
     * 基于反射调用静态方法
     * 
     * @param cls 包含该方法的类
     * @param methodName 方法名
     * @param args 参数
     * @return 方法的返回值，失败时为 null
     */
    public static Object invokeStatic(Class cls, String methodName, Object... args) {
        // Parameter types come from the arguments' runtime classes and getMethod needs an exact
        // public match, so a primitive or supertype parameter is never found:
        // invokeStatic(Math.class, "abs", 5) looks for abs(Integer) and returns null. A null
        // argument throws NullPointerException here, outside the try.
        Class[] argtypes = new Class[args.length];
        for (int i = 0; i < argtypes.length; i++) {
            argtypes[i] = args[i].getClass();
        }

        Object obj = null;
        try {
            Method method = cls.getMethod(methodName, argtypes);
            // Exceptions thrown by the called method arrive wrapped in InvocationTargetException
            // and are swallowed too.
            obj = method.invoke(null, args);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return obj;
    }
    
    /**
     * 基于反射调用无参数静态方法
     * 
     * @param cls 包含该方法的类
     * @param objNameNoRetCls 方法名
     * @return 方法的返回值，失败时为 null
     */
    public static Object invokeStaticNoArgs(Class cls, String objNameNoRetCls) {
        Object obj = null;

        try {
            // A null parameter-type array is taken as no parameters; only public methods,
            // inherited ones included, are found.
            Method method = cls.getMethod(objNameNoRetCls, null);
            obj = method.invoke(null);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return obj;
    }

    /**
     * 基于反射获取公共静态变量
     * 
     * @param cls 包含该变量的类
     * @param fieldName 静态变量名
     * @return 变量的值，失败时为 null
     */
    public static Object getStaticField(Class cls, String fieldName) {
        Object obj = null;

        try {
            // getField finds only public fields, inherited ones included. Reading an instance
            // field with a null object throws NullPointerException, which is not among the caught
            // exceptions.
            Field field = cls.getField(fieldName);
            obj = field.get(null);
        } catch (SecurityException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        return obj;
    }


    /**
     * Looks only at fields declared by this exact class, at any access level; null when absent.
     */
    private Field findField(Class clas, String fieldName) {
        Field field = null;
        try {
            field = clas.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
        }

        return field;
    }

    /**
     * Class.forName also initializes the class; null when it cannot be found.
     */
    public static Class loadClass(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
        }

        return clazz;
    }


    /**
     * 基于反射构造类的实例
     * 
     * @param className
     * @return 新实例，失败时为 null
     */
    public static Object newInstance2(String className) {
        // Needs a no-argument constructor the caller can access; without one,
        // InstantiationException or IllegalAccessException is caught and null returned.
        Object obj = null;


        try {
            Class cls = Class.forName(className);
            obj = cls.newInstance();
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        }

        return obj;
    }

    /**
     * 基于反射调用无参数方法
     * 
     * @param methodName
     * @return 方法的返回值，失败时为 null
     */
    public Object invokeNoArgs(String methodName) {
        // Resolved on the runtime class, so a public method inherited from a superclass is found
        // too.
        Object obj = null;
        try {
            Method method = targetClass.getMethod(methodName, null);
            obj = method.invoke(target, null);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return obj;
    }

    /**
     * 基于反射设置字段值，会沿父类查找该字段
     * 
     * @param fieldName
     * @param value
     * @return 是否设置成功
     */
    public boolean setField(String fieldName, Object value) {
        // Walks from the runtime class up through its superclasses and takes the first declaration
        // found, so a subclass field hides a same-named superclass field; the walk ends after
        // Object, whose superclass is null. Access is forced on for the write and turned off
        // again, and a value of the wrong type gives IllegalArgumentException and so false.
        boolean result = true;
        try {
            Class clazz = targetClass;
            Field field = null;

            while (field == null && clazz != null && !clazz.isInterface()) {
                field = findField(clazz, fieldName);
                clazz = clazz.getSuperclass();
            }

            if (field != null) {
                field.setAccessible(true);
                field.set(target, value);
                field.setAccessible(false);
            } else {
                result = false;
            }
        } catch (SecurityException e) {
            result = false;
        } catch (IllegalArgumentException e) {
            result = false;
        } catch (IllegalAccessException e) {
            result = false;
        }

        return result;
    }

    /**
     * Same upward search as setField; null means either no such field or a field holding null.
     */
    public Object getField(String fieldName) {
        Object obj = null;
        try {
            Class clazz = targetClass;
            Field field = null;

            while (field == null && clazz != null && !clazz.isInterface()) {
                field = findField(clazz, fieldName);
                clazz = clazz.getSuperclass();
            }

            if (field != null) {
                field.setAccessible(true);
                obj = field.get(target);
                field.setAccessible(false);

            }
        } catch (SecurityException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }

        return obj;
    }

    /**
     * 基于反射调用带参数方法
     * 
     * @param methodName
     * @param args
     * @return 方法的返回值，失败时为 null
     */
    public Object invoke2(String methodName, Object... args) {
        // Matches parameter types exactly as invokeStatic does, so invoke2("add", 1) finds only an
        // add(Integer) method.
        Class[] argtypes = new Class[args.length];
        for (int i = 0; i < argtypes.length; i++) {
            argtypes[i] = args[i].getClass();
        }

        Object obj = null;
        try {
            Method method = targetClass.getMethod(methodName, argtypes);
            obj = method.invoke(target, args);
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return obj;
    }
}
