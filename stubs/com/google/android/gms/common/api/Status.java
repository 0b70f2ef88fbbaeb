// Stand-in for the Play services Status (only the message-and-code form the review flow uses).
package com.google.android.gms.common.api;

public class Status {
    private final String message;
    private final int code;

    public Status(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getStatusCode() {
        return code;
    }

    public String getStatusMessage() {
        return message;
    }
}
