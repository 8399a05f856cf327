/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zalsalix.cokelive.entity;

public class ContributionBean {
}
