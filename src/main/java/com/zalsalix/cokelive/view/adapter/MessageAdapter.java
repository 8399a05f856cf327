/*
 * Turns live-room MessageEntity records into chat rows. convert reads the InfoEntity inside each
 * message and looks up level badge thumbnails through DataModel. It then branches on the service
 * key to build an HTML string for setMessageHtml, or plain text for notices. Nicknames and barrage
 * text go through escapeHtml before being spliced into markup, while image URLs, gift names,
 * counts and values are appended as they are. Taps on the row or its text reach the one listener
 * set by setChildClickListener, and only for user, gift, lottery and turntable services. HtmlTask
 * and StickerSpan parse HTML off the main thread, load remote images, and draw them lifted by a
 * bottom padding.
 */
package com.zalsalix.cokelive.view.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.agora.model.MessageEntity;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.html.HtmlTextView;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    /**
     * Null until setChildClickListener is called. Both click handlers read it when the tap
     * happens, not when the row is bound, so a listener set after binding still gets clicks.
     */
    private OnItemChildClickListener childClickListener;

    public MessageAdapter(int layoutResId, @Nullable List<MessageEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Clears the adapter's list in place, then calls notifyDataSetChanged so every row goes at
     * once.
     */
    public void clearMessages() {
        this.getData().clear();
        notifyDataSetChanged();
    }



    @Override
    protected void convert(@NotNull BaseViewHolder holder, MessageEntity entity) {
        // A null entity, null data or null InfoEntity returns before any view is touched, so the
        // holder keeps whatever it last showed.
        if (entity != null && entity.getData() != null) {
            InfoEntity infoEntity = entity.getData().getInfoEntitie();
            if (infoEntity == null)
                return;

            StringBuilder stringBuilder = new StringBuilder();
            String levelIcon = "";
            // levelIcon is the thumb of the StarRaingEntity matching the user's level, or empty
            // when DataModel has no match.
            StarRaingEntity starRaingEntity = DataModel.getStarRaingById(infoEntity.getLevel());
            if (starRaingEntity == null) {
                levelIcon = "";
            } else {
                levelIcon = starRaingEntity.getThumb();
            }
            RegalClazzEntity regalClazzEntity = DataModel.getRegalClazzById(infoEntity.getLevelAnchor());
            String upMicLevelIcon = "";
            if (regalClazzEntity != null) {
                regalClazzEntity.getThumb();
            }
            // upMicLevelIcon comes from the same getLevel lookup as levelIcon, and only the micro
            // up/down branch loads it.
            StarRaingEntity upMicStarRaingEntity = DataModel.getStarRaingById(infoEntity.getLevel());
            if (upMicStarRaingEntity == null) {
                upMicLevelIcon = "";
            } else {
                upMicLevelIcon = upMicStarRaingEntity.getThumb();
            }
            // Holders are recycled, so every bind resets the background and hides the level block
            // first. Otherwise a blue admin background, a lottery background or a visible badge
            // from an earlier message would carry over into rows of other types.
            holder.setBackgroundResource(R.id.ll_message, R.drawable.bg_message);
            holder.setGone(R.id.ll_level, true);
            // Service keys not listed below fall to default: nothing is set on tv_message, and it
            // keeps its previous content.
            switch (entity.getService()) {
                case "app_sendBarrage"://聊天
                    //设置等级
                    holder.setGone(R.id.ll_level, false);
                    holder.setText(R.id.tv_level, String.format("%s", infoEntity.getLevel()));
                    //tv_level
                    if (infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.tv_level, true);
                    } else {
                        holder.setGone(R.id.tv_level, false);
                    }
                    //ll_level
                    if (infoEntity.getIsNew() == 0 && infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.ll_level, true);
                    } else {
                        holder.setGone(R.id.ll_level, false);
                    }
                    ImgLoader.loadImage(levelIcon, holder.getView(R.id.iv_level));
                    // A non-empty liang value is used as an image URL and rendered as an inline
                    // img ahead of the nickname.
                    if (!TextUtils.isEmpty(infoEntity.getLiang())) {
                        stringBuilder.append("<img src=\"");
                        stringBuilder.append(infoEntity.getLiang());
                        stringBuilder.append("\"/>");
                    }
                    // Nickname and barrage are HTML-escaped so that markup characters typed by
                    // users show as text instead of breaking the surrounding font tags.
                    stringBuilder.append("<font color=\"#E5B92F\" > ");
                    stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                    stringBuilder.append("：</font>");
                    stringBuilder.append("<font color=\"#FFFFFF\">");
                    stringBuilder.append(escapeHtml(infoEntity.getBarrage()));
                    stringBuilder.append("</font>");
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_userEnterOrLeave"://进入或退出房间
                    //设置等级
                    holder.setGone(R.id.ll_level, false);
                    holder.setText(R.id.tv_level, String.format("%s", infoEntity.getLevel()));
                    //tv_level
                    if (infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.tv_level, true);
                    } else {
                        holder.setGone(R.id.tv_level, false);
                    }
                    //ll_level
                    if (infoEntity.getIsNew() == 0 && infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.ll_level, true);
                    } else {
                        holder.setGone(R.id.ll_level, false);
                    }
                    ImgLoader.loadImage(levelIcon, holder.getView(R.id.iv_level));
                    if (!TextUtils.isEmpty(infoEntity.getLiang())) {
                        stringBuilder.append("<img src=\"");
                        stringBuilder.append(infoEntity.getLiang());
                        stringBuilder.append("\"/>");
                    }
                    stringBuilder.append(" <font color=\"#E5B92F\"> ");
                    stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                    stringBuilder.append("</font>");
                    stringBuilder.append("<font color=\"#FFFFFF\">");
                    // The action text depends only on isEnterRoom: true gives the enter wording,
                    // false the leave wording.
                    stringBuilder.append(infoEntity.isEnterRoom() ? " 进入房间" : " 退出房间");
                    stringBuilder.append("</font>");
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_systemNoti"://系统通知
                    stringBuilder.append("公告：");
                    stringBuilder.append(infoEntity.getNotice());
                    // Notices are set as plain text, not HTML. Literal backslash-n pairs in the
                    // notice become real line breaks, so "a\nb" written with a backslash shows as
                    // two lines.
                    String comment = stringBuilder.toString().replace("\\n", "\n");
                    setMessageText(comment, (HtmlTextView) holder.getView(R.id.tv_message));
                    break;
                case "app_userUpOrDownMicro"://上麦或下麦
                // Both micro keys share this branch. The name shown is getToNickname, the user
                // moved on or off the mic, and the wording depends on isUpMic.
                case "app_takePersonUserUpOrDownMicro":
                    //设置等级
                    holder.setGone(R.id.ll_level, false);
                    //tv_level
                    if (infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.tv_level, true);
                    } else {
                        holder.setGone(R.id.tv_level, false);
                        holder.setText(R.id.tv_level, String.format("%s", infoEntity.getLevel()));
                    }
                    //ll_level
                    if (infoEntity.getIsNew() == 0 && infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.ll_level, true);
                    } else {
                        holder.setGone(R.id.ll_level, false);
                    }
                    ImgLoader.loadImage(upMicLevelIcon, holder.getView(R.id.iv_level));
                    if (!TextUtils.isEmpty(infoEntity.getLiang())) {
                        stringBuilder.append("<img src=\"");
                        stringBuilder.append(infoEntity.getLiang());
                        stringBuilder.append("\"/>");
                    }
                    stringBuilder.append(" <font color=\"#E5B92F\"> ");
                    stringBuilder.append(escapeHtml(infoEntity.getToNickname()));
                    stringBuilder.append("</font>");
                    stringBuilder.append("<font color=\"#FFFFFF\">");
                    stringBuilder.append(infoEntity.isUpMic() ? " 已成功上麦" : " 断开连麦");
                    stringBuilder.append("</font>");
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_kickUser"://踢人
                    // Kick and mute rows have no level badge: only the escaped target name
                    // followed by fixed wording.
                    stringBuilder.append(escapeHtml(infoEntity.getToNickname()));
                    stringBuilder.append(" 被踢出直播间");
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_shutUpUser"://禁言、取消禁言
                    stringBuilder.append(escapeHtml(infoEntity.getToNickname()));
                    stringBuilder.append(infoEntity.isShutUp() ? "被管理员禁言" : "被管理员取消禁言");
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_setOrCancelAdmin"://设置或者取消管理员
                    // Only this branch restyles the row: a blue background and white text. The
                    // wording depends on isSetAdmin.
                    if (infoEntity.isSetAdmin()) {
                        stringBuilder.append("房主把你设为管理员");
                    } else {
                        stringBuilder.append("房主取消了你的管理员权限");
                    }
                    holder.setBackgroundResource(R.id.ll_message, R.drawable.bg_message_blue)
                            .setTextColor(R.id.tv_message, Utils.getColor2(R.color.colorWhite));
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_sendEmoji"://表情
                    //设置等级
                    holder.setVisible(R.id.ll_level, true);
                    holder.setText(R.id.tv_level, String.format("%s", infoEntity.getLevel()));
                    //tv_level
                    if (infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.tv_level, true);
                    } else {
                        holder.setGone(R.id.tv_level, false);
                    }
                    //ll_level
                    if (infoEntity.getIsNew() == 0 && infoEntity.getLevel().equals("0")) {
                        holder.setGone(R.id.ll_level, true);
                    } else {
                        holder.setGone(R.id.ll_level, false);
                    }
                    ImgLoader.loadImage(levelIcon, holder.getView(R.id.iv_level));
                    // An emoji row ends with the emoji name as text, followed by its icon as an
                    // inline image loaded from getEmojiIcon.
                    if (!TextUtils.isEmpty(infoEntity.getLiang())) {
                        stringBuilder.append("<img src=\"");
                        stringBuilder.append(infoEntity.getLiang());
                        stringBuilder.append("\"/>");
                    }
                    stringBuilder.append("<font color=\"#E5B92F\"> ");
                    stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                    stringBuilder.append("：</font>");
                    stringBuilder.append("<font color=\"#FFFFFF\">");
                    stringBuilder.append(infoEntity.getEmojiName());
                    stringBuilder.append("</font>");
                    stringBuilder.append("<img src=\"");
                    stringBuilder.append(infoEntity.getEmojiIcon());
                    stringBuilder.append("\"/>");
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_sendGift"://赠送礼物
                case "app_allChannelGift":
                    // Builds one line per recipient. With a single gift, every recipient line uses
                    // gift 0; with several gifts, recipient i uses gift i, so giftInfo then needs
                    // at least as many entries as acceptUsersList. Example: 2 recipients and 1
                    // gift use gift 0 twice; 3 recipients and 3 gifts use gifts 0, 1, 2.
                    List<InfoEntity.GiftInfoBean> giftInfo = infoEntity.getGiftInfo();
                    List<InfoEntity.AcceptUsersListBean> acceptUsersList = infoEntity.getAcceptUsersList();
                    for (int i = 0; i < acceptUsersList.size(); i++) {
                        int index = 0;
                        if (giftInfo.size() > 1) {
                            index = i;
                        }
                        // A special-display or full-channel gift switches the whole row to the
                        // lottery background and adds the room id and the diamond value from
                        // getNeedcoin. The background is set inside the loop, so one such gift
                        // restyles the row even when other recipient lines are plain.
                        if (giftInfo.get(index).isSpecialDisplay() || giftInfo.get(index).isFullChannelNotification()) {
                            holder.setBackgroundResource(R.id.ll_message, R.mipmap.bg_msg_lottery);
                            stringBuilder.append(escapeHtml(infoEntity.getSendUserInfo().getUserNicename()));
                            stringBuilder.append(" <font color='#ffffff'>在</font> ");
                            stringBuilder.append(infoEntity.getRoomId());
                            stringBuilder.append(" <font color='#ffffff'>房间送给</font> ");
                            stringBuilder.append(escapeHtml(((InfoEntity.AcceptUsersListBean) infoEntity.getAcceptUsersList().get(i)).getUserNicename()));
                            stringBuilder.append(" <font color='#ffffff'>");
                            stringBuilder.append(((InfoEntity.GiftInfoBean) infoEntity.getGiftInfo().get(index)).getGiftname());
                            stringBuilder.append("×");
                            stringBuilder.append(infoEntity.getGiftcount());
                            stringBuilder.append("</font>");
                            stringBuilder.append("<font color='#ffffff'>（价值 ");
                            stringBuilder.append(giftInfo.get(index).getNeedcoin());
                            stringBuilder.append(" 钻石）</font>");
                            if (acceptUsersList.size() > 1 && i < acceptUsersList.size() - 1) {
                                stringBuilder.append("<br/>");
                            }
                        } else {
                            // Ordinary gifts are listed only when the message's room id equals
                            // LiveRoomActivity.initialRoomId; otherwise nothing is appended for
                            // that recipient.
                            if (infoEntity.getRoomId().equals(LiveRoomActivity.initialRoomId)) {
                                // boxIsButton is null-checked before equals. Only "1" selects the
                                // lucky-box wording, which puts the count before the gift name
                                // instead of after it.
                                if (infoEntity.getBoxIsButton() != null && infoEntity.getBoxIsButton().equals("1")) {
                                    stringBuilder.append(escapeHtml(infoEntity.getSendUserInfo().getUserNicename()));
                                    stringBuilder.append(" <font color='#ffffff'>使用幸运宝箱送给</font> ");
                                    stringBuilder.append(escapeHtml(((InfoEntity.AcceptUsersListBean) infoEntity.getAcceptUsersList().get(i)).getUserNicename()));
                                    stringBuilder.append(infoEntity.getGiftcount());
                                    stringBuilder.append("个");
                                    stringBuilder.append(" <font color='#FF5151'>");
                                    stringBuilder.append(((InfoEntity.GiftInfoBean) infoEntity.getGiftInfo().get(index)).getGiftname());
                                    stringBuilder.append("</font>");
                                } else {
                                    stringBuilder.append(escapeHtml(infoEntity.getSendUserInfo().getUserNicename()));
                                    stringBuilder.append(" <font color='#ffffff'>送给</font> ");
                                    stringBuilder.append(escapeHtml(((InfoEntity.AcceptUsersListBean) infoEntity.getAcceptUsersList().get(i)).getUserNicename()));
                                    stringBuilder.append(" <font color='#FF5151'>");
                                    stringBuilder.append(((InfoEntity.GiftInfoBean) infoEntity.getGiftInfo().get(index)).getGiftname());
                                    stringBuilder.append("×");
                                    stringBuilder.append(infoEntity.getGiftcount());
                                    stringBuilder.append("</font>");
                                }
                                if (acceptUsersList.size() > 1 && i < acceptUsersList.size() - 1) {
                                    stringBuilder.append("<br/>");
                                }
                            }
                        }
                    }
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_sendLottery"://抽奖
                case "app_allChannelLottery":
                    // Only the first entry of winGiftList is shown; any further wins in the list
                    // do not appear in the row.
                    InfoEntity.WinGiftListBean winGiftBean = infoEntity.getWinGiftList().get(0);
                    // Special or full-channel wins get the lottery background plus the bottle type
                    // and diamond value. Other wins show just the name and count.
                    if (winGiftBean.isSpecialDisplay() || winGiftBean.isFullChannelNotification()) {
                        holder.setBackgroundResource(R.id.ll_message, R.mipmap.bg_msg_lottery);
                        stringBuilder.append("<font color='#ffffff'>恭喜</font> ");
                        stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                        stringBuilder.append(" <font color='#ffffff'>在");
                        stringBuilder.append(winGiftBean.getBottleType());
                        stringBuilder.append("中获得</font> ");
                        stringBuilder.append(winGiftBean.getName());
                        stringBuilder.append("×");
                        stringBuilder.append(winGiftBean.getCount());
                        stringBuilder.append("<font color='#ffffff'>（价值");
                        stringBuilder.append(winGiftBean.getValue());
                        stringBuilder.append("钻石）</font>");

                    } else {
                        stringBuilder.append("<font color='#ffffff'>恭喜 ");
                        stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                        stringBuilder.append(" 获得</font> ");
                        stringBuilder.append(winGiftBean.getName());
                        stringBuilder.append("×");
                        stringBuilder.append(winGiftBean.getCount());
                    }
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                case "app_turntable"://大转盘
                case "app_allChannelTurntable":
                    // Turntable flags are read from InfoEntity itself, not from a per-gift entry
                    // as in the gift and lottery branches.
                    if (infoEntity.isSpecialDisplay() || infoEntity.isFullChannelNotification()) {
                        holder.setBackgroundResource(R.id.ll_message, R.mipmap.bg_msg_lottery);
                        stringBuilder.append("<font color='#ffffff'>恭喜</font> ");
                        stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                        stringBuilder.append(" <font color='#ffffff'>在大转盘中获得</font> ");
                        stringBuilder.append(infoEntity.getTurntableGiftName());
                        stringBuilder.append("<font color='#ffffff'>(价值");
                        stringBuilder.append(infoEntity.getGiftValue());
                        stringBuilder.append("钻石)</font>");

                    } else {
                        stringBuilder.append("<font color='#ffffff'>恭喜 ");
                        stringBuilder.append(escapeHtml(infoEntity.getNickname()));
                        stringBuilder.append(" 获得</font> ");
                        stringBuilder.append(infoEntity.getTurntableGiftName());
                    }
                    setMessageHtml((HtmlTextView) holder.getView(R.id.tv_message), stringBuilder.toString());
                    break;
                default:
                    break;
            }
            // Row taps reach the listener only for the services listed. Notices, kicks, mutes and
            // admin changes give no callback. getAdapterPosition is read at tap time, so it
            // reflects inserts or removals since binding.
            holder.itemView.setOnClickListener(v -> {
                if (childClickListener != null) {
                    switch (entity.getService()) {
                        case "app_sendBarrage":
                        case "app_userEnterOrLeave":
                        case "app_userUpOrDownMicro":
                        case "app_takePersonUserUpOrDownMicro":
                        case "app_sendEmoji":
                        case "app_sendGift":
                        case "app_sendLottery":
                        case "app_allChannelGift":
                        case "app_allChannelLottery":
                        case "app_turntable":
                        case "app_allChannelTurntable":
                            childClickListener.onClick(v, holder.getAdapterPosition());
                            break;
                    }
                }
            });
            // tv_message gets its own listener with the same service filter, so taps on the text
            // also reach the callback, with the text view passed as the view.
            holder.getView(R.id.tv_message).setOnClickListener(v -> {
                if (childClickListener != null) {
                    switch (entity.getService()) {
                        case "app_sendBarrage":
                        case "app_userEnterOrLeave":
                        case "app_userUpOrDownMicro":
                        case "app_takePersonUserUpOrDownMicro":
                        case "app_sendEmoji":
                        case "app_sendGift":
                        case "app_sendLottery":
                        case "app_allChannelGift":
                        case "app_allChannelLottery":
                        case "app_turntable":
                        case "app_allChannelTurntable":
                            childClickListener.onClick(v, holder.getAdapterPosition());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Callback for taps on message rows; position is the holder's adapter position at the moment
     * of the tap.
     */
    public interface OnItemChildClickListener {
        void onClick(View view, int position);
    }

    /**
     * HtmlTextView renders the markup, and LinkMovementMethod makes any link spans in it respond
     * to taps.
     */
    private void setMessageHtml(HtmlTextView tvMessage, String html) {
        tvMessage.setHtml(html, 15);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the text without HTML parsing, so any tags in a notice appear as literal characters.
     */
    public void setMessageText(String text, HtmlTextView tvMessage) {
        tvMessage.setText(text);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * String.valueOf turns null into the text "null", so a missing name shows as that word.
     * htmlEncode then escapes angle brackets, ampersands and quotes.
     */
    private static String escapeHtml(Object text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    public void setChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Parses strings[0] as HTML in doInBackground, where the image getter fetches every img source
     * over the network, so it must not run on the main thread. onPostExecute puts the result on
     * the referenced TextView. There is no constructor, so textViewRef and bottomPadding must be
     * assigned before execute.
     */
    static class HtmlTask extends AsyncTask<String, Integer, Spanned> {

        /**
         * A weak reference lets the view be collected while the download is still running;
         * onPostExecute then skips the update.
         */
        WeakReference<TextView> textViewRef;
        int bottomPadding;

        @Override
        protected Spanned doInBackground(String... strings) {
            // Each img source is opened as a URL stream and decoded into a Drawable bounded to its
            // intrinsic size. If decoding returns null, setBounds throws; that, like any network
            // failure, lands in the catch, which closes the stream if it was opened and returns
            // null.
            Spanned spanned = Html.fromHtml(strings[0], (String source) -> {
                InputStream is = null;
                try {
                    is = (InputStream) new URL(source).getContent();
                    Drawable d = Drawable.createFromStream(is, "src");
                    d.setBounds(0, 0, d.getIntrinsicWidth(),
                            d.getIntrinsicHeight());
                    is.close();
                    return d;
                } catch (Exception e) {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    return null;
                }
            }, null);
            // ImageSpans are swapped for StickerSpans over the same range only when the result is
            // a mutable SpannableStringBuilder. getSpans returns an array, so removing spans
            // inside the loop does not disturb it.
            if (spanned instanceof SpannableStringBuilder) {
                // Replace the image spans with spans that honour the bottom padding
                ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
                for (ImageSpan span : spans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    Drawable d = span.getDrawable();
                    StickerSpan span2 = new StickerSpan(d, ImageSpan.ALIGN_BASELINE, bottomPadding);
                    ((SpannableStringBuilder) spanned).setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) spanned).removeSpan(span);
                }
            }

            return spanned;
        }

        @Override
        protected void onPostExecute(Spanned spanned) {
            // The view is checked before use because it may already have been collected when the
            // task finishes.
            if (textViewRef.get() != null)
                textViewRef.get().setText(spanned);
        }
    }

    /**
     * Draws its drawable so that the image bottom sits bottomPadding pixels above the line bottom.
     * In baseline mode it is lifted further by the font descent.
     */
    static class StickerSpan extends ImageSpan {
        int bottomPadding;

        StickerSpan(Drawable b, int verticalAlignment, int bottomPadding) {
            super(b, verticalAlignment);
            this.bottomPadding = bottomPadding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Drawable b = getDrawable();
            // save and restore keep the translation from shifting anything drawn after this span.
            canvas.save();
            // Example: line bottom 60, drawable bounds bottom 40 and padding 4 give transY 16. In
            // baseline mode with letters present and a descent of 5, it becomes 11.
            int transY = bottom - b.getBounds().bottom - bottomPadding;
            if (mVerticalAlignment == ALIGN_BASELINE) {
                // The scan covers the whole text, not just start to end. A line with no letter or
                // digit, such as images only, is not lifted by the descent.
                int len = text.length();
                for (int i = 0; i < len; i++) {
                    if (Character.isLetterOrDigit(text.charAt(i))) {
                        transY -= paint.getFontMetricsInt().descent;
                        break;
                    }
                }
            }
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
