/*
 * Models one square post as deserialized by Gson. Scalar fields arrive as Strings and ifzan as an
 * int; the author is a UserInfoBean, replies are a list of CommentEntity, and is_new is a nested
 * IsNew object. Most fields are bound to payload keys through @SerializedName, while isLong and
 * textLines carry no annotation and are changed in this class only through their setters. Nothing
 * here derives a value except IsNew.isMengxin, which turns an int code into a boolean.
 */
package com.zalsalix.cokelive.entity.square;

import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.entity.UserInfoBean;

import java.util.List;

public class SquareListEntity {

    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("deletetime")
    private String deletetime;
    @SerializedName("describe")
    private String describe;
    @SerializedName("img")
    private String img;
    @SerializedName("area")
    private String area;
    @SerializedName("property")
    private String property;
    /**
     * Coordinates arrive as text here, so a caller needing numbers must parse them and handle null
     * when the key is absent.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lon")
    private String lon;
    @SerializedName("video")
    private String video;
    @SerializedName("audio")
    private String audio;
    @SerializedName("zan")
    private String zan;
    /**
     * ifzan is an int and stays 0 when the key is missing, unlike the String zan beside it.
     */
    @SerializedName("ifzan")
    private int ifzan;
    @SerializedName("comment")
    private String comment;
    @SerializedName("user")
    private UserInfoBean user;
    /**
     * Gson builds each element as a CommentEntity. The list is null, not empty, when the payload
     * lacks commentList.
     */
    @SerializedName("commentList")
    private List<CommentEntity> commentList;
    @SerializedName("show_area")
    private String show_area;

    /**
     * Payload key is_new holds an object, which is parsed into IsNew. When the key is absent,
     * getIsNew() returns null, so check it before calling isMengxin().
     */
    @SerializedName("is_new")
    private IsNew isNew;

    /**
     * Starts false and carries no annotation; setLong is the only code in this class that changes
     * it.
     */
    private boolean isLong = false;

    @SerializedName("text")
    private String text;

    /**
     * textLines defaults to 0 and, like isLong, is not bound to a payload key by annotation.
     */
    private int textLines;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(String deletetime) {
        this.deletetime = deletetime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public int getIfzan() {
        return ifzan;
    }

    public void setIfzan(int ifzan) {
        this.ifzan = ifzan;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    public String getShow_area() {
        return show_area;
    }

    public void setShow_area(String show_area) {
        this.show_area = show_area;
    }

    public IsNew getIsNew() {
        return isNew;
    }

    public void setIsNew(IsNew isNew) {
        this.isNew = isNew;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setLong(boolean aLong) {
        isLong = aLong;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextLines() {
        return textLines;
    }

    public void setTextLines(int textLines) {
        this.textLines = textLines;
    }

    /**
     * Nested object whose own is_new key is read into the int isMengxin; getIsNew and setIsNew
     * read and write that same int.
     */
    public static class IsNew {
        @SerializedName("is_new")
        private int isMengxin;
        /**
         * newThumb comes from the key new_thumb and does not depend on the isMengxin value.
         */
        @SerializedName("new_thumb")
        private String newThumb;

        /**
         * True only for 1. For {"is_new":1} this returns true, while 0, 2 or a missing key, which
         * leaves the int at 0, give false.
         */
        public boolean isMengxin() {
            return isMengxin == 1;
        }

        public int getIsNew() {
            return isMengxin;
        }

        public String getNewThumb() {
            return newThumb;
        }

        public void setIsNew(int isMengxin) {
            this.isMengxin = isMengxin;
        }

        public void setNewThumb(String newThumb) {
            this.newThumb = newThumb;
        }
    }

}
