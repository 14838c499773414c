/*
 * Runs an AsyncOperation in the background and delivers its outcome by reflection to methods of a
 * listener object. doInBackground calls runOperation, which turns a thrown Exception into the
 * result value itself. onPostExecute, on the UI thread, checks the result's type and hands it to
 * notifySuccess or notifyError. These scan the listener's public methods for OnSuccess or OnError
 * whose classes list holds the operation's exact runtime class. Nothing is delivered after
 * cancellation or with a null listener.
 */
package com.lorvidex.energy.boost.engine;

import android.os.AsyncTask;

import com.lorvidex.energy.boost.annotation.OnError;
import com.lorvidex.energy.boost.annotation.OnSuccess;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class AnnotationCommonAsyncTask<T> extends AsyncTask<Void, Void, T> {
    private AsyncOperation<T> operation;
    private Object listener;

    @Override
    protected T doInBackground(Void... params) {
        return runOperation(params);
    }

    public AnnotationCommonAsyncTask(AsyncOperation<T> operation, Object listener) {
        this.operation = operation;
        this.listener = listener;
    }

    protected T runOperation(Void... params) {
        T result;

        try {
            result = operation.runAndWait();
        } catch (Exception ex) {
            // Unchecked cast: the exception travels through AsyncTask's single result slot and is
            // told apart by instanceof later. A result that is an Exception but was returned
            // normally is treated as an error too.
            result = (T) ex;
        }
        return result;
    }

    @Override
    public void onPostExecute(T result) {
        if (!isCancelled()) {
            // A null result counts as success and goes through the no-argument path of
            // invokeCallback.
            if (result == null) {
                notifySuccess(null);
            } else if (result instanceof Exception) {
                notifyError((Exception) result);
            } else {
                notifySuccess(result);
            }
        }
    }

    private void notifySuccess(final T result) {
        if (listener != null) {
            ArrayList<Method> methods = findAnnotatedMethods(listener, OnSuccess.class);
            for (Method method : methods) {
                OnSuccess annotation = method.getAnnotation(OnSuccess.class);
                Class<?>[] classes = annotation.classes();
                for (Class<?> callbackClass : classes) {
                    // Matching uses equals on the runtime class, so listing a superclass of the
                    // operation does not match.
                    if (callbackClass.equals(operation.getClass())) {
                        if (result != null) {
                            invokeCallback(method, listener, result);
                        } else {
                            invokeCallback(method, listener, (Object[]) null);
                        }
                        // Returns after the first matching method, so at most one OnSuccess method
                        // runs per result; which one depends on getMethods order, which is
                        // unspecified.
                        return;
                    }
                }
            }
        }
    }

    private void notifyError(Exception result) {
        if (listener != null) {
            ArrayList<Method> methods = findAnnotatedMethods(listener, OnError.class);
            for (Method method : methods) {
                OnError annotation = method.getAnnotation(OnError.class);
                Class<?>[] classes = annotation.classes();
                for (Class<?> callbackClass : classes) {
                    if (callbackClass.equals(operation.getClass())) {
                        // No return here: every OnError method listing the class is invoked, and a
                        // method listing it twice is called twice.
                        invokeCallback(method, listener, result);
                    }
                }
            }
        }
    }

    private void invokeCallback(Method method, Object object, Object result) {
        if (result == null) {
            try {
                // Null arguments suit a no-parameter method; an OnSuccess method that takes a
                // parameter fails with IllegalArgumentException, which is only printed.
                method.invoke(object, (Object[]) null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the callback itself arrive wrapped in
                // InvocationTargetException and are printed, not rethrown.
                e.printStackTrace();
            }
        } else {
            try {
                method.invoke(object, result);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    private ArrayList<Method> findAnnotatedMethods(Object object, Class<?> annotationType) {
        Class<?> c = object.getClass();
        // getMethods returns only public methods, inherited ones included, so annotated non-public
        // listener methods are never found.
        Method[] methods = c.getMethods();
        ArrayList<Method> validMethods = new ArrayList<Method>();
        for (Method method : methods) {
            if (method.isAnnotationPresent((Class<? extends Annotation>) annotationType)) {
                validMethods.add(method);
            }
        }
        return validMethods;
    }
}
