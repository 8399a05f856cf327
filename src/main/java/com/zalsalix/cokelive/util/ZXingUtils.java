package com.zalsalix.cokelive.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /**
     * Encodes the string as a w by h QR bitmap of black and white pixels; empty input and encoding
     * failures both return null.
     */
    public static Bitmap createQRCode(String string, int w, int h) {

        try {
            // 需要引入core包
            // 1、判断URL合法性
            if (string == null || "".equals(string) || string.length() < 1) return null;
            // 2、设置二维码相关配置,生成BitMatrix(位矩阵)对象
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // UTF-8 lets non-ASCII text, such as Chinese, be encoded correctly.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 字符转码格式
            BitMatrix matrix  =
                    new QRCodeWriter().encode(string, BarcodeFormat.QR_CODE, w, h, hst);

            // 3、创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row, so the point x=2, y=1 in a 100-wide image
                    // lands at index 1*100+2=102.
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = Color.BLACK;
                    } else {
                        pixels[y * w + x] = Color.WHITE;
                    }
                }
            }
            // 4、创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Stride w matches the row width used when filling the array, so each row lines up in
            // the bitmap.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }
}
