/*
 * Holds the data needed to show one emoji for a user on a seat: the uid, seatId, emojiId and link.
 * It has no Gson annotations, and its only constructor takes all four values in the order uid,
 * seatId, emojiId, link, which differs from the field declaration order, so callers must follow
 * that order. The fields stay mutable through the setters.
 */
package com.zalsalix.cokelive.entity;

/**
 * <p>描述：显示表情实体<p>
 */
public class ShowEmojiBean {

    /**
     * *表情链接
     */
    private String link;

    /**
     * *表情id
     */
    private String emojiId;
    /**
     * *用户id
     */
    private String uid;

    /***
     * *座位id
     */
    private String seatId;
    public ShowEmojiBean(String uid, String seatId, String emojiId, String link) {
        this.uid = uid;
        this.seatId = seatId;
        this.emojiId = emojiId;
        this.link = link;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public String getLink() {
        return link;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getUid() {
        return uid;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
