/*
 * Sugar ORM entity storing one SMS body and its time as text; SMSReciever.ProcessMsg creates and
 * saves one for each accepted device message, with the time in epoch milliseconds.
 */
package com.talrino.essaco.model;

import com.orm.SugarRecord;

public class SmsSugarMsg extends SugarRecord<SmsSugarMsg>{
    String msg, time;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public SmsSugarMsg(){}

    public SmsSugarMsg(String msg, String time) {
        this.msg = msg;
        this.time = time;
    }
}
