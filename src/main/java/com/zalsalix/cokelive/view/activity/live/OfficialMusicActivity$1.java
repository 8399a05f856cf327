/*
 * Handles clicks on child views of music list items by sending each click through
 * SingleClickAspect.aroundClick rather than acting directly. onclick builds an AspectJ join point
 * and packs itself, the view, the boxed position and that join point into an around-closure. It
 * then passes the closure to the aspect together with the method's JSingleClick annotation. The
 * closure's run is what reaches handleItemClick, which asks the activity's presenter to set the
 * tapped song and records its position in selectedIndex.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.view.adapter.MusicAdapter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class OfficialMusicActivity$1 implements MusicAdapter.OnItemChildClickListener {

    /**
     * Static join-point description, built once in the static initializer and shared by every
     * click.
     */
    private static JoinPoint.StaticPart onclickPoint;
    /**
     * Annotation cache, filled by reflection on the first click and reused after that.
     */
    private static Annotation onclickAnnotation;
    final OfficialMusicActivity activity;

    OfficialMusicActivity$1(OfficialMusicActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OfficialMusicActivity.java", OfficialMusicActivity$1.class);
        onclickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onclick",
                "com.zalsalix.cokelive.view.activity.live.OfficialMusicActivity$1", "android.view.View:int", "view:position", "", "void"), 133);
    }

    @Override
    @JSingleClick(300)
    public void onclick(View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onclickPoint, this, this, view,
                    Conversions.intObject(position));
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, Conversions.intObject(position), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OfficialMusicActivity$1$AjcClosure1(
                    args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onclickAnnotation;
            if (annotation == null) {
                // The reflection lookup runs only while the cache is null; any failure is caught
                // below and rethrown.
                annotation = OfficialMusicActivity$1.class
                        .getDeclaredMethod("onclick", new Class[]{View.class, int.class})
                        .getAnnotation(JSingleClick.class);
                onclickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleItemClick(OfficialMusicActivity$1 steam, View view, int position,
                                      JoinPoint joinPoint) {
        // 添加音乐并保存位置
        // 防空判断，获取当前歌曲bean
        MusicBean musicBean = steam.activity.musicAdapter.getItem(position);
        // A missing row does nothing, which leaves selectedIndex unchanged.
        if (musicBean == null) {
            return;
        }
        // 向后台发消息
        steam.activity.presenter.loadSetMusic(musicBean.getId());
        // Set before the response arrives; showSelectedMusic reads it to mark this row when the
        // result reports the song as added.
        steam.activity.selectedIndex = position;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The generic cast lets any Throwable, checked or not, leave a method that declares none.
        throw (T) throwable;
    }
}
