package com.wz.common.http;

/**
 * 接口返回的统一外层结构 {code, message, result}.
 * <p>
 * result is kept as text: whatever JSON value the server put there (object, array, boolean,
 * number or string) arrives here as its JSON text, and callers parse it with Json.str2Obj /
 * Json.str2List or compare it with literals such as "[]" and "false". A JSON string value arrives
 * without its quotes.
 * <p>
 * success is not part of the server's answer: HttpSubscriber / CylinderHttpSubscriber set it from
 * code (or status) before handing the object on.
 */
public class RespBase {
    private int code;
    private int status;
    private String message;
    private String result;
    private boolean success;

    public RespBase() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
