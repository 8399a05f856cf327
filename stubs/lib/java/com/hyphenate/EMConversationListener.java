// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMConversationListener: the conversation list changed.
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
