// Stand-in for the Qiniu SDK's com.qiniu.android.storage.UploadOptions: an upload's extra options (the app passes
// none).
package com.qiniu.android.storage;

/**
 * Holds no options here, unlike Qiniu's UploadOptions, which carries upload parameters and
 * handlers.
 */
public final class UploadOptions {
}
