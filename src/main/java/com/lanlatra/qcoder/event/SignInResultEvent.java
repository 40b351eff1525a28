package com.lanlatra.qcoder.event;

/**
 * The server's answer to a check-in.
 */
public class SignInResultEvent {
    /**
     * Shown as-is in the scanner's result line.
     */
    public String data;

    public SignInResultEvent(String data) {
        this.data = data;
    }
}
