/*
 * Carries a code, a message and an untyped data payload, all read-only here.
 */
package com.renrovan.popchat.entitys;

public class VtbBaseResult {
    private int code;
    private String msg;
    /**
     * Callers must cast this Object to the shape they expect.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
