/*
 * Gson type token that keeps List<SquareListEntity> available as the runtime type.
 */
package com.zalsalix.cokelive.util;

import com.google.gson.reflect.TypeToken;
import com.zalsalix.cokelive.entity.square.SquareListEntity;

import java.util.List;

final class SPUtils$1 extends TypeToken<List<SquareListEntity>> {}
