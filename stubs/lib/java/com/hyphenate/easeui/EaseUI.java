// Stand-in for the EaseUI library's com.hyphenate.easeui.EaseUI: starts the IM client and holds the avatar options and the user profile provider.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI INSTANCE = new EaseUI();

    private boolean initialized;
    private EaseUserProfileProvider userProfileProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * @return false when already started
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (initialized) return false;
        EMClient.getInstance().init(context, options == null ? new EMOptions() : options);
        initialized = true;
        return true;
    }

    /**
     * The options are dropped here; EaseUI keeps them for drawing avatars.
     */
    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }
}
