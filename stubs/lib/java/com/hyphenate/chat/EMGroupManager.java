// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMGroupManager: the app has no group chats, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /**
     * Loads nothing in this stub; the SDK loads the stored groups into memory.
     */
    public void loadAllGroups() {
    }
}
