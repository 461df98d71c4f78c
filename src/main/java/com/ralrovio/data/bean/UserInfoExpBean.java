package com.ralrovio.data.bean;

/**
 * Reply of user_info: the user.
 */
public class UserInfoExpBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
