/*
 * Handles a tap on a child view inside a music row by asking the user to confirm before acting on
 * that song. onclick wraps its arguments and a join point in a closure and passes it to
 * SingleClickAspect.aroundClick, together with the method's JSingleClick annotation, which has no
 * explicit value. handleChildClick runs only through that closure. The body opens a TipsDialog,
 * and only the dialog's confirm callback changes the outer dialog's state.
 */
package com.zalsalix.cokelive.view.dialog;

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

class MyMusicDialog$3 implements MusicAdapter.OnItemChildClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static Annotation ajc$anno$0;
    final MyMusicDialog outer;

    static {
        ajc$preClinit();
    }

    static final void handleChildClick(MyMusicDialog$3 ajc$this, View view, int position, JoinPoint joinPoint) {
        MusicBean musicBean = ajc$this.outer.musicAdapter.getItem(position);
        // No prompt is shown when getItem yields null for the position.
        if (musicBean == null) return;
        TipsDialog.newInstance().setContent("\u79fb\u9664\u201c" + musicBean.getName() + "\u201d\uff1f").setOnConfirmCallback(() -> {
            // On confirm, the position is stored as removeIndex and then passed, with the song's
            // id, through playMusic to the outer dialog's listener, if one is set.
            ajc$this.outer.removeIndex = position;
            ajc$this.outer.playMusic(musicBean.getMusicId(), ajc$this.outer.removeIndex);
        }).showDialog(ajc$this.outer.getChildFragmentManager());
    }

    private static void ajc$preClinit() { Factory factory = new Factory("MyMusicDialog.java", MyMusicDialog$3.class);
        // Describes onclick with View and int parameters for the join point that is made on each
        // tap.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onclick", "com.zalsalix.cokelive.view.dialog.MyMusicDialog$3", "android.view.View:int", "view:position", "", "void"), 316);}

    @Override
    @JSingleClick
    public void onclick(View view, int position) {
        try {
            // Here the two arguments are passed to makeJP one by one, not as an array.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view, Conversions.intObject(position));
            SingleClickAspect monitor = SingleClickAspect.getInstance();
            Object[] state = new Object[]{this, view, Conversions.intObject(position), makeJP};
            MyMusicDialog$3$AjcClosure1 closure = new MyMusicDialog$3$AjcClosure1(state);
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // The annotation is found by reflection only once and then kept in ajc$anno$0.
                annotation = MyMusicDialog$3.class.getDeclaredMethod("onclick", View.class, Integer.TYPE).getAnnotation(JSingleClick.class);
                ajc$anno$0 = annotation;
            }
            monitor.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable undeclared$) {
            // Rethrows any throwable unchanged, without a declaration, by way of rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    MyMusicDialog$3(MyMusicDialog myMusicDialog) {
        this.outer = myMusicDialog;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
