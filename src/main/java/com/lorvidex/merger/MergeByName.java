package com.lorvidex.merger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MergeByName {

    private static final String TAG = MergeByName.class.getSimpleName();

    /**
     * Copies same-named, non-static fields declared directly on each class; inherited fields are
     * not looked at. Returns the same target.
     */
    public static <T> T copyFields(Object source, T target) throws IllegalAccessException {
        Field[] fieldsS = source.getClass().getDeclaredFields();
        Field[] fieldsT = target.getClass().getDeclaredFields();

        for (Field sourceField : fieldsS) {

            // if field is marked as static then just passby
            if (Modifier.isStatic(sourceField.getModifiers())) {
                continue;
            }

            Field targetField = null;
            for (Field field : fieldsT) {
                if (field.getName().equals(sourceField.getName())) {
                    targetField = field;
                    break;
                }
            }

            // if a matching field found then continue
            if (targetField != null) {

                // if field is not marked as public, then set access true to field
                if (!Modifier.isPublic(sourceField.getModifiers())) {
                    sourceField.setAccessible(true);
                }

                if (!Modifier.isPublic(targetField.getModifiers())) {
                    targetField.setAccessible(true);
                }

                // get sourceField's value
                Object sourceFieldValue = sourceField.get(source);

                // if sourceFieldValue is not null and target field is not assignable from sourceFieldValue, skip it
                if (sourceFieldValue != null && !boxed(targetField.getType()).isAssignableFrom(sourceFieldValue.getClass())) {
                    sourceField.getName();
                    continue;
                }
                targetField.set(target, sourceFieldValue);
            }
        }

        return target;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return Array.get(Array.newInstance(type, 1), 0).getClass();
    }

}
