package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxError: an error code and message. NO_FILL is the answer of an ad service with no ad. */
public class MaxError {
    public static final int NO_FILL = 204;
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static MaxError noFill() {
        return new MaxError(NO_FILL, "No Fill");
    }
}
