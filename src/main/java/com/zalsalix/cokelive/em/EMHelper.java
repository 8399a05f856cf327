/*
 * Wraps the Hyphenate chat SDK behind one shared instance. init2 configures EaseUI and installs a
 * profile provider, addMessageListener2 watches incoming messages, and login2, logout2 and
 * isLoggedIn manage the session. Incoming messages push the unread count and a refresh flag onto
 * the event bus, then their sender attributes go to the local database through saveChatUser.
 * buildEaseUser reads those rows back whenever EaseUI asks for a profile, or reads SPHelper for
 * the signed-in user, so what other users' profiles show depends on which rows the database holds.
 */
package com.zalsalix.cokelive.em;

import android.content.Context;

import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.ChatUserEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.LogUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.List;

public class EMHelper {

    private static final String TAG = "EMHelper";

    private static EMHelper instance;

    /**
     * 全局监听器
     */
    private EMMessageListener messageListener;

    /**
     * Set only when EaseUI init succeeds in init2; otherwise it stays null.
     */
    private EaseUI easeUI;

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists. The inner
     * test stops two threads that both saw null from each creating one.
     */
    public static EMHelper getInstance() {

        if (instance == null) {
            synchronized (EMHelper.class) {
                if (instance == null) {
                    instance = new EMHelper();
                }
            }
        }

        return instance;
    }

    /**
     * 第三方UI的初始化
     * @param context 上下文
     */
    public void init2(Context context) {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //自动处理消息附件的下载
        options.setAutoTransferMessageAttachments(true);
        //自动下载缩略图
        options.setAutoDownloadThumbnail(true);
        // Everything inside runs only when init returns true. On false, debug mode, avatar shape
        // and the profile provider stay unset and easeUI stays null.
        if (EaseUI.getInstance().init(context, options)) {
            EMClient.getInstance().setDebugMode(false);
            easeUI = EaseUI.getInstance();
            // 设置用户头像为圆形
            EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
            avatarOptions.setAvatarShape(1);
            easeUI.setAvatarOptions(avatarOptions);
            //设置用户属性提供者
            easeUI.setUserProfileProvider(username -> buildEaseUser(username));
        }
    }

    /**
     * 注册环信账号
     */
    public void register(String username, String pwd) throws HyphenateException {
        // Failures reach the caller as HyphenateException; login2 catches it and then skips the
        // retry.
        EMClient.getInstance().createAccount(username, pwd);
    }

    /**
     * 注册全局消息监听器
     */
    public void addMessageListener2() {

        // Each call builds a new listener, adds it to the chat manager and overwrites this field,
        // which keeps only the latest one.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                // The count is the SDK's total unread across conversations. It is posted, together
                // with the true flag, before handleMessages stores sender data in the database.
                int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
                LiveEventBusHelper.getInstance().observeCounter().post(count);
                LiveEventBusHelper.getInstance().observeUserInfoOn().post(true);
                handleMessages(list);
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                // Command messages are only logged. The cast holds because this callback delivers
                // command messages, whose body is EMCmdMessageBody.
                for (EMMessage message : list) {
                    EMLog.d(TAG, "receive command message");
                    //get message body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
                EMLog.d(TAG, "change:");
                EMLog.d(TAG, "change:" + o);
            }

            @Override
            public void onGroupMessageRead(List<EMGroupReadAck> list) {
                EMMessageListener.super.onGroupMessageRead(list);
            }


            @Override
            public void onReadAckForGroupMessageUpdated() {
                EMMessageListener.super.onReadAckForGroupMessageUpdated();
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);

    }

    /**
     * 登出
     */
    public void logout2() {

        // Passing true asks the SDK to unbind the device token. With the callbacks empty, neither
        // success nor failure is reported to the app.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 构建用户资料：当前用户取本地配置，其他用户取本地数据库
     */
    private EaseUser buildEaseUser(String username) {
        // Never returns null: the last block fills in a bare user whenever neither source produced
        // one.
        EaseUser easeUser = null;

        // username must be non-null or equals throws. A null current user makes equals false, so
        // the database branch runs.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            easeUser = new EaseUser(username);
            easeUser.setAvatar(SPHelper.getAvatar());
            easeUser.setNickname(SPHelper.getNickname());
            easeUser.setSex(SPHelper.getSex());
            easeUser.setAge(SPHelper.getAge());
            // The stored level is the key into the level records; when none matches, the level
            // image becomes an empty string rather than null.
            StarRaingEntity starRaingEntity = DbHelper.queryStarRaingById(SPHelper.getLevel());
            easeUser.setLevel(starRaingEntity != null ? starRaingEntity.getThumb() : "");
            easeUser.setIsNew(SPHelper.getIsNew());
            EaseCommonUtils.setUserInitialLetter(easeUser);
        } else {
            //从本地数据库获取用户信息
            ChatUserEntity entity = DbHelper.queryUserByUsername(username);
            if (entity != null) {
                easeUser = new EaseUser(username);
                easeUser.setAvatar(entity.getAvatar());
                easeUser.setNickname(entity.getNick());
                easeUser.setSex(entity.getSex());
                easeUser.setAge(entity.getAge());
                StarRaingEntity starRaingEntity = DbHelper.queryStarRaingById(entity.getLevel());
                easeUser.setLevel(starRaingEntity != null ? starRaingEntity.getThumb() : "");
                // Only other users get setLevelNum; the current-user branch never sets it.
                easeUser.setLevelNum(entity.getLevel());
                easeUser.setIsNew(entity.getIsNew());
                EaseCommonUtils.setUserInitialLetter(easeUser);
            }
        }

        // Reached only when the database has no row for another user; the profile then carries
        // just the username and its initial letter.
        if (easeUser == null) {
            easeUser = new EaseUser(username);
            EaseCommonUtils.setUserInitialLetter(easeUser);
        }

        return easeUser;
    }

    /**
     * 保存收到消息中携带的用户资料
     */
    private void handleMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            /**
             * 注意：群聊消息，设置其会话ID为：群ID，
             *      若是单聊消息，设置其会话ID为：用户名
             */
            String username = (message.getChatType() == EMMessage.ChatType.GroupChat ||
                message.getChatType() == EMMessage.ChatType.ChatRoom)
                ? message.getTo() : message.getFrom();

            // getStringAttribute and getIntAttribute throw HyphenateException when a key is
            // absent, so one missing attribute skips saving that message's user entirely. The loop
            // then goes on with the next message.
            try {
                saveChatUser(username, message.getStringAttribute("user_nicename"),
                    message.getStringAttribute("avatar"),
                    message.getStringAttribute("sex"),
                    message.getStringAttribute("age"),
                    message.getStringAttribute("level"),
                    message.getIntAttribute("isNew"));
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存环信用户
     */
    private void saveChatUser(String username, String nick, String avatar,
                              String sex, String age, String level, int isNew) {
        // Writes one entity per message, so a user who sends several messages in one batch reaches
        // insertChatUser several times.
        DbHelper.insertChatUser(new ChatUserEntity(username, nick, avatar, sex, age, level, isNew));
    }

    /**
     * 是否已经登录环信聊天服务器
     */
    public boolean isLoggedIn() {
        // isLoggedInBefore reports a saved session and isConnected the live link. Both must hold,
        // so a saved session while offline returns false.
        boolean isLoggedIn = EMClient.getInstance().isLoggedInBefore();

        if (isLoggedIn && EMClient.getInstance().isConnected()) {
            LogUtil.log(TAG, "已登录登录聊天服务器！");
            return true;
        }

        return false;
    }

    /**
     * 登录环信服务器，若账号不存在则创建账号后再登录
     */
    public void login2(String username, String pwd) {

        // login is asynchronous; this method returns at once and the outcome arrives in the
        // callbacks below.
        EMClient.getInstance().login(username, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有群组实例
                EMClient.getInstance().groupManager().loadAllGroups();
                // 加载所有会话对象
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtil.log(TAG, "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtil.log(TAG, "登录聊天服务器失败！code->" + code + "，message->" + message);

                // Only code 204 triggers an action: register the account, then call login2 again
                // with the same credentials. If register throws, the stack trace is printed and no
                // retry happens. Code 200 and all others end after the log line.
                switch (code) {
                    case 200:
                        break;
                    case 204:
                        //注册后再登录
                        try {
                            register(username, pwd);
                            login2(username, pwd);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private static class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(int error) {

        }

    }

}
