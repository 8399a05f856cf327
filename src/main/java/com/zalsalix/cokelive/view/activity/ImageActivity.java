/*
 * Full-screen viewer for one bitmap that the user can drag, pinch-zoom and save. initPresenter
 * finds the views, records the screen size and calls initData, which in QR mode builds a bitmap
 * from the "img" extra and shows it fitted and centered. TouchListen turns touch events into edits
 * of the shared matrix: savedMatrix is the snapshot taken when a gesture starts, and mode tells a
 * drag from a pinch. After each event, restrictZoom and centerImage adjust the matrix. A short,
 * still tap closes the page, and the save button asks for confirmation before writing the bitmap
 * out.
 */
package com.zalsalix.cokelive.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.transition.Explode;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseActivity;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.SDCardUtils;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.ZXingUtils;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.io.File;

@SuppressLint("NewApi")
public class ImageActivity extends BaseActivity {

    private LinearLayout formLayout;

    private ImageView imageView;//显示图片

    private ImageView backButton;//返回

    private TextView saveButton;//保存

    /**
     * Set only in QR mode; the save handler and the long-press check both read it, so it may be
     * null.
     */
    private Bitmap bitmap;

    /**
     * False means imagePath holds text to encode as a QR code; the default is true.
     */
    private boolean isImage=true;

    private String imagePath;

    // 图片原始宽高
    private float imageWidth, imageHeight;

    // 屏幕宽高，用于限制缩放和拖动
    private float screenWidth, screenHeight;

    //用于存储此图像模式的变量：0 无操作，1 拖动，2 缩放
    private int mode = 0;

    //我们从触发事件中获得的X和Y坐标
    private PointF downPoint = new PointF();

    //用于两点触碰的X和Y坐标
    private PointF midPoint = new PointF();

    //此变量用于便于比例计算
    private float oldDistance;

    //最小放大比例
    private float minScale = 1f;

    //最大放大比例
    private float maxScale = 5f;

    //当前缩放大小
    private float currentScale = 1f;

    //变换矩阵
    private Matrix matrix = new Matrix();

    //变换矩阵在规模计算中是必要的
    private Matrix savedMatrix = new Matrix();

    //内部类用于处理我们的操作，并确保在用户拖动或触摸图像时图像得到更新
    public final class TouchListen implements View.OnTouchListener {

        //按下时间
        long downTime;

        /**
         * Set when a second finger lands and reset on each first touch; while it is set, lifting
         * the finger never counts as a tap.
         */
        boolean moved = false;//是否移动

        // 点击单图时触发的方法
        private void handleClick(View v) {
            // downTime comes from ACTION_DOWN. Lifting 300 ms after pressing closes the page;
            // lifting after 1200 ms only shows a toast, and does nothing if there is no bitmap.
            long curTime = System.currentTimeMillis();
            // 按下不足800毫秒视为单击，关闭页面；否则提示保存
            if (curTime - downTime < 800) {
                finishAfterTransition();
            } else {
                if (bitmap != null) {
                    ToastUtil.show("保存");
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Masking strips the pointer index bits, so pointer down and up events match their
            // cases whichever finger caused them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    //记录按下时间
                    downTime = System.currentTimeMillis();
                    mode = 1;
                    moved=false;
                    //存储当前相关数据点
                    savedMatrix.set(imageView.getImageMatrix());
                    // 根据运动事件获取x坐标和y坐标
                    downPoint.set(event.getX(), event.getY());
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = 2;
                    moved=true;
                    // 记录两指之间的距离
                    oldDistance = spacing(event);

                    // 测量距离，如果它大于10，则计算中点并保存当前矩阵
                    if (oldDistance > 10f) {
                        // Only a spread wider than 10 px refreshes the midpoint and the snapshot;
                        // oldDistance is updated either way.
                        midPoint = midPoint(event);
                        savedMatrix.set(imageView.getImageMatrix());
                    }
                    break;

                case MotionEvent.ACTION_MOVE:

                    //根据当前触发事件与按下时的差异更新变换矩阵
                    if (mode == 1) {

                        //获取x / y值的变化
                        float changeX = event.getX() - downPoint.x;
                        // The offset is measured from downPoint and applied to savedMatrix each
                        // time rather than added up. A finger 30 px right of where it pressed
                        // always gives a 30 px shift over the starting matrix.
                        float changeY = event.getY() - downPoint.y;
                        //并将一个新值应用到矩阵
                        matrix.set(savedMatrix);
                        matrix.postTranslate(changeX, changeY);
                     }
                    else if (mode == 2) {

                        //测量现在的间隔距离
                        float newDistance = spacing(event);

                        //两指距离过近时不缩放
                        if (newDistance > 5f) {
                            // The ratio is taken against the spread when the second finger landed.
                            // Fingers moving from 100 px to 150 px apart give 1.5, applied to the
                            // snapshot around the midpoint.
                            float pinchScale = newDistance / oldDistance;
                            matrix.set(savedMatrix);
                            matrix.postScale(pinchScale, pinchScale, midPoint.x, midPoint.y);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    LogUtil.log("ACTION_UP");
                    mode=0;
                    // View-local coordinates are compared with the view-local down point, so the
                    // 10 px tap threshold holds wherever the view sits on screen.
                    if (moved || (Math.abs(event.getX()-downPoint.x)>=10)||(Math.abs(event.getY()-downPoint.y)>=10))
                        LogUtil.log("已移动");
                    else
                        //未移动时视为点击
                        handleClick(v);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    LogUtil.log("ACTION_POINTER_UP");
                    // Dropping to mode 0 means the remaining finger does not drag until a new
                    // first touch.
                    mode = 0;
                    break;
            }

            //执行修改后的矩阵
            imageView.setImageMatrix(matrix);
            //限制缩放 防止放太大或者缩太小
            restrictZoom();

            // Returning true keeps this listener receiving the rest of the gesture.
            return true;
        }
    }

    /**
     * 计算两个手指触摸时的中点
     */
    public static PointF midPoint(MotionEvent event) {
        // Reads pointers 0 and 1 only, so it needs at least two pointers down.
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    /**
     * 计算两点触碰的之间的距离
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        // Straight-line distance between the fingers: offsets of 30 and 40 give 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 获取屏幕宽度方法
     */
    public static int getScreenWidth(Context context) {
        // The cast means the context must be an Activity; the size is that of the default display.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) (context)).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度方法
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) (context)).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    //按屏幕大小等比缩放图片，使其完整显示在屏幕内
    private void fitToScreen() {
        float scale;
        // 根据屏幕大小高度和图片高度比例缩放图片
        float scaleX = getScreenWidth(ImageActivity.this) / imageWidth;
        float scaleY = getScreenHeight(ImageActivity.this) / imageHeight;
        // The smaller ratio wins so that both sides fit. A 400×400 bitmap on a 1080×1920 screen
        // gives 2.7 and 4.8, so it scales by 2.7 to 1080 px wide.
        if (scaleX < scaleY) {
          scale = scaleX;
      } else {
          scale = scaleY;
      }
        // setScale replaces whatever the matrix held with a pure scale about the origin;
        // centerImage moves it into place afterwards.
        matrix.setScale(scale, scale);
    }

    //确保图像不会缩放得太多或不够
    //最小缩放100% 最大缩放5倍 则认为到达极限 限制极限
    private void restrictZoom() {
        // The limits apply only during a pinch; drags are just recentered.
        currentScale = getCurrentScale();
        if (mode == 2) {
            if (currentScale < minScale) {
                // Below the minimum, the matrix resets to a plain scale of 1 with no translation,
                // and centerImage below repositions it.
                matrix.setScale(minScale, minScale);
            }
            if (currentScale > maxScale) {
                // Above the maximum, the matrix goes back to the snapshot taken when the gesture
                // started.
                matrix.set(savedMatrix);
            }
        }
        centerImage();
    }

    //获取当前缩放比例以用于归一化过程
    private float getCurrentScale() {
        // MSCALE_X equals the zoom only while the matrix has no rotation or skew, and this class
        // only scales and translates.
        float[] f = new float[9];
        matrix.getValues(f);
        // x 轴上的缩放
        return f[Matrix.MSCALE_X];
    }

    //限制移动，使图片居中或贴住屏幕边缘
    private void centerImage() {
        float currentX = 0f;
        float currentY = 0f;
        // 创建一个临时矩形并将其适合图像并在矩阵中设置值
        RectF rect = new RectF(0, 0, imageWidth, imageHeight);
        matrix.mapRect(rect);
        float height = rect.height();
        float width = rect.width();

        //宽度小于屏幕时水平居中，否则不让边缘留出空白
        if (width < screenWidth) {
            // For example, an 800 px wide image on a 1080 px screen with its left edge at 50 gives
            // 540 - 400 - 50 = 90, which moves the left edge to 140 so both margins are equal.
            currentX = (screenWidth / 2) - (width / 2) - rect.left;
        } else if (rect.left > 0) {
            currentX = -rect.left;
        } else if (rect.right < screenWidth) {
            currentX = screenWidth - rect.right;
        }
        //如果图像高度小于屏幕长度，则应用Y相同的规则 否则就返回高度差
        if (height < screenHeight) {
            currentY = (screenHeight / 2) - (height / 2) - rect.top;
        } else if (rect.top > 0) {
            currentY = -rect.top;
        } else if (rect.bottom < screenHeight) {
            currentY = screenHeight - rect.bottom;
        }
        //应用平移
        matrix.postTranslate(currentX, currentY);
    }

    //读取参数，二维码模式下生成并显示图片
    @Override
    protected void initData() {
        // Reads the extras "img" and "is_image"; without "is_image", the page stays in image mode.
        imagePath=getIntent().getStringExtra("img");
        isImage=getIntent().getBooleanExtra("is_image",true);
        if (!isImage){ // 如果是二维码，生成二维码
             // The bitmap is 200 dp square in pixels. Its size is stored before showBitmap because
             // fitToScreen and centerImage divide by it and map it.
             bitmap=ZXingUtils.createQRCode(imagePath, dp2px(this,200),dp2px(this,200));
            imageWidth =  bitmap.getWidth();
            imageHeight =  bitmap.getHeight();
            showBitmap(bitmap);
        }
    }

    // 初始化视图、监听和转场动画
    @Override
    protected void initPresenter() {
        // The views and the screen size must be ready before initData, because showBitmap and
        // centerImage use both.
        setLightStatusBar(false);
        formLayout = findViewById(R.id.form_image);
        imageView = findViewById(R.id.iv_image);
        backButton = findViewById(R.id.iv_top_bar_left);
        saveButton = findViewById(R.id.tv_top_bar_right);

        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        // 获取屏幕的宽度和高度
        screenWidth = getScreenWidth(this);
        screenHeight = getScreenHeight(this);
        initData();
        initListeners();
        setupTransition();
    }

    // 添加触摸监听和点击监听
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void initListeners(){
        // Both close paths use finishAfterTransition so the return transition from setupTransition
        // plays.
        backButton.setOnClickListener(view -> finishAfterTransition());
        saveButton.setOnClickListener(view -> {
            TipsDialog.newInstance()
                    .setTitle("保存图片")
                    .setContent("将该图片保存到本地？")
                    .setCancelText("取消")
                    .setConfirmText("保存")
                    .setOnConfirmCallback((TipsDialog.OnConfirmCallback) () -> {
                        // The file name comes from the current time in milliseconds; the result is
                        // reported only through the callback messages.
                        String name = "IMG_" + System.currentTimeMillis();
                        SDCardUtils.getInstance().saveBitmap(bitmap, name, new SDCardUtils.OnSaveCallback() {
                            @Override
                            public void onSaveSuccess(File file) {
                                showMessage("保存成功");
                            }

                            @Override
                            public void onSaveFailure() {
                                showMessage("保存失败");
                            }
                        });
                    })
                    .showDialog(getSupportFragmentManager());
        });
        TouchListen touchListener = new TouchListen();
        imageView.setOnTouchListener(touchListener);
    }

    // 设置退出和返回时的转场动画
    @RequiresApi(api = 21)
    private void setupTransition() {
        Transition transition = new Explode();
        // Excluding the status bar background and the form layout keeps them in place while the
        // other views take part in the explode.
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.excludeTarget(formLayout, true);
        getWindow().setReturnTransition(transition);
        getWindow().setExitTransition(transition);
    }

    // 在屏幕上显示图像
    private void showBitmap(Bitmap image) {
        //为图像设置信息并调用所需的方法来适应我们在屏幕上显示
        imageView.setImageBitmap(image);
        fitToScreen();
        //强制中心
        centerImage();
        // setImageMatrix only takes effect when the ImageView uses the matrix scale type.
        imageView.setImageMatrix(matrix);
    }

    // 返回布局文件id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }
}
