/*
 * Links SingleClickAspect back to ChatActivity. When the aspect proceeds, run ignores its own
 * arguments and calls handleViewClick with the activity, view and join point that onViewClicked
 * stored in state.
 */
package com.zalsalix.cokelive.view.activity.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivityViewClickClosure extends AroundClosure {
    public ChatActivityViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatActivity.handleViewClick((ChatActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
