/*
 * Builds the JSON envelope for socket and Agora messages. Callers chain param calls to fill one
 * info entry, then call create with a service name, which wraps that entry under a fixed ret 200
 * and msg ok header, logs the text and returns it. JSON errors are printed and swallowed, so a bad
 * key or value is dropped without notice.
 */
package com.zalsalix.cokelive.agora.entity;

import com.zalsalix.cokelive.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketSendBean {
    private JSONObject mResult = new JSONObject();
    private JSONObject mData = new JSONObject();
    private JSONArray mMsg = new JSONArray();
    /**
     * The single object every param overload writes into; create places it inside mMsg.
     */
    private JSONObject mMsg0 = new JSONObject();

    public JSONObject create(String service) {
        try {
            // Example for create("app_followAnchor"):
            // {"ret":200,"msg":"ok","service":"app_followAnchor","data":{"code":"0","msg":"ok","info":[{...params}]}}.
            // It changes and returns the bean's own mResult.
            mMsg.put(mMsg0);
            mData.put("code", "0");
            mData.put("msg", "ok");
            mData.put("info", mMsg);
            mResult.put("ret", 200);
            mResult.put("msg", "ok");
            mResult.put("service", service);
            mResult.put("data", mData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.log("发送socket或声网-->" + mResult.toString());
        return mResult;
    }

    public SocketSendBean param(String key, String value) {
        try {
            // A null value leaves the key out, since JSONObject.put removes a key whose value is
            // null.
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public SocketSendBean paramJsonObject(String key, String value) {
        try {
            // The value is parsed as JSON text and nested as an object; if it does not parse, the
            // key is not added.
            mMsg0.put(key, new JSONObject(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public SocketSendBean param(String key, int value) {
        // Ints are stored as strings, so 3 is sent as "3".
        return param(key, String.valueOf(value));
    }

    public SocketSendBean param(String key, JSONObject value) {
        try {
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }


}
