/*
 * A doctor the user recently contacted: name, title, image URL, the last ChatMessage and an unread
 * count.
 */
package com.galnelor.fnc.entity.response;

public class RecentContactDoctor {
    private ChatMessage chat;
    private String doctorName;
    private String doctorTitle;
    private String imgUrl;
    /**
     * Primitive int, so it reads 0 when the field is absent.
     */
    private int unReadNum;

    public ChatMessage getChat() {
        return chat;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getUnReadNum() {
        return unReadNum;
    }
}
