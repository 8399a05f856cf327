/*
 * Stores and reads app-wide settings and the signed-in user's profile as key/value pairs through
 * SPUtils. Each setter writes one string key, and its matching getter reads the same key with a
 * typed default. Nothing is cached here, so every getter goes back to SPUtils and sees the latest
 * put. Getter and setter are paired only by their literal keys, which must match exactly,
 * including case. The two saveUserInfo overloads are the only methods that write several keys in
 * one call.
 */
package com.zalsalix.cokelive.model;

import android.text.TextUtils;

import com.zalsalix.cokelive.util.SPUtils;

/**
 * Sharedpreferences 辅助类
 * 
 */
public class SPHelper {

	/**
	 * 保存密码
	 * @param pwd
	 */
	public static void setPassword(String pwd) {
		SPUtils.put("PASSWORD", pwd);
	}

	public static void setUid(String uid) {
		SPUtils.put("UID", uid);
	}

	public static String getToken() {
		// The second argument is the default handed to SPUtils.get, and its type (String here)
		// picks the overload, so TOKEN must be written as a String, as setToken does.
		return SPUtils.get("TOKEN", "");
	}

	public static void setPrivacyAgreement(String privacyAgreement) {
		SPUtils.put("PRIVACY_AGREEMENT", privacyAgreement);
	}

	public static boolean isTurntableSwitch() {
		// Read as a boolean with default false; setTurntableSwitch writes the same key with a
		// boolean, so the stored and read types agree.
		return SPUtils.get("TURNTABLE_SWITCH", false);
	}
	
	public static void saveUserInfo(String nickname, String avatar, String sex, String age) {
		// Passes a null level, which the five-argument overload skips through TextUtils.isEmpty,
		// so any stored LEVEL is left as it was.
		saveUserInfo(nickname, avatar, sex, age, null);
	}

	public static String getChatServer() {
		return SPUtils.get("CHAT_SERVER", "");
	}

	public static String getLevel() {
		return SPUtils.get("LEVEL", "");
	}

	public static String getSex() {
		return SPUtils.get("SEX", "");
	}

	public static void setTransfer(boolean isTransfer) {
		SPUtils.put("IS_TRANSFER", isTransfer);
	}

	public static String getNickname() {
		return SPUtils.get("NICKNAME", "");
	}

	public static void setShareTitle(String shareTitle) {
		SPUtils.put("SHARE_TITLE", shareTitle);
	}

	public static void setAvatarFrame(String avatarFrame) {
		// This key is lowercase, unlike most keys here; getAvatarFrame reads the same
		// "avatar_frame" literal, and changing either one alone would make reads miss what was
		// written.
		SPUtils.put("avatar_frame", avatarFrame);
	}

	public static String getUid() {
		return SPUtils.get("UID", "");
	}

	public static boolean isParentalControl() {
		return SPUtils.get("IS_PARENTAL_CONTROL", false);
	}

	public static double getBottleConversionRate() {
		// Double default 0.0; setBottleConversionRate writes a double, matching the overload
		// chosen here.
		return SPUtils.get("BOTTLE_CONVERSION_RATE", 0.0);
	}

	public static String getUserAgreement() {
		return SPUtils.get("USER_AGREEMENT", "");
	}

	public static void setShareDes(String shareDes) {
		SPUtils.put("SHARE_DES", shareDes);
	}

	public static void setLiang(String liang) {
		SPUtils.put("LIANG", liang);
	}

	public static void setLevel(String level) {
		SPUtils.put("LEVEL", level);
	}

	public static void setToken(String token) {
		SPUtils.put("TOKEN", token);
	}

	public static void setAvatar(String avatar) {
		SPUtils.put("AVATAR", avatar);
	}

	public static void setNickname(String nickname) {
		SPUtils.put("NICKNAME", nickname);
	}

	public static String getCopyright() {
		return SPUtils.get("COPYRIGHT", "");
	}

	public static String getLiveRoomDataTips() {
		return SPUtils.get("LIVE_ROOM_DATA_TIPS", "");
	}

	public static String getShareTitle() {
		return SPUtils.get("SHARE_TITLE", "");
	}

	public static void setUserAgreement(String userAgreement) {
		SPUtils.put("USER_AGREEMENT", userAgreement);
	}

	public static int getIsNew() {
		// Int key "is_new" with default 0, written by setIsNew; like avatar_frame, it is
		// lowercase.
		return SPUtils.get("is_new", 0);
	}

	public static void saveUserInfo(String nickname, String avatar, String sex, String age, String level) {
		// Nickname, avatar, age and sex are written as given, even when null or empty, so a call
		// always replaces these four keys.
		setNickname(nickname);
		setAvatar(avatar);
		setAge(age);
		setSex(sex);
		// Level is written only when it is non-empty: saveUserInfo("a", "b", "1", "20", "") leaves
		// LEVEL unchanged, while passing "5" overwrites it.
		if(!TextUtils.isEmpty(level)){
			setLevel(level);
		}
	}

	public static void setCopyright(String copyright) {
		SPUtils.put("COPYRIGHT", copyright);
	}

	public static void setMinWithdrawalCoin(String minWithdrawalCoin) {
		SPUtils.put("MIN_WITHDRAWAL_COIN", minWithdrawalCoin);
	}

	public static void setShareLink(String shareLink) {
		SPUtils.put("SHARE_LINK", shareLink);
	}

	public static String getAgoraAppid() {
		return SPUtils.get("AGORA_APPID", "");
	}

	public static void setSex(String sex) {
		SPUtils.put("SEX", sex);
	}

	public static String getShareDes() {
		return SPUtils.get("SHARE_DES", "");
	}

	public static String getAvatarFrame() {
		return SPUtils.get("avatar_frame", "");
	}

	public static void setChatServer(String serverId) {
		// The serverId argument is stored under CHAT_SERVER, the key getChatServer reads.
		SPUtils.put("CHAT_SERVER", serverId);
	}

	public static String getPrivacyAgreement() {
		return SPUtils.get("PRIVACY_AGREEMENT", "");
	}

	public static double getCoinWithdrawalRatio() {
		return SPUtils.get("COIN_WITHDRAWAL_RATIO", 0.00);
	}

	public static double getCoinToDiamondRatio() {
		return SPUtils.get("COIN_TO_DIAMOND_RATIO", 0.00);
	}

	public static String getShareLink() {
		return SPUtils.get("SHARE_LINK", "");
	}

	public static String getAvatar() {
		return SPUtils.get("AVATAR", "");
	}

	public static String getLiang() {
		return SPUtils.get("LIANG", "");
	}

	public static void setLiveRoomDataTips(String liveRoomDataTips) {
		SPUtils.put("LIVE_ROOM_DATA_TIPS", liveRoomDataTips);
	}

	public static void setAgoraAppid(String appid) {
		SPUtils.put("AGORA_APPID", appid);
	}

	public static double getTurntablePrice() {
		return SPUtils.get("TURNTABLE_PRICE", 0.00);
	}

	public static void setTurntablePrice(double turntablePrice) {
		// Stored as a double so that getTurntablePrice, which passes 0.00 as a double default,
		// reads the same type back.
		SPUtils.put("TURNTABLE_PRICE", turntablePrice);
	}

	public static void setTurntableSwitch(boolean isSwitch) {
		SPUtils.put("TURNTABLE_SWITCH", isSwitch);
	}

	public static void setCoinToDiamondRatio(double coinToDiamondRatio) {
		SPUtils.put("COIN_TO_DIAMOND_RATIO", coinToDiamondRatio);
	}

	public static void setCoinWithdrawalRatio(double coinWithdrawalRatio) {
		SPUtils.put("COIN_WITHDRAWAL_RATIO", coinWithdrawalRatio);
	}

	public static void setParentalControl(boolean isParentalControl){
		SPUtils.put("IS_PARENTAL_CONTROL", isParentalControl);
	}

	public static void setAge(String age) {
		SPUtils.put("AGE", age);
	}

	public static String getAge() {
		return SPUtils.get("AGE", "");
	}

	public static void setBottleConversionRate(double bottleConversionRate) {
		SPUtils.put("BOTTLE_CONVERSION_RATE", bottleConversionRate);
	}

	public static void setIsNew(int isNew) {
		SPUtils.put("is_new", isNew);
	}

}
