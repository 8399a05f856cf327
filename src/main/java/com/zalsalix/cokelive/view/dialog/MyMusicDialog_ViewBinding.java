/*
 * Binds MyMusicDialog's player controls, volume row and music list to the inflated layout. Every
 * view is looked up as required, so a missing id or a mismatched type throws while binding. The
 * five buttons collected in clickViews get debounced listeners that forward the clicked view to
 * onViewClicked, and the dialog tells them apart by that view. unbind nulls every field, then
 * removes those listeners through the array, and throws if called a second time.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds MyMusicDialog's views; add, previous, play or pause, next and play mode are routed to
 * onViewClicked.
 */
public class MyMusicDialog_ViewBinding implements Unbinder {
    private MyMusicDialog target;

    /**
     * Holds the five clickable buttons so unbind can detach exactly the listeners the constructor
     * attached.
     */
    private View[] clickViews;

    @UiThread
    public MyMusicDialog_ViewBinding(final MyMusicDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout change
        // that drops one of these ids fails at bind time rather than later.
        target.clPlay = Utils.findRequiredViewAsType(source, R.id.cl_play, "field 'clPlay'", ConstraintLayout.class);
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        target.ivPlayOrPause = Utils.findRequiredViewAsType(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.ivVoiceMin = Utils.findRequiredViewAsType(source, R.id.iv_voice_min, "field 'ivVoiceMin'", ImageView.class);
        target.sbMusic = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sbMusic'", SeekBar.class);
        target.ivVoiceMax = Utils.findRequiredViewAsType(source, R.id.iv_voice_max, "field 'ivVoiceMax'", ImageView.class);
        // The field ivPlayMode is bound to the layout id iv_play_type; renaming either side must
        // keep this pairing.
        target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.iv_play_type, "field 'ivPlayMode'", ImageView.class);
        target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
        // Built after the fields are set, so it holds the same view objects. clPlay, the two
        // volume icons, the seek bar and the music list get no click routing here.
        clickViews = new View[]{target.ivAdd, target.ivPrevious, target.ivPlayOrPause, target.ivNext, target.ivPlayMode};
        // Each button gets its own debounced listener, and every one passes the clicked view on,
        // so a single onViewClicked serves all five.
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMusicDialog target = this.target;
        // unbind is one-shot; a null target means the views were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clPlay = null;
        target.ivPrevious = null;
        target.ivPlayOrPause = null;
        target.ivNext = null;
        target.ivAdd = null;
        target.ivVoiceMin = null;
        target.sbMusic = null;
        target.ivVoiceMax = null;
        target.ivPlayMode = null;
        target.rvMusic = null;

        // The array still references the buttons after their target fields were nulled above,
        // which is why listener removal can come after that step.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
