package com.lorvidex.confirmed.data.captcha;

import io.reactivex.c.f;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

final class FilePathToStreamMapper implements f {
    private static final FilePathToStreamMapper INSTANCE = new FilePathToStreamMapper();

    private FilePathToStreamMapper() {
    }

    public static f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object t) throws FileNotFoundException {
        return new FileInputStream((String) t);
    }
}
