/*
 * Provides a floating view that takes its layout from layout_float_window and looks up a close
 * button and a content area in it. setListener wires their taps. The close button posts true on
 * the close-float-window event. A tap on the content opens the live room.
 */
package com.zalsalix.cokelive.floatwindow;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.imuxuan.floatingview.EnFloatingView;

public class MyFloatingView extends EnFloatingView {

  private ImageView closeImage;
  private ConstraintLayout contentLayout;


  /**
   * The layout is handed to the superclass, which inflates it; the close button and the content
   * are then looked up in it.
   */
  public MyFloatingView(@NonNull Context context) {
    super(context, R.layout.layout_float_window);
    closeImage = findViewById(R.id.iv_close);
    contentLayout = findViewById(R.id.cl_float_window);
  }

  /**
   * Overridden with an empty body, so calls to set an icon leave this layout unchanged.
   */
  @Override
  public void setIconImage(int resId) {
  }

  /**
   * Both views ignore taps until this is called once after construction. The context passed here
   * is kept by the content click handler and used each time the live room is opened.
   */
  public void setListener(Context context) {
    closeImage.setOnClickListener(view -> {
      // Closing is requested through the event bus instead of removing the view here, so whichever
      // code observes this event carries out the close.
      LiveEventBusHelper.getInstance().getCloseFloatWindowEvent().post(true);
    });
    contentLayout.setOnClickListener(view -> {
      ActivityHelper.getInstance().openLiveRoom(context);
    });
  }
}
