// Stand-in for the Qiniu SDK's com.qiniu.android.storage.UpCompletionHandler: told, on the main thread, how the upload
// of a key ended and what Qiniu answered.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
