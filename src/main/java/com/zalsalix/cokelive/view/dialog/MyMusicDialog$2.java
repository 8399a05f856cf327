/*
 * Handles a tap on a row of the music list by making that row the dialog's current song and
 * playing it. onItemClick packs its arguments and a join point into a closure and passes it, with
 * the method's JSingleClick(300) annotation, to SingleClickAspect.aroundClick. handleItemClick
 * runs only when the aspect proceeds through that closure. The join point description is built
 * once in the static initializer, and the annotation is read by reflection on the first click and
 * then cached in a static field.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.entity.MusicBean;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MyMusicDialog$2 implements OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static Annotation ajc$anno$0;
    final MyMusicDialog outer;

    static {
        ajc$preClinit();
    }

    /**
     * Reached only through the closure's run, with the listener instance passed in as ajc$this.
     */
    static final void handleItemClick(MyMusicDialog$2 ajc$this, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        MusicBean musicBean = ajc$this.outer.musicAdapter.getItem(position);
        // Nothing in the dialog changes when getItem yields null for the tapped position.
        if (musicBean == null) return;
        // currentIndex and currentMusicId are set before playMusicAt, so later next and previous
        // steps start from the tapped row.
        ajc$this.outer.currentIndex = position;
        ajc$this.outer.currentMusicId = musicBean.getMusicId();
        ajc$this.outer.playMusicAt(ajc$this.outer.currentIndex);
    }

    private static void ajc$preClinit() { Factory factory = new Factory("MyMusicDialog.java", MyMusicDialog$2.class);
        // Describes onItemClick (public, with BaseQuickAdapter, View and int parameters) for the
        // join point that is made on each click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.dialog.MyMusicDialog$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 305);}

    @Override
    @JSingleClick(300)
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect monitor = SingleClickAspect.getInstance();
            Object[] state = new Object[]{this, adapter, view, Conversions.intObject(position), makeJP};
            MyMusicDialog$2$AjcClosure1 closure = new MyMusicDialog$2$AjcClosure1(state);
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // The reflective lookup runs only while the cache is still null. It reads the
                // JSingleClick annotation declared on this method.
                annotation = MyMusicDialog$2.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, Integer.TYPE).getAnnotation(JSingleClick.class);
                ajc$anno$0 = annotation;
            }
            monitor.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, is rethrown unchanged through rethrow$,
            // because onItemClick declares none.
            throw rethrow$(undeclared$);
        }
    }

    MyMusicDialog$2(MyMusicDialog myMusicDialog) {
        this.outer = myMusicDialog;
    }

    /**
     * The generic cast lets a checked throwable leave without being declared, so this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
