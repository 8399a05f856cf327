/*
 * Adds nothing to JPush's JCommonService; all of its behavior is inherited.
 */
package com.zalsalix.cokelive.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
