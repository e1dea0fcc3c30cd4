/*
 * Sugar ORM entity holding a phone number string with an int flag; the one-argument and empty
 * constructors leave flag at its default 0, and the setters change either field later.
 */
package com.talrino.essaco.model;

import com.orm.SugarRecord;

public class userTel extends SugarRecord {

    String tel;
     int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public userTel(String tel, int flag) {
        this.tel = tel;
        this.flag = flag;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public userTel() {
    }

    public userTel(String tel) {
        this.tel = tel;
    }
}
