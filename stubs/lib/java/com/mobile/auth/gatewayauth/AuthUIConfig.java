// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.AuthUIConfig: the look of the login page; the stand-in draws no page, so the settings are kept and not used.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object[]> settings;

    private AuthUIConfig(Map<String, Object[]> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object[]> settings = new HashMap<>();

        public Builder setStatusBarHidden(boolean value) {
            return set("setStatusBarHidden", value);
        }

        public Builder setStatusBarColor(int value) {
            return set("setStatusBarColor", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return set("setStatusBarUIFlag", value);
        }

        public Builder setWebViewStatusBarColor(int value) {
            return set("setWebViewStatusBarColor", value);
        }

        public Builder setWebNavTextColor(int value) {
            return set("setWebNavTextColor", value);
        }

        public Builder setWebNavColor(int value) {
            return set("setWebNavColor", value);
        }

        public Builder setWebNavReturnImgPath(String value) {
            return set("setWebNavReturnImgPath", value);
        }

        public Builder setNavHidden(boolean value) {
            return set("setNavHidden", value);
        }

        public Builder setLogoImgPath(String value) {
            return set("setLogoImgPath", value);
        }

        public Builder setLogoWidth(int value) {
            return set("setLogoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return set("setLogoHeight", value);
        }

        public Builder setLogoOffsetY(int value) {
            return set("setLogoOffsetY", value);
        }

        public Builder setSloganText(String value) {
            return set("setSloganText", value);
        }

        public Builder setSloganTextColor(int value) {
            return set("setSloganTextColor", value);
        }

        public Builder setSloganTextSize(int value) {
            return set("setSloganTextSize", value);
        }

        public Builder setSloganOffsetY(int value) {
            return set("setSloganOffsetY", value);
        }

        public Builder setNumberColor(int value) {
            return set("setNumberColor", value);
        }

        public Builder setNumberSize(int value) {
            return set("setNumberSize", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return set("setNumFieldOffsetY", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return set("setLogBtnBackgroundPath", value);
        }

        public Builder setLogBtnHeight(int value) {
            return set("setLogBtnHeight", value);
        }

        public Builder setLogBtnWidth(int value) {
            return set("setLogBtnWidth", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return set("setLogBtnTextColor", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return set("setLogBtnTextSize", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return set("setLogBtnOffsetY", value);
        }

        public Builder setSwitchAccText(String value) {
            return set("setSwitchAccText", value);
        }

        public Builder setSwitchAccTextColor(int value) {
            return set("setSwitchAccTextColor", value);
        }

        public Builder setSwitchAccTextSize(int value) {
            return set("setSwitchAccTextSize", value);
        }

        public Builder setSwitchOffsetY(int value) {
            return set("setSwitchOffsetY", value);
        }

        public Builder setPrivacyBefore(String value) {
            return set("setPrivacyBefore", value);
        }

        public Builder setPrivacyEnd(String value) {
            return set("setPrivacyEnd", value);
        }

        public Builder setPrivacyOffsetY_B(int value) {
            return set("setPrivacyOffsetY_B", value);
        }

        public Builder setAppPrivacyOne(String first, String second) {
            return set("setAppPrivacyOne", first, second);
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            return set("setAppPrivacyTwo", first, second);
        }

        public Builder setAppPrivacyColor(int first, int second) {
            return set("setAppPrivacyColor", first, second);
        }

        public Builder setPrivacyTextSize(int value) {
            return set("setPrivacyTextSize", value);
        }

        public Builder setProtocolGravity(int value) {
            return set("setProtocolGravity", value);
        }

        public Builder setPrivacyMargin(int value) {
            return set("setPrivacyMargin", value);
        }

        public Builder setPrivacyState(boolean value) {
            return set("setPrivacyState", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return set("setCheckboxHidden", value);
        }

        public Builder setAuthPageActIn(String first, String second) {
            return set("setAuthPageActIn", first, second);
        }

        public Builder setAuthPageActOut(String first, String second) {
            return set("setAuthPageActOut", first, second);
        }

        public Builder setScreenOrientation(int value) {
            return set("setScreenOrientation", value);
        }

        public Builder setPageBackgroundPath(String value) {
            return set("setPageBackgroundPath", value);
        }

        private Builder set(String name, Object... values) {
            settings.put(name, values);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(settings));
        }
    }
}
