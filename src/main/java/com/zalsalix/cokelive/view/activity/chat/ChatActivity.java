/*
 * Shows a chat header and input bar. The title comes from the "NAME" extra, and a text watcher
 * swaps the more icon for the send button whenever the message box holds text. Clicks enter
 * through onViewClicked, which wraps the call in an AspectJ join point and hands it to
 * SingleClickAspect. When the aspect proceeds, ChatActivityViewClickClosure calls the static
 * handleViewClick with the activity, view and join point held in its state array. The static join
 * point data is built once in the class initializer, and the annotation is looked up on the first
 * click and cached.
 */
package com.zalsalix.cokelive.view.activity.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICChat;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.presenter.PChat;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseMvpActivity<PChat> implements ICChat.View {
    /**
     * Built once by initJoinPoints and shared by every instance. Each click's join point is made
     * from this description of onViewClicked(View).
     */
    private static JoinPoint.StaticPart viewClickStaticPart;
    /**
     * Filled on the first click from the method's own JSingleClick annotation and reused after
     * that.
     */
    private static Annotation singleClickAnnotation;

    RecyclerView rvChat;
    ImageView ivMore;
    EditText etMessage;
    ImageView ivEmoji;

    Button btnSend;
    FrameLayout flMore;
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;

    private String chatName;
    /**
     * While true, handleViewClick returns early for a tap on the send button.
     */
    private boolean isSending = false;   // 是否正在发送

    static {
        initJoinPoints();
    }

    // onViewClicked 的切点信息
    private static void initJoinPoints() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        viewClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.chat.ChatActivity", "android.view.View", "view", "", "void"), 109);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {

    }

    // 发送-更多 显示和隐藏
    private void setupInputWatcher() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, including a box the user has just cleared, shows the more icon and
                // hides send. Any character, even a space, does the reverse.
                String content = editable.toString();
                if (TextUtils.isEmpty(content)) {
                    ivMore.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected PChat createPresenter() {
        return new PChat(this);
    }

    // 点击事件先交给 SingleClickAspect 过滤重复点击，再执行 handleViewClick
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order this, view, joinPoint must match ChatActivityViewClickClosure.run, which
            // casts state[0], state[1] and state[2] in that order.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ChatActivityViewClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                // Reflection runs only until the cache is set, since the annotation on the method
                // never changes.
                annotation = ChatActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect decides whether the click goes ahead. If it does, the closure runs
            // handleViewClick; otherwise the tap is dropped.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions from the aspect escape unwrapped, without this
            // method declaring them.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in explicitly. The joinPoint
     * argument is not read here.
     */
    static final void handleViewClick(ChatActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;

            case R.id.btn_send:
                if (activity.isSending) return;
                break;
        }
    }

    @Override public void showSetAttention(SetAttentionBean data) {}
    @Override public void showAttentionState(Boolean data) {}

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // With no extras, chatName stays unset. With extras but no "NAME" key, the title becomes
        // an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getString("UID", "");
            this.chatName = bundle.getString("NAME", "");
        }

        tvTopBarTitle.setText(chatName);
        setupInputWatcher();

    }

    /**
     * The cast to the type variable is unchecked and performs no runtime check, so the original
     * throwable is rethrown unchanged. The return type exists only so callers can write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
