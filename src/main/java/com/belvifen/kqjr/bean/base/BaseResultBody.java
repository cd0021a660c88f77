package com.belvifen.kqjr.bean.base;

/**
 * The status part of every reply: code 1 is success, msg tells why otherwise.
 */
public class BaseResultBody {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
