/*
 * Makes chosen substrings of a TextView's text clickable and coloured, and reports which one was
 * tapped by its index in the clickableText arguments.
 */
package com.zalsalix.cokelive.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class SpanUtils {
    /**
     * 局部文字添加点击事件
     *
     */
    public static void setClickableSpans(TextView textView, String content, int color,
                                         OnClickListener listener, String... clickableText) {
        // 创建1个可以添加属性的文本对象
        SpannableString spannableString = new SpannableString(content + " ");
        for (int i = 0; i < clickableText.length; i++) {
            String clickText = clickableText[i];
            MyClickableSpan span = new MyClickableSpan(listener, color, i);
            // Each span covers only the first occurrence of its text, and text absent from content
            // gives indexOf -1, which setSpan rejects. With ("Terms", "Privacy"), tapping Privacy
            // calls onClick(1). The appended trailing space stays outside every span.
            spannableString.setSpan(span, content.indexOf(clickText),
                    content.indexOf(clickText) + clickText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // 设置文本
        textView.setText(spannableString);
        // 使得点击事件生效
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public static class MyClickableSpan extends ClickableSpan {
        private OnClickListener listener;
        private int color, position;

        public MyClickableSpan(OnClickListener listener, int color, int position) {
            this.listener = listener;
            this.color = color;
            this.position = position;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A null listener makes taps do nothing.
            if (listener != null)
                listener.onClick(position);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link colour and underline first, and both are then
            // overridden.
            super.updateDrawState(ds);
            //去除下划线，设置颜色
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
