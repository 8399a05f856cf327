/*
 * Draws an edit field as a row of square cells, one per allowed character, in place of the normal
 * text. The constructor sets defaults, and initAttributes replaces them from XML and builds the
 * paints. onMeasure sizes the row and may shrink boxSize to fit. onDraw hides the real text, then
 * draws cell outlines, a cursor and either the characters or dots. Gaining focus starts a
 * self-reposting CursorRunnable that toggles the cursor paint's alpha, and losing focus or
 * detaching stops it. Filling every cell hides the keyboard and notifies the listener.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalsalix.cokelive.R;

public class SplitEditText extends AppCompatEditText {
  private Paint textPaint;  //文字画笔
  private Paint gridPaint;    //边框画笔
  private Paint cursorPaint;  //光标画笔
  private Paint.FontMetrics fontMetrics;  //字体尺寸
  private Rect textBounds;  //文字的宽，高等属性矩形
  private CursorRunnable cursorRunnable;  //光标动画
  private OnTextFinishListener textFinishListener;  //文字输入完毕回调
  private RectF boxRect;  //绘制矩形
  private Rect dotRect;  //绘制方形提示符
  private boolean passwordMode;  //密码模式

  /**
   * In drawBackground, 0 draws underlines unless in password mode, where it draws placeholder dots
   * instead. Any other value draws only the cursor.
   */
  private int boxStyle;  //框的样式 1：下划线 2：圆角框
  private int maxLength;	//输入的最大长度
  /**
   * Cell edge in pixels. onMeasure may lower it and writes the lower value back to this field, so
   * it stays reduced for every later pass.
   */
  private int boxSize;	//框的大小
  private int boxSpacing;	//框的间距
  private int cornerRadius;	//边框圆角
  private int gridColor;	//边框颜色
  private int textColor;	//文字颜色
  private int indicatorShape;  //提示符样式 0：正方形 1：圆形
  private int backgroundResId;  //提示符背景图片
  private int dotColor;  //圆点颜色
  private int placeholderColor;  //默认颜色
  private int dotSize;  //圆点和正方形的大小
  private int cursorColor;  //光标颜色
  private int cursorBlinkInterval;  //光标闪动间隔
  private int cursorHeight;  //光标高度

  public SplitEditText(Context context) {
    this(context , null);
  }

  public SplitEditText(Context context , AttributeSet attrs) {
    this(context , attrs , 0);
  }

  /**
   * Defaults are set first because initAttributes only overwrites them when attrs is non-null.
   */
  public SplitEditText(Context context , AttributeSet attrs , int defStyleAttr) {
    super(context , attrs , defStyleAttr);
    this.boxStyle = 0;
    this.maxLength = 6;
    this.boxSize = 40;
    this.boxSpacing = 4;
    this.cornerRadius = 5;
    this.gridColor = Color.GRAY;
    this.textColor = Color.BLACK;
    this.cursorColor = Color.GRAY;
    this.indicatorShape = 1;
    this.boxRect = new RectF();
    this.backgroundResId = -1;
    this.dotColor = Color.BLUE;
    this.placeholderColor = Color.GRAY;
    this.dotSize = 6;
    this.dotRect = new Rect();
    this.textColor = Color.BLACK;
    this.textBounds = new Rect();
    this.cursorColor = Color.GRAY;
    this.cursorBlinkInterval = 500;
    this.passwordMode = false;
    initAttributes(context , attrs);
  }

  private void initAttributes(Context context , AttributeSet attrs) {
    if (attrs != null) {
      // Attributes are read by index, and each default equals the constructor default, so an
      // attribute left out keeps the same behaviour.
      TypedArray a = context.obtainStyledAttributes(attrs , R.styleable.SplitEditText);
      maxLength = a.getInt(6 , 6);
      boxStyle = a.getInt(11 , 0);
      boxSize = a.getDimensionPixelSize(9 , 40);
      cornerRadius = a.getDimensionPixelSize(8 , 5);
      boxSpacing = a.getDimensionPixelSize(10 , 4);
      gridColor = a.getColor(7 , Color.GRAY);
      textColor = a.getColor(12 , Color.BLACK);
      cursorColor = a.getColor(0 , Color.GRAY);
      indicatorShape = a.getInt(5 , 1);
      backgroundResId = a.getResourceId(3 , -1);
      dotColor = a.getColor(2 , Color.BLUE);
      dotSize = a.getDimensionPixelSize(4 , 6);
      placeholderColor = a.getColor(1 , Color.GRAY);
      a.recycle();
    }
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    textPaint.setStyle(Paint.Style.FILL);
    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    gridPaint.setStyle(Paint.Style.STROKE);
    gridPaint.setStrokeWidth(2f);
    gridPaint.setColor(gridColor);
    loadBitmap(context , backgroundResId);
    // The length filter caps input at maxLength characters, one per cell.
    setMaxLength(maxLength);
    setLongClickable(false);
    setBackgroundColor(Color.TRANSPARENT);
    // The platform cursor is hidden and drawCursor draws its own with cursorPaint. That paint
    // starts at alpha 0, so no cursor shows until CursorRunnable first toggles it.
    setCursorVisible(false);
    cursorPaint = new Paint();
    cursorPaint.setColor(cursorColor);
    cursorPaint.setAlpha(0);
    setFocusableInTouchMode(true);
    // Password mode is decided once, from these two exact input-type combinations. A type with
    // extra flags, or one set after construction, leaves it off.
    passwordMode = getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) || getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    stopCursorBlink();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec , heightMeasureSpec);
    super.onMeasure(widthMeasureSpec , heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    switch (widthMode) {
      case MeasureSpec.EXACTLY:
        int availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        // Fits the cells into the exact width. For example, a width of 200 with no padding,
        // spacing 4 and 6 cells gives (200 - 20) / 6 = 30, so a boxSize of 40 drops to 30. A width
        // of 300 gives 46, so 40 is kept.
        int calculatedBoxSize = (availableWidth - (boxSpacing * (maxLength - 1))) / maxLength;
        if (boxSize > calculatedBoxSize) {
          boxSize = calculatedBoxSize;
        }
        break;
      case MeasureSpec.AT_MOST:
      case MeasureSpec.UNSPECIFIED:
        // Wrap width is the natural row width, e.g. 40 * 6 + 4 * 5 + 2 = 262, plus horizontal
        // padding.
        width = boxSize * maxLength + boxSpacing * (maxLength - 1) + 2 + getPaddingStart() + getPaddingEnd();
        break;
    }
    switch (heightMode) {
      case MeasureSpec.EXACTLY:
        int availableHeight = height - getPaddingTop() - getPaddingBottom();
        // Clamps the cell to the exact height so the squares fit vertically.
        if (boxSize > availableHeight || boxSize == -1) {
          boxSize = availableHeight;
        }
        break;
      case MeasureSpec.AT_MOST:
      case MeasureSpec.UNSPECIFIED:
        height = boxSize + getPaddingTop() + getPaddingBottom();
        break;
    }
    setMeasuredDimension(width , height);
    // The cursor is three fifths of a cell, e.g. 24 px for a 40 px cell.
    cursorHeight = (int) (boxSize / 5.0 * 3.0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Makes the EditText draw its own text invisibly, so only the glyphs painted by drawText with
    // textColor show.
    setTextColor(Color.TRANSPARENT);
    super.onDraw(canvas);
    // Restoring to this count also pops the canvas.save calls pushed by the underline and box
    // loops.
    int state = canvas.getSaveCount();
    drawBackground(canvas);
    drawContent(canvas);
    canvas.restoreToCount(state);
  }

  @Override
  protected void onTextChanged(CharSequence text , int start , int lengthBefore , int lengthAfter) {
    super.onTextChanged(text , start , lengthBefore , lengthAfter);
    // Matches only at exactly maxLength characters, so the callback fires each time the last cell
    // is filled, including after a delete and retype.
    if (getEditableText().length() == maxLength) {
      hideKeyboard();
      if (textFinishListener != null) {
        textFinishListener.onTextFinish(getEditableText().toString() , maxLength);
      }
    }
  }

  @Override
  protected void onFocusChanged(boolean focused , int direction , Rect previouslyFocusedRect) {
    super.onFocusChanged(focused , direction , previouslyFocusedRect);
    if (focused) {
      if (cursorRunnable == null) {
        cursorRunnable = new CursorRunnable();
      }
      // The first toggle comes one interval after focus, and the runnable then reposts itself
      // while focus lasts.
      postDelayed(cursorRunnable , cursorBlinkInterval);
    } else {
      stopCursorBlink();
    }
  }

  public interface OnTextFinishListener {
    void onTextFinish(CharSequence text , int length);
  }

  public void setOnTextFinishListener(OnTextFinishListener listener) {
    this.textFinishListener = listener;
  }

  private Bitmap loadBitmap(Context context , int resId) {
    // -1 is the sentinel for no background resource.
    if (resId == -1) {
      return null;
    }
    return BitmapFactory.decodeResource(context.getResources() , resId);
  }

  private void setMaxLength(int maxLength) {
    // A negative length installs no filters, leaving input unbounded. Either branch replaces any
    // filters set before.
    if (maxLength >= 0) {
      setFilters(new InputFilter[]{
          new InputFilter.LengthFilter(maxLength)
      });
    } else {
      setFilters(new InputFilter[0]);
    }
  }

  private void drawUnderlines(Canvas canvas) {
    for (int i = 0; i < maxLength; i++) {
      // Cell i starts at (boxSize + boxSpacing) * i after the start padding. For example, with 40
      // and 4, cell 2 runs from x 88 to 128.
      int startX = (boxSize + boxSpacing) * i + getPaddingStart();
      // The line runs along the bottom edge of each cell.
      int startY = getPaddingTop() + boxSize;
      int endX = startX + boxSize;
      int endY = startY;
      canvas.drawLine(startX , startY , endX , endY , gridPaint);
      canvas.save();
    }
  }

  private void drawRoundBoxes(Canvas canvas) {
    for (int i = 0; i < maxLength; i++) {
      int l = (boxSize + boxSpacing) * i + getPaddingStart();
      int t = getPaddingTop();
      // One boxRect is reused for every cell.
      boxRect.left = l;
      boxRect.right = l + boxSize;
      boxRect.top = t;
      boxRect.bottom = t + boxSize;
      canvas.drawRoundRect(boxRect , cornerRadius , cornerRadius , gridPaint);
      canvas.save();
    }
  }

  private void drawBackground(Canvas canvas) {
    switch (boxStyle) {
      case 1:
        drawUnderlines(canvas);
        drawCursor(canvas);
        break;
      case 2:
        drawRoundBoxes(canvas);
        drawCursor(canvas);
        break;
      case 0:
        if (passwordMode) {
          // Password style 0 fills all cells with placeholder-coloured dots and draws no cursor.
          // drawContent then paints the typed cells again in dotColor.
          drawPasswordDots(canvas , maxLength , placeholderColor);
        } else {
          drawUnderlines(canvas);
          drawCursor(canvas);
        }
        break;
      default:
        drawCursor(canvas);
        break;
    }
  }

  private void drawCursor(Canvas canvas) {
    int textLength = getEditableText().length();
    // Centres the cursor vertically, e.g. a 40 px cell with a 24 px cursor gives top padding + 8
    // and bottom padding + 32.
    float cursorTop = getPaddingTop() + (boxSize - cursorHeight) / 2;
    float cursorBottom = cursorTop + cursorHeight;
    if (textLength <= maxLength) {
      //光标x轴坐标点
      float cursorX = getPaddingStart() + (boxSize + boxSpacing) * textLength + boxSize / 2;
      canvas.drawLine(cursorX , cursorTop , cursorX , cursorBottom , cursorPaint);
    }
  }

  private void drawText(Canvas canvas) {
    //字符中心点的纵坐标
    int startY = getPaddingTop() + boxSize / 2;
    textPaint.setColor(textColor);
    textPaint.setTextSize(getTextSize());
    int n = getEditableText().length();
    for (int i = 0; i < n; i++) {
      String text = String.valueOf(getEditableText().charAt(i));
      textPaint.getTextBounds(text , 0 , 1 , textBounds);
      fontMetrics = textPaint.getFontMetrics();
      float fontHeight = fontMetrics.descent - fontMetrics.ascent;
      float fontWidth = textPaint.measureText(text);
      //字符中心点的横坐标减去字符宽度的一半
      int startX = (int) (getPaddingStart() + boxSize / 2 + (boxSize + boxSpacing) * i - fontWidth / 2);
      //计算文本的基线以将文本居中绘制，并将基线向下移动有效字体高度的一半
      int baseline = (int) (startY + fontHeight / 2 - fontMetrics.descent);
      canvas.drawText(text , startX , baseline , textPaint);
    }
  }

  /**
   * length sets how many cells get a dot: all cells for placeholders, or the typed count for
   * content.
   */
  private void drawPasswordDots(Canvas canvas , int length , int color) {
    //字符中心点的纵坐标
    int startY = getPaddingTop() + boxSize / 2;
    textPaint.setColor(color);
    switch (indicatorShape) {
      case 0:
        //方形
        dotRect.top = startY - dotSize / 2;
        dotRect.bottom = startY + dotSize / 2;
        for (int i = 0; i < length; i++) {
          //字符中心点的横坐标
          int startX = getPaddingStart() + boxSize / 2 + (boxSize + boxSpacing) * i;
          dotRect.left = startX - dotSize / 2;
          dotRect.right = startX + dotSize / 2;
          canvas.drawRect(dotRect , textPaint);
        }
        break;
      case 1:
        //圆形
        for (int i = 0; i < length; i++) {
          //字符中心点的横坐标
          int startX = getPaddingStart() + boxSize / 2 + (boxSize + boxSpacing) * i;
          canvas.drawCircle(startX , startY , dotSize / 2 , textPaint);
        }
        break;
      // Any other indicatorShape draws nothing.
      default:
    }
  }

  private void drawContent(Canvas canvas) {
    if (passwordMode) {
      drawPasswordDots(canvas , getEditableText().length() , dotColor);
    } else {
      drawText(canvas);
    }
  }

  private class CursorRunnable implements Runnable {
    @Override
    public void run() {
      int alpha = cursorPaint.getAlpha();
      if (isFocused()) {
        // Toggles between fully hidden and fully opaque every cursorBlinkInterval. Once focus is
        // gone it stops reposting and leaves the cursor hidden.
        cursorPaint.setAlpha(alpha == 0 ? 255 : 0);
        invalidate();
        postDelayed(this , cursorBlinkInterval);
      } else {
        cursorPaint.setAlpha(0);
        invalidate();
      }
    }
  }

  private void stopCursorBlink() {
    if (cursorRunnable != null) {
      // Alpha is cleared so the next draw hides the cursor. Nulling the runnable makes the next
      // focus create a fresh one.
      cursorPaint.setAlpha(0);
      removeCallbacks(cursorRunnable);
      cursorRunnable = null;
    }
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      // HIDE_NOT_ALWAYS asks the keyboard to close unless the user opened it explicitly.
      imm.hideSoftInputFromWindow(getWindowToken() , InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
