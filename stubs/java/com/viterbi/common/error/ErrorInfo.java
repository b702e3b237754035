// Stand-in for the vendor framework's error info (com.viterbi.common), written for this project.
package com.viterbi.common.error;

public class ErrorInfo {

    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
