// Stand-in for the EaseUI library's com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider: supplier of custom chat rows (the app supplies none).
package com.hyphenate.easeui.widget.chatrow;

/**
 * Declares no methods here; EaseUI's interface asks for the count and type of custom rows and
 * builds them.
 */
public interface EaseCustomChatRowProvider {
}
