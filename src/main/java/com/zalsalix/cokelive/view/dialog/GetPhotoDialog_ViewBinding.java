/*
 * Looks up the photo picker's six views by id and fails with an IllegalStateException naming the
 * field when one is missing. Every view except the title is wired to a single
 * DebouncingOnClickListener, which calls onClick with the tapped view. Because one listener serves
 * all five, GetPhotoDialog must tell the entries apart by view id. unbind reverses the constructor
 * and can run only once.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds GetPhotoDialog's title and its close, album, camera and video entries, which call onClick.
 */
public class GetPhotoDialog_ViewBinding implements Unbinder {
  private GetPhotoDialog target;

  private View[] clickViews;

  @UiThread
  public GetPhotoDialog_ViewBinding(final GetPhotoDialog target, View source) {
    this.target = target;

    // One instance serves all the click views; doClick passes the tapped view straight through.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose' and method 'onClick'", ImageView.class);
    // The title has no click handler, so it is not added to clickViews.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum' and method 'onClick'", TextView.class);
    target.tvAlbum2 = Utils.findRequiredViewAsType(source, R.id.tv_album2, "field 'tvAlbum2' and method 'onClick'", TextView.class);
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera' and method 'onClick'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'", TextView.class);
    // The array keeps the clickable views so unbind can detach the listener after the fields are
    // nulled.
    clickViews = new View[]{target.ivClose, target.tvAlbum, target.tvAlbum2, target.tvCamera, target.tvVideo};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvAlbum = null;
    target.tvAlbum2 = null;
    target.tvCamera = null;
    target.tvVideo = null;

    // Detaching the listeners stops the views from holding on to the dialog after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
