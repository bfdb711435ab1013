/* Stand-in for the networking library's error: a failed connection, or a response whose status is not 2xx. */
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    public ANError(Throwable cause) {
        super(cause);
        errorCode = 0;
        errorBody = null;
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public String getErrorDetail() {
        // Adds code or cause, unlike the library's bare connectionError or
        // responseFromServerError.
        return errorCode == 0 ? "connectionError: " + getCause() : "responseFromServerError: " + errorCode;
    }

    /** The server's answer to a failed request, or null when none came. */
    public String getErrorBody() {
        return errorBody;
    }
}
