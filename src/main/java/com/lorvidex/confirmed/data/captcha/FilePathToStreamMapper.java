/*
 * Stateless shared function that opens a FileInputStream on the path it receives, turning a saved
 * captcha path into a readable stream. A missing file throws FileNotFoundException, which becomes
 * a stream error.
 */
package com.lorvidex.confirmed.data.captcha;

import io.reactivex.functions.Function;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

final class FilePathToStreamMapper implements Function {
    private static final FilePathToStreamMapper INSTANCE = new FilePathToStreamMapper();

    private FilePathToStreamMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object t) throws FileNotFoundException {
        return new FileInputStream((String) t);
    }
}
