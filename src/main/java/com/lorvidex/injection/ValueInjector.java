/*
 * Builds an object of a requested class by copying values from annotated members of source objects
 * into its fields by name. instantiate first gathers, per source, the @InjectValue fields found by
 * a recursive walk of its object graph and the results of annotated public methods, keyed by the
 * annotation's key; it then creates the target with its no-argument constructor and sets each
 * declared field whose name matches a key. A later source overwrites an equal key.
 */
package com.lorvidex.injection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class ValueInjector {

    /**
     * Shared by all instantiate calls on this injector and never cleared, so keys from earlier
     * calls carry over.
     */
    Map<String, Object> values = new HashMap<>();

    /**
     * Identity-based set of the objects on the current recursion path, so equals overrides cannot
     * hide a cycle.
     */
    private final Set<Object> visiting = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    // Collects the annotated values of all given instances and copies them into
    // the same-named fields of a new instance of classType.
    public <T> T instantiate(Class<T> classType, Object... instances) {
        for (Object instance : instances) {
            try {
                // Fields are collected before methods, so an annotated method wins over an
                // annotated field with the same key from the same source.
                collectAnnotatedFields(instance);
                collectAnnotatedMethods(instance);

            } catch (IllegalAccessException e) {
                // A reflection failure is printed and the loop moves to the next source, keeping
                // whatever was already collected.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        Object instantiatedObject = null;

        try {
            // Needs an accessible no-argument constructor; if construction fails the exception is
            // printed and null is returned.
            instantiatedObject = classType.newInstance();

            if (values.size() > 0) {
                // Only fields declared by the target class itself are set, not inherited ones.
                Field[] interFields = instantiatedObject.getClass().getDeclaredFields();
                for (Field interField : interFields) {
                    if (values.containsKey(interField.getName())) {
                        interField.setAccessible(true);
                        Object value = values.get(interField.getName());
                        // A String bound for an int or Integer field is parsed, e.g. "42" becomes
                        // 42; a non-numeric string makes parseInt throw NumberFormatException out
                        // of instantiate.
                        if ((interField.getType().isAssignableFrom(Integer.class) || interField.getType() == int.class) && value != null && value.getClass().equals(String.class)) {
                            interField.set(instantiatedObject, Integer.parseInt((String) value));
                        } else {
                            // Any other type mismatch, or null for a primitive field, makes
                            // Field.set throw IllegalArgumentException, which is not caught here.
                            interField.set(instantiatedObject, value);
                        }
                    }
                }
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return (T) instantiatedObject;
    }

    private void collectAnnotatedFields(Object injectable) throws IllegalAccessException {
        if (injectable != null) {
            // Only the object's own declared fields are read, so annotated fields of superclasses
            // are not collected.
            Field[] fields = injectable.getClass().getDeclaredFields();

            for (Field field : fields) {
                Annotation[] annotations = field.getAnnotations();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof InjectValue) {
                        field.setAccessible(true);
                        if (injectable == null) {
                            values.put(((InjectValue) annotation).key(), null);
                        } else {
                            values.put(((InjectValue) annotation).key(), field.get(injectable));
                        }
                    }
                }
                // Strings, wrappers, arrays and primitives end the descent. Any other field's
                // value is searched recursively, and a null value stops there. Static fields and
                // objects already on the current path are not searched again.
                if (!isWrapperType(field.getType()) && !field.getType().isArray() && !field.getType().isPrimitive()
                        && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object child = field.get(injectable);
                    // The parent stays on the path only while its child is searched, so an object
                    // reached again by another route is searched again; only a child that is
                    // itself on the path is skipped.
                    visiting.add(injectable);
                    try {
                        if (!visiting.contains(child)) {
                            collectAnnotatedFields(child);
                        }
                    } finally {
                        visiting.remove(injectable);
                    }
                }
            }
        }
    }

    private void collectAnnotatedMethods(Object injectable) throws IllegalAccessException, InvocationTargetException {
        if (injectable != null) {
            // getMethods lists public methods, inherited ones included; each annotated method is
            // invoked with no arguments, so one that needs parameters throws.
            Method[] methods = injectable.getClass().getMethods();

            for (Method method : methods) {
                Annotation[] annotations = method.getAnnotations();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof InjectValue) {
                        method.setAccessible(true);
                        if (injectable == null) {
                            values.put(((InjectValue) annotation).key(), null);
                        } else {
                            // Methods are read only on each top-level source, never on objects
                            // reached by the field walk.
                            values.put(((InjectValue) annotation).key(), method.invoke(injectable, null));
                        }
                    }
                }
            }
        }
    }

    /**
     * Types whose fields end the recursive walk; String and Void sit alongside the primitive
     * wrappers.
     */
    private static final Set<Class<?>> WRAPPER_TYPES = buildWrapperTypes();

    public static boolean isWrapperType(Class<?> clazz) {
        return WRAPPER_TYPES.contains(clazz);
    }

    private static Set<Class<?>> buildWrapperTypes() {
        Set<Class<?>> ret = new HashSet<>();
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
