package com.lorvidex.confirmed.data.vo.app;

/**
 * Body of the app feedback call: the sender's e-mail and the message.
 */
public class FeedbackVO {

    public String email;
    public String message;
}
