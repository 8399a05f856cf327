// Stand-in for the Qiniu SDK's com.qiniu.android.storage.KeyGenerator: names a chunked upload's record (the app passes
// none).
package com.qiniu.android.storage;

public interface KeyGenerator {
}
