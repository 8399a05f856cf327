// Stand-in for UMeng Share's com.umeng.socialize.bean.SHARE_MEDIA: the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

/**
 * Only three platforms here, unlike UMeng's long list; both WeChat targets read the same account
 * setting.
 */
public enum SHARE_MEDIA {
    QQ("qq"),
    WEIXIN("weixin"),
    WEIXIN_CIRCLE("weixin");

    /** Name of the platform's account setting: cokelive.umeng.<name>.account */
    private final String accountSetting;

    SHARE_MEDIA(String settingName) {
        this.accountSetting = "cokelive.umeng." + settingName + ".account";
    }

    /**
     * The account this machine has on the platform, from the setting; null when there is none,
     * i.e. the platform is not available.
     */
    public String getAccount() {
        String account = System.getProperty(accountSetting);
        return account == null || account.trim().isEmpty() ? null : account.trim();
    }
}
