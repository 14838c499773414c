/*
 * Runtime-retained method marker; AnnotationCommonAsyncTask calls the method with the Exception
 * when the operation's exact class appears in classes.
 */
package com.lorvidex.energy.boost.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnError {
    Class<?>[] classes();
}
