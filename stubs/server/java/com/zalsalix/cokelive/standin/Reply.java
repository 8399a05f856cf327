// Stand-in server helper: one answer of the app server, in its envelope {ret, msg, data:{code, msg, info:[...]}}.
package com.zalsalix.cokelive.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Reply {

    int ret = 200;
    String msg = "";
    int code;
    String dataMsg = "";
    final List<Object> info = new ArrayList<>();

    /** Done, with a message and the objects of info. */
    static Reply ok(String message, Object... items) {
        Reply reply = new Reply();
        reply.dataMsg = message;
        for (Object item : items) {
            reply.info.add(item);
        }
        return reply;
    }

    /** Done, info holding one object. */
    static Reply one(Object item) {
        return ok("", item);
    }

    /** Done, info holding the given items. */
    static Reply list(Collection<?> items) {
        Reply reply = new Reply();
        reply.info.addAll(items);
        return reply;
    }

    /** Refused as business (ret 200, code != 0): only for calls whose app code branches on the code. */
    static Reply refuse(int code, String message) {
        Reply reply = new Reply();
        reply.code = code;
        reply.dataMsg = message;
        return reply;
    }

    /** A failed call (ret != 200): the app raises an error with msg. */
    static Reply error(int ret, String message) {
        Reply reply = new Reply();
        reply.ret = ret;
        reply.msg = message;
        reply.code = 1;
        reply.dataMsg = message;
        return reply;
    }

    Map<String, Object> toEnvelope() {
        return Json.obj("ret", ret, "msg", msg,
                "data", Json.obj("code", code, "msg", dataMsg, "info", info));
    }

    /** Thrown by a service to answer with a failed call. */
    static final class Failure extends RuntimeException {
        final int ret;

        Failure(int ret, String message) {
            super(message);
            this.ret = ret;
        }
    }
}
