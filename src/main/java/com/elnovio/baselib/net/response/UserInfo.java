/*
 * Gson fills it from the login, register and user-info answers, and also from the stored JSON that
 * ContextConfigs.getUserInfo parses on each call.
 */
package com.elnovio.baselib.net.response;

/** The signed-in user, as the server sends it and as it is stored under "USER_INFO". */
public class UserInfo {
    private String userInfoId;
    /**
     * Sent as the token field of the form and multipart requests.
     */
    private String token;
    private String userPhone;
    private String userName;
    /** "0" male, "1" female. */
    private String gender;
    private String userImg;
    private String receivingName;
    private String receivingPhone;
    /** region + " " + details */
    private String receivingAddress;

    public String getUserInfoId() {
        return userInfoId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Changes only this object. Because getUserInfo parses storage afresh on every call, the new
     * token is seen there only after this object's JSON is put again under "USER_INFO".
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }
}
