/*
 * Tests the image viewer when it is given a text instead of an image: with is_image false,
 * ImageActivity draws a QR code of the text. The test decodes the drawn pixels with ZXing to check
 * the content, saves the code through the top bar and a confirm dialog, and checks the images
 * folder. It then closes the viewer with a tap sent through the window. No server is needed.
 * NATIVE graphics mode makes the bitmap hold real pixels, which the decode relies on.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.SDCardUtils;
import com.zalsalix.cokelive.view.activity.ImageActivity;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job: view a QR code made from a text, save it, and close the viewer with a tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewTest {

    @Test
    public void theQrCodeOfTheTextIsShownSavedAndClosedWithATap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("img", "https://example.com/invite?code=AB12").putExtra("is_image", false);
        // setup() takes the activity through create, start and resume, so the QR code is already
        // drawn when the test reads it.
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.iv_image);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the pixels in row-major ARGB order, with a stride of one row's width, as
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://example.com/invite?code=AB12", new QRCodeReader().decode(binary).getText());

        click(viewer.findViewById(R.id.tv_top_bar_right));
        waitFor("the question", () -> fragment(viewer, TipsDialog.class) != null);
        click(fragment(viewer, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("saved", () -> "保存成功".equals(toastText()));
        File[] saved = new File(SDCardUtils.getInstance().getImagesPath()).listFiles();
        // Exactly one non-empty file must be in the images folder, which relies on the folder
        // being empty at the start of this test.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);

        // the tap comes through the window, where the image sits below the top bar
        int[] at = new int[2];
        image.getLocationInWindow(at);
        // A y above 0 confirms the image starts below the top bar, so the window coordinates used
        // for the tap differ from the view's own.
        assertTrue(at[1] > 0);
        View window = viewer.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 px inside the image and 100 ms apart, make one
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 50, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + 50, at[1] + 50, 0));
        assertTrue(viewer.isFinishing());
    }
}
