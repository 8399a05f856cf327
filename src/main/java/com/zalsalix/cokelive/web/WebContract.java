/*
 * Holds no members; an empty class placed in the web package.
 */
package com.zalsalix.cokelive.web;

public class WebContract {
}
