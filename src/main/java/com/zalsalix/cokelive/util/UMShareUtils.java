/*
 * Wraps the social SDK for web-link sharing and third-party login from an Activity context. share2
 * turns a thumbnail of several accepted types into a UMImage, builds a UMWeb and shares it.
 * shareListener then toasts the outcome and closes ShareActivity. login requests platform user
 * info and hands the returned map to the stored OnThirdPartLoginCallback through authListener. The
 * context must be an Activity, since the constructor and the share and login calls cast it.
 */
package com.zalsalix.cokelive.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.AppManager;
import com.zalsalix.cokelive.view.activity.ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.Map;

public class UMShareUtils {
	private final UMShareAPI shareApi;
	private Context context;
	/**
	 * Link used by the QQ branch of shareBoardlistener; it is typed Object and converted with
	 * toString there.
	 */
	private Object url;
	/**
	 * Media shared by the non-QQ branch of shareBoardlistener.
	 */
	private UMImage image;
	private OnThirdPartLoginCallback loginCallback;

	public UMShareUtils(Context context) {
		this.context = context;
		shareApi = UMShareAPI.get(context);
		UMShareConfig config = new UMShareConfig();
		// Turns on authorization when user info is requested, which affects the getPlatformInfo
		// call in login.
		config.isNeedAuthOnGetUserInfo(true);
		UMShareAPI.get(context).setShareConfig(config);
		shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
	}

	// 自定义shareboard
	private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

		@Override
		public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
			// A null media means a custom board button rather than a platform; only the button
			// keyed umeng_sharebutton_custom gets a toast.
			if (share_media == null) {
				if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {
					Toast.makeText(context, "add button success", Toast.LENGTH_LONG).show();
				}
			} else if (share_media == SHARE_MEDIA.QQ) {

				//创建分享对象
				UMWeb web = new UMWeb(url.toString());
				//分享缩略图
				web.setThumb(new UMImage(context, R.mipmap.logo));

				// QQ receives a web link with the app logo as its thumbnail, rather than the bare
				// image shared to other platforms.
				new ShareAction((Activity) context).withMedia(web)
						.setPlatform(share_media)
						.setCallback(shareListener).share();
			} else {
				new ShareAction((Activity) context).setPlatform(share_media)
						.withMedia(image)
						.setCallback(shareListener).share();
			}
		}
	};

	/**
	 * 分享信息
	 *
	 * @param url   h5链接
	 * @param thumb int 资源id url 绝对路径 file 文件 bytes[] bitmap
	 * @param title 标题
	 */
	public void share2(String url, Object thumb, String title, String content, SHARE_MEDIA share_media) {
		// Picks the UMImage constructor by the runtime type of thumb, and null or unsupported
		// types fall back to the app logo. For example, an Integer resource id uses the resource
		// constructor, while a Long falls through to the logo.
		UMImage image;
		if (thumb == null) {
			image = new UMImage(context, R.mipmap.logo);
		} else if (thumb instanceof String) {
			image = new UMImage(context, (String) thumb);
		} else if (thumb instanceof Integer) {
			image = new UMImage(context, (Integer) thumb);
		} else if (thumb instanceof Bitmap) {
			image = new UMImage(context, (Bitmap) thumb);
		} else if (thumb instanceof byte[]) {
			image = new UMImage(context, (byte[]) thumb);
		} else if (thumb instanceof File) {
			image = new UMImage(context, (File) thumb);
		} else {
			image = new UMImage(context, R.mipmap.logo);
		}

		UMWeb web = new UMWeb(url);
		web.setThumb(image);
		web.setDescription(content);
		web.setTitle(title);
		// shareListener reacts the same way to success, error and cancel: it toasts, then closes
		// ShareActivity.
		new ShareAction((Activity) context).withMedia(web)
				.setPlatform(share_media)
				.setCallback(shareListener).share();
	}

	/**
	 * 自定义平台分享监听
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			//分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(context, "成功了", Toast.LENGTH_LONG).show();
			finishShareActivity();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(context, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
			finishShareActivity();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
			finishShareActivity();
		}
	};

	/**
	 * Static so a share screen can be closed without an instance; asks AppManager to finish
	 * activities of class ShareActivity.
	 */
	public static void finishShareActivity(){
		AppManager.getInstance().finishActivitiesOfClass(ShareActivity.class);
	}

	public void login(SHARE_MEDIA share_media, OnThirdPartLoginCallback loginCallback) {
		// Results arrive through authListener, whose onComplete reads the loginCallback field
		// stored here.
		shareApi.getPlatformInfo((Activity) context, share_media, authListener);
		this.loginCallback = loginCallback;
	}

	/**
	 * Reports success only; errors and cancels in authListener are just logged, so the caller
	 * hears nothing in those cases.
	 */
	public interface OnThirdPartLoginCallback {
		void onLoginSuccess(Map<String, String> map);
	}

	//umeng登录回调
	private UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//授权开始的回调
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			LogUtil.log("UMAuthListener -> onComplete");
			// Passes the platform's user data map to the caller unchanged.
			loginCallback.onLoginSuccess(data);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			LogUtil.log("UMAuthListener -> onError：" + t.getMessage());
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			LogUtil.log("UMAuthListener -> onCancel");
		}
	};

}
