/*
 * Builds a target instance from values tagged with MergeName in the source objects. For each
 * source, with() gathers annotated field values (walking into nested objects) and then the return
 * values of annotated public methods into the values map, keyed by the annotation value. It then
 * copies each entry into the target's declared field of that name. The map is never cleared, so
 * later sources and later calls on the same instance overwrite earlier keys.
 */
package com.lorvidex.merger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class Merge {

    /**
     * These types are not walked into; String and Void are included alongside the boxed
     * primitives.
     */
    private static final Set<Class<?>> WRAPPER_TYPES = getWrapperTypes();
    Map<String, Object> values = new HashMap<String, Object>();
    /**
     * The set is identity-based, so cyclic or shared references are walked once per source even
     * when equals is overridden.
     */
    private final Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public <T> T with(Class<T> targetClass, Object... objs) {

        for (Object ob : objs) {
            try {
                visited.clear();
                getFieldsWithAnnotation(ob);
                getMethodsWithAnnotation(ob);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        Object mergedObj = null;
        try {
            // Needs an accessible no-argument constructor; on either caught exception the method
            // returns null.
            mergedObj = targetClass.newInstance();
            if (values.size() > 0) {
                // Only fields declared on the target class itself are filled; e.g. a value stored
                // under "id" lands in a field named id, and keys with no such field are ignored.
                for (Field f : mergedObj.getClass().getDeclaredFields()) {
                    if (values.containsKey(f.getName())) {
                        f.setAccessible(true);
                        f.set(mergedObj, values.get(f.getName()));
                    }
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return (T) mergedObj;
    }

    private void getFieldsWithAnnotation(Object obj) throws IllegalAccessException {

        if (obj == null || !visited.add(obj))
            return;

        Field[] fields = obj.getClass().getDeclaredFields();

        for (Field field : fields) {
            for (Annotation annotation : field.getAnnotations())
                if (annotation instanceof MergeName) {

                    field.setAccessible(true);


                        if (obj == null)
                            values.put(((MergeName) annotation).value(), null);
                        else
                            values.put(((MergeName) annotation).value(), field.get(obj));

                }

            // Whether annotated or not, a field holding anything other than a wrapper, String,
            // array or primitive is recursed into, so annotations in nested objects are found.
            if (!isWrapperType(field.getType()) && !field.getType().isArray() && !field.getType().isPrimitive()) {
                //Finde Annotation in eigener Klasse
                field.setAccessible(true);
                getFieldsWithAnnotation(field.get(obj));
            }
        }
    }

    private void getMethodsWithAnnotation(Object obj) throws IllegalAccessException, InvocationTargetException {

        if (obj == null)
            return;

        // getMethods covers public methods, inherited ones included. An annotated method is
        // invoked with no arguments and, since this runs after the field walk, it overrides a
        // field value stored under the same key.
        for (Method method : obj.getClass().getMethods()) {

            for (Annotation annotation : method.getAnnotations())
                if (annotation instanceof MergeName) {
                    method.setAccessible(true);
                    if (obj == null)
                        values.put(((MergeName) annotation).value(), null);
                    else
                        values.put(((MergeName) annotation).value(), method.invoke(obj));
                }
        }

    }

    public static boolean isWrapperType(Class<?> clazz) {
        return WRAPPER_TYPES.contains(clazz);
    }

    private static Set<Class<?>> getWrapperTypes() {
        Set<Class<?>> ret = new HashSet<Class<?>>();
        ret.add(Boolean.class);
        ret.add(Character.class);
        ret.add(Byte.class);
        ret.add(Short.class);
        ret.add(Integer.class);
        ret.add(Long.class);
        ret.add(Float.class);
        ret.add(Double.class);
        ret.add(Void.class);
        ret.add(String.class);
        return ret;
    }
}
