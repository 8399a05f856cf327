/*
 * Handles results from recordVideo's camera: content URIs become file paths, then an .mp4 path is
 * handed to the callback uncompressed and anything else is compressed first. The dialog is
 * dismissed after delivery, and nothing runs once the activity is gone.
 */
package com.zalsalix.cokelive.view.dialog;

import android.net.Uri;

import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.photo.CompressUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.uri.UriUtils;

import java.util.ArrayList;

class GetPhotoDialog$4 extends SelectCallback {
  final GetPhotoDialog this$0;
  
  GetPhotoDialog$4(GetPhotoDialog this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
    int ss;
    // Index 0 of both lists is read, so at least one result is required.
    LogUtil.log(new StringBuilder().append("isOriginal -> ").append(isOriginal).append("\n全路径 Path：").append(photos.get(0).path).append("\npath：").append(paths.get(0)).toString());
    if (this.this$0.isActivityAlive()) {
      if (paths.get(0).startsWith("content://")) {
        paths.clear();
        ss = photos.size();
        for (int i = 0; i < ss; i++) {
          Photo photo = photos.get(i);
          String path = UriUtils.getPathByUri(this.this$0.getContext(), Uri.parse(photo.path));
          paths.add(path);
        } 
      }  
      // Only the first path is checked, and ".mp4" anywhere in it selects the uncompressed branch.
      if (paths.get(0).contains(".mp4")) {
        // With no callback, the result is dropped and the dialog stays open.
        if (this.this$0.callback != null) {
          this.this$0.callback.onPathSelected(paths.get(0));
          this.this$0.dismiss();
        } 
      } else {
        CompressUtils.compressList(this.this$0.activity, paths, file -> {
              if (this.this$0.callback != null) {
                this.this$0.callback.onFileSelected(file);
                this.this$0.dismiss();
              } 
            });
      } 
    }
  }
}
