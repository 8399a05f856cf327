// Stand-in for the Qiniu SDK's com.qiniu.android.http.ResponseInfo: how an upload ended (the HTTP status, or -1 when
// the host could not be reached) and the error Qiniu named.
package com.qiniu.android.http;

public final class ResponseInfo {

    private final int statusCode;
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** The file is stored: Qiniu answered 200 and named no error. */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
