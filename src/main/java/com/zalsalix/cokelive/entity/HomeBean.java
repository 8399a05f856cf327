package com.zalsalix.cokelive.entity;

/**
 * @Description 首页直播
 */
public class HomeBean {
}
