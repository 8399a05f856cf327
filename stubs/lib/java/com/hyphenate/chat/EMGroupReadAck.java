// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMGroupReadAck: a group read receipt (no groups here).
package com.hyphenate.chat;

public class EMGroupReadAck {
}
