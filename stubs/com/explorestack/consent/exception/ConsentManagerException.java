// Stand-in for the Explorestack consent library's ConsentManagerException: an error code and reason.
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {
    private final int code;
    private final String reason;

    public ConsentManagerException(int code, String reason) {
        super(reason);
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
