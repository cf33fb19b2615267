/*
 * Generic reply envelope that Gson fills from the server's JSON. code starts at the success value,
 * so a response built in code without setting it counts as successful. getMsg and getMessage both
 * return message.
 */
package com.base.entity;

import java.io.Serializable;

/**
 * The server's reply envelope: {"code":"0","message":"…","data":…}. Code "0"
 * (Constants.RESPONSE_CODE_OK) is success; data holds the payload (lists are JSON arrays).
 * A response the app builds itself (ZPTReportsPresenter's cached period lists) holds only data: a success.
 */
public class HttpResponse<T> implements Serializable {
    public String code = com.Constants.RESPONSE_CODE_OK;
    public String message;
    public T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Same as getMessage.
     */
    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
