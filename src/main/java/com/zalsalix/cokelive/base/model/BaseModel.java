/*
 * Empty abstract base type for model classes; it declares no members.
 */
package com.zalsalix.cokelive.base.model;

public abstract class BaseModel {
}
