/*
 * Carries the settings for one live session: several playback addresses, a usersig string, an
 * im_group name, title, introduction and notice texts, and counters such as people_num. Every
 * member is a plain getter or setter, so values come back exactly as set and nothing is validated
 * or derived.
 */
package com.ralrovio.data.bean;

public class LiveUserSignBean {
    /**
     * play, live_ok and pickOut are plain ints with no constants defined here, so what their
     * values mean rests on whoever sets them.
     */
    private int play;
    private String usersig;
    private int live_ok;
    /**
     * Held as a long with no unit stated in the code, and returned unconverted.
     */
    private long starttime;      //直播开始时间
    private String m3u8_url;  //HLS 协议地址
    private String flv_url;  //HTTP 协议地址
    private String live_url;//直播地址
    private String im_group;

    private String title;//直播标题
    /**
     * Introduction and Notification start with capitals, unlike the other fields; their setters
     * assign without this because the lower-case parameter names do not shadow them.
     */
    private String Introduction;//直播简介
    private String Notification;//直播公告
    private String appname;
    private int people_num;
    private int pickOut;
    /**
     * Kept as a String rather than a boolean or int, so callers compare text, not a flag.
     */
    private String is_show_h;
    private String stream_name;

    public String getIs_show_h() {
        return is_show_h;
    }

    public void setIs_show_h(String is_show_h) {
        this.is_show_h = is_show_h;
    }

    public int getPeople_num() {
        return people_num;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
    }

    public int getPickOut() {
        return pickOut;
    }

    public void setPickOut(int pickOut) {
        this.pickOut = pickOut;
    }

    public int getLive_ok() {
        return live_ok;
    }

    public void setLive_ok(int live_ok) {
        this.live_ok = live_ok;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public int getPlay() {
        return play;
    }

    public void setPlay(int play) {
        this.play = play;
    }


    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public String getIm_group() {
        return im_group;
    }

    public void setIm_group(String im_group) {
        this.im_group = im_group;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getFlv_url() {
        return flv_url;
    }

    public void setFlv_url(String flv_url) {
        this.flv_url = flv_url;
    }

    public String getM3u8_url() {
        return m3u8_url;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getStream_name() {
        return stream_name;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }
}
