package com.lorvidex.confirmed.data.exceptions;

/** The device is rooted. */
public class RootedDeviceException extends Exception {

    public RootedDeviceException() {
        super("The device is rooted.");
    }
}
