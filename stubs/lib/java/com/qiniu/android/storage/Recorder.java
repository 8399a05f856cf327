// Stand-in for the Qiniu SDK's com.qiniu.android.storage.Recorder: keeps the progress of chunked uploads (the app
// passes none).
package com.qiniu.android.storage;

public interface Recorder {
}
