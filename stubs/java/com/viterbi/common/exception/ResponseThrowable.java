// Stand-in for the vendor framework's request error type (com.viterbi.common), written for this project.
package com.viterbi.common.exception;

public class ResponseThrowable extends Exception {

    public final int code;
    public final String message;

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
