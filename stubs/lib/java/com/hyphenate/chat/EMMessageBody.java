// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessageBody: base of message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
