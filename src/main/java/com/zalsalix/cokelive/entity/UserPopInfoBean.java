/*
 * Gson model for a user pop-up: the user's UserInfoBean plus a ButtonBean of integer flags from
 * the button object, each turned into a boolean by a fixed comparison.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class UserPopInfoBean {
    @SerializedName("button")
    private ButtonBean button;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public ButtonBean getButton() {
        return button;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Missing keys leave every int at 0, which makes all five boolean helpers false. The helpers
     * use two different values for true: 1 for isButton, isAdminButton and isMicrophone, and 2 for
     * setAdmin and setShutup.
     */
    public static class ButtonBean {
        @SerializedName("is_admin_button")
        private int isAdminButton;
        @SerializedName("is_button")
        private int isButton;
        @SerializedName("is_microphone")
        private int isMicrophone;
        @SerializedName("set_admin")
        private int setAdmin;
        @SerializedName("set_shutup")
        private int setShutup;

        public int getIsAdminButton() {
            return isAdminButton;
        }

        public int getIsButton() {
            return isButton;
        }

        public int getIsMicrophone() {
            return isMicrophone;
        }

        public int getSetAdmin() {
            return setAdmin;
        }

        public int getSetShutup() {
            return setShutup;
        }

        /**
         * Reads isButton, not isAdminButton; the isAdminButton check is isHaveSetAdminBtn below.
         */
        public boolean isHaveAdminBtn() {
            return isButton == 1;
        }

        public boolean isHaveSetAdminBtn() {
            return isAdminButton == 1;
        }

        /**
         * True only when setAdmin is 2; 0, 1 and any other value give false.
         */
        public boolean isSetAdmin() {
            return setAdmin == 2;
        }

        public boolean isShutUp() {
            return setShutup == 2;
        }

        public boolean isTopMic() {
            return isMicrophone == 1;
        }

        public void setIsAdminButton(int isAdminButton) {
            this.isAdminButton = isAdminButton;
        }

        public void setIsButton(int isButton) {
            this.isButton = isButton;
        }

        public void setIsMicrophone(int isMicrophone) {
            this.isMicrophone = isMicrophone;
        }

        public void setSetAdmin(int setAdmin) {
            this.setAdmin = setAdmin;
        }

        public void setSetShutup(int setShutup) {
            this.setShutup = setShutup;
        }
    }
}
