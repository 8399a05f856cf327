// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient (IM client; the served SDK needs a native library): accounts, login and logout within this process.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final int GENERAL_ERROR = 1;
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final int USER_ALREADY_EXIST = 203;
    private static final int USER_NOT_FOUND = 204;
    private static final int INVALID_USER_NAME = 205;
    private static final int INVALID_PASSWORD = 206;

    private static final EMClient INSTANCE = new EMClient();

    /** Accounts of this process: user name to password. */
    private final Map<String, String> accounts = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    final Handler handler = new Handler(Looper.getMainLooper());

    private boolean initialized;
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        // Stores only whether a context was given and ignores the options, whereas the SDK sets
        // itself up with them.
        initialized = context != null;
    }

    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Checks the account against this process's map only, so it is lost on restart; the SDK
     * registers it on the server.
     */
    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.trim().isEmpty()) {
            throw new HyphenateException(INVALID_USER_NAME, "invalid user name");
        }
        if (password == null || password.isEmpty()) {
            throw new HyphenateException(INVALID_PASSWORD, "invalid password");
        }
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
            }
            accounts.put(username, password);
        }
    }

    public void login(String username, String password, EMCallBack callback) {
        synchronized (accounts) {
            if (!initialized) {
                fail(callback, GENERAL_ERROR, "not initialized");
                return;
            }
            if (currentUser != null) {
                fail(callback, USER_ALREADY_LOGIN, "user already login");
                return;
            }
            if (!accounts.containsKey(username)) {
                fail(callback, USER_NOT_FOUND, "user not found");
                return;
            }
            if (!accounts.get(username).equals(password)) {
                fail(callback, USER_AUTHENTICATION_FAILED, "invalid password");
                return;
            }
            currentUser = username;
        }
        // Callbacks and listeners run on the main thread here; the SDK calls them from its own
        // threads.
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) listener.onConnected();
            chatManager.deliverPending(username);
        });
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (accounts) {
            currentUser = null;
        }
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /**
     * Same as isConnected in this stub; the SDK reports a remembered earlier login, even before it
     * connects.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    private void fail(EMCallBack callback, int code, String error) {
        if (callback != null) handler.post(() -> callback.onError(code, error));
    }
}
