package com.lorvidex.common.exception;

public class SupernovaException extends Exception {

    private Exception cause;

    public boolean hasCause(){
        return cause != null;
    }

    @Override
    public String getMessage() {
        // Prefers the wrapped cause's message when one is set, otherwise its own message.
        return hasCause() ? cause.getMessage() : super.getMessage();
    }
}
