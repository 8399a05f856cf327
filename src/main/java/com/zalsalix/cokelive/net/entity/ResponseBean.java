/*
 * Generic envelope that Gson fills by reflection from each server answer; RxTransformer reads ret,
 * and the presenters read data.code, data.msg and info themselves.
 */
package com.zalsalix.cokelive.net.entity;

/**
 * The server's answer: {"ret":200,"msg":"","data":{"code":0,"msg":"...","info":[...]}}.
 * ret is the transport status (200 = handled); data.code is the call's own result (0 = done).
 */
public class ResponseBean<T> {

    /**
     * A field missing from the JSON keeps Java's default 0, so an answer without ret is failed by
     * handleResult.
     */
    private int ret;
    private String msg;
    private DataBean<T> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {

        private int code;
        private String msg;
        private T[] info;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /** The first element of info, or null when info is empty. */
        public T getInfo() {
            return info != null && info.length > 0 ? info[0] : null;
        }

        /**
         * Null when the answer carried no info at all, unlike getInfo, which then returns null
         * rather than an array.
         */
        public T[] getInfoArray() {
            return info;
        }
    }
}
