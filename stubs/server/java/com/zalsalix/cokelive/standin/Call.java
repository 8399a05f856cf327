// Stand-in server helper: one request to the app server (its service name, form fields, uploaded files, caller).
package com.zalsalix.cokelive.standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    final String service;
    final Map<String, String> fields;
    final Map<String, Upload> files;
    final Store store;
    final StandInServer server;

    Call(String service, Map<String, String> fields, Map<String, Upload> files, Store store, StandInServer server) {
        this.service = service;
        this.fields = fields;
        this.files = files == null ? new LinkedHashMap<String, Upload>() : files;
        this.store = store;
        this.server = server;
    }

    /** A form field, "" when absent. */
    String p(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    boolean has(String name) {
        return fields.containsKey(name) && !p(name).isEmpty();
    }

    int i(String name, int fallback) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    long l(String name, long fallback) {
        try {
            return (long) Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    /** The signed-in caller (uid + token); a failed call when they don't match. */
    Store.User me() {
        Store.User user = store.userByToken(p("uid"), p("token"));
        if (user == null) {
            throw new Reply.Failure(401, "登录状态已失效，请重新登录");
        }
        return user;
    }

    /** The signed-in caller, or null. */
    Store.User meOrNull() {
        return store.userByToken(p("uid"), p("token"));
    }

    /** A user named by a field, failing when there is none. */
    Store.User user(String field) {
        Store.User user = store.user(p(field));
        if (user == null) {
            throw new Reply.Failure(404, "用户不存在");
        }
        return user;
    }

    Store.Room room(String field) {
        Store.Room room = store.room(p(field));
        if (room == null) {
            throw new Reply.Failure(404, "房间不存在");
        }
        return room;
    }

    /** One uploaded file part. */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
