/*
 * Static helpers tied to the Application passed to init. They cover layout inflation, resource
 * strings and colors, masking of phone and card numbers, null-list defaulting and clipboard
 * access. init must run before any helper that goes through getApp, which throws otherwise.
 */
package com.zalsalix.cokelive.util;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zalsalix.cokelive.R;

import java.util.ArrayList;
import java.util.List;

public class Utils {
	/**
	 * Throwing here makes even reflective construction fail; the class only holds static members.
	 */
	private Utils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	private static Application application;

	/**
	 * 初始化工具类
	 *
	 * @param app 应用
	 */
	public static void init(Application app) {
		Utils.application = app;
	}

	/**
	 * 获取自身application
	 */
	public static Application getApp() {
		if (application != null) return application;
		throw new NullPointerException("u should init first");
	}

	/**
	 * 加载布局文件
	 */
	public static View inflate2(int layout) {
		// Inflates with no root, so the view comes back detached and the root's XML layout params
		// are not applied.
		View view = LayoutInflater.from(getApp()).inflate(layout, null);
		if (view.getParent() != null) {
			ViewGroup viewGroup = ((ViewGroup) view.getParent());
			viewGroup.removeView(view);
		}
		return view;
	}

	/**
	 * 获取资源文件字符
	 */
	public static String getString2(@StringRes int id){
		// Reads the field directly rather than through getApp, so calling it before init fails
		// without the init message.
		return application.getResources().getString(id);
	}

	/**
	 * 获取资源文件颜色
	 */
	public static int getColor2(int id){
		return application.getResources().getColor(id);
	}

	/**
	 * 手机号码脱敏
	 * @param phone
	 */
	public static String maskPhone(@NonNull String phone) {
		int length = phone.length();
		// Strings shorter than 11 characters come back unchanged; 12345678901 becomes 123****8901,
		// keeping the first three and last four characters.
		if (length < 11) {
			return phone;
		}
		try {
			phone = phone.substring(0, 3) + "****" + phone.substring(length - 4, length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phone;
	}

	//银行卡号脱敏
	public static String maskCard(@NonNull String card) {
		int length = card.length();
		try {
			// Keeps the first four and last three characters around eight asterisks whatever the
			// length, so 6222021234567890 gives 6222********890. Input shorter than four
			// characters makes substring throw, and the input is returned as is.
			card = card.substring(0, 4) + "********" + card.substring(length - 3, length);
		} catch (Exception e) {
		}
		return card;
	}

	/**
	 * 空数据安全获取
	 */
	public static<T> List<T> emptyIfNull(List<T> list) {
		// Returns a new mutable list for null, otherwise the same list instance.
		return list == null ? new ArrayList<>() : list;
	}

	/**
	 * 获取剪切板文本
	 */
	public static String getClipboardText(){
		ClipboardManager clipboard = (ClipboardManager) getApp().getSystemService(Context.CLIPBOARD_SERVICE);
		CharSequence data = clipboard.getText();
		// Returns an empty string rather than null when the clipboard holds no text.
		return data == null ? "" : data.toString();
	}

	/**
	 * 复制文本到剪切板
	 */
	public static void copyToClipboard(String text) {
		// Null or empty text shows the failure toast and leaves the clipboard untouched.
		if (TextUtils.isEmpty(text)) {
			ToastUtil.show(getString2(R.string.copy_failure));
		} else {
			ClipboardManager cmb = (ClipboardManager) getApp().getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(text);
			ToastUtil.show(getString2(R.string.successful_copy));
		}
	}

}
