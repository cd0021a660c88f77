package com.belvifen.kqjr.bean.valueobject;

/**
 * A reply that carries only its status, code 1 being success.
 */
public class NewBaseResultBody {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
