package com.renvitec.dd2002.net;

/**
 * The server's reply: code 0 and data on success, else an error code and msg.
 */
public class DataResponse<T> {
    private int code;
    private String msg;
    private T data;

    /**
     * Used for errors made on the client; data stays null.
     */
    public DataResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Only code 0 counts; -1 is the reply HttpUtils makes for a network failure.
     */
    public boolean success() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The data on success, else (or when the server sent none) the fallback.
     */
    public T getDataOr(T fallback) {
        // A success with no data also gives the fallback.
        return success() && data != null ? data : fallback;
    }
}
