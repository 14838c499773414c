/*
 * Marks a field or getter whose value ValueInjector copies into the target field whose name equals
 * key().
 */
package com.lorvidex.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is required because ValueInjector finds the annotation through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.METHOD})
public @interface InjectValue {
    /**
     * @return Injection value key
     */
    String key();
}
