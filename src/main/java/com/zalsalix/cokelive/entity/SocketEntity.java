/*
 * Models one socket payload as Gson reads it: a return code and message, plus a list of MsgBean
 * entries. Each entry carries a method name, a nested CtBean with sender fields, ids, action and
 * message-type codes, and a MessageEntity body. The static objectFromData is the entry point that
 * turns a raw JSON string into the whole tree in one Gson pass. The nested beans have their own
 * objectFromData, but those are instance methods. Every field is a String or a nested object, so
 * absent JSON keys stay null and callers must check before use.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.agora.model.MessageEntity;

import java.util.List;

public class SocketEntity {

    /**
     * msg : [{"_method_":"SendMsg","ct":{"id":"","avatar":"","level":"1","user_nicename":""},"uid":"","uname":"","action":"79","msgtype":"0","message":{}}]
     * retcode : 200
     * retmsg : ok
     */

    @SerializedName("retcode")
    private String retcode;
    @SerializedName("retmsg")
    private String retmsg;
    /**
     * Holds the entries of the msg array in JSON order; it stays null, not empty, when the key is
     * missing.
     */
    @SerializedName("msg")
    private List<MsgBean> msg;

    /**
     * Parses the full payload with a fresh Gson instance; Gson returns null for null input and
     * throws JsonSyntaxException when the text does not fit this shape.
     */
    public static SocketEntity objectFromData(String str) {

        return new Gson().fromJson(str, SocketEntity.class);
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public String getRetcode() {
        return retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public static class MsgBean {
        /**
         * _method_ : SendMsg
         * ct : {"id":"","avatar":"","level":"1","user_nicename":""}
         * uid :
         * uname :
         * action : 79
         * msgtype : 0
         * message : {}
         */

        @SerializedName("_method_")
        private String method;
        @SerializedName("ct")
        private CtBean ct;
        @SerializedName("uid")
        private String uid;
        @SerializedName("uname")
        private String uname;
        /**
         * action and msgtype stay strings even when the JSON holds them as numbers, because Gson
         * reads JSON numbers into String fields as text, so comparisons must be string
         * comparisons.
         */
        @SerializedName("action")
        private String action;
        @SerializedName("msgtype")
        private String msgtype;
        @SerializedName("message")
        private MessageEntity message;

        /**
         * Instance method: it needs an existing MsgBean to call, and it returns a new parsed
         * object rather than filling the receiver.
         */
        public MsgBean objectFromData(String str) {

            return new Gson().fromJson(str, MsgBean.class);
        }


        public String getMethod() {
            return method;
        }

        public CtBean getCt() {
            return ct;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getAction() {
            return action;
        }

        public String getMsgtype() {
            return msgtype;
        }

        public MessageEntity getMessage() {
            return message;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setCt(CtBean ct) {
            this.ct = ct;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setMsgtype(String msgtype) {
            this.msgtype = msgtype;
        }

        public void setMessage(MessageEntity message) {
            this.message = message;
        }

        public static class CtBean {
            /**
             * id :
             * avatar :
             * level : 1
             * user_nicename :
             */

            @SerializedName("id")
            private String id;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("level")
            private String level;
            /**
             * Maps the JSON key user_nicename to nickname, so code must use getNickname rather
             * than a name matching the key.
             */
            @SerializedName("user_nicename")
            private String nickname;

            /**
             * Same pattern as MsgBean.objectFromData: it is called on an instance and returns a
             * separate CtBean built from the string.
             */
            public CtBean objectFromData(String str) {

                return new Gson().fromJson(str, CtBean.class);
            }


            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLevel() {
                return level;
            }

            public String getNickname() {
                return nickname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

    }
}
