// Stand-in for the EaseUI library's com.hyphenate.easeui.domain.EaseAvatarOptions: how avatars are drawn (1 = round).
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    /**
     * The shape is ignored in this stub.
     */
    public void setAvatarShape(int avatarShape) {
    }
}
