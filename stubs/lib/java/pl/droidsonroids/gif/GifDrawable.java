// Stand-in for android-gif-drawable's GifDrawable (whose native decoder does not load here): reads a GIF's size and frame delays, shows its first frame and keeps its play time.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.MediaController;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class GifDrawable extends Drawable implements Animatable, MediaController.MediaPlayerControl {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int width;
    private final int height;
    private final int duration;
    private Bitmap firstFrame;
    private boolean recycled;
    private int loopCount;
    /** Play position when paused, or at the moment playing started. */
    private long positionAtStart;
    private long startedAt = -1;

    public GifDrawable(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] header = new byte[13];
            in.readFully(header);
            if (header[0] != 'G' || header[1] != 'I' || header[2] != 'F') {
                throw new IOException("not a GIF file: " + file);
            }
            width = (header[6] & 0xFF) | (header[7] & 0xFF) << 8;
            height = (header[8] & 0xFF) | (header[9] & 0xFF) << 8;
            if ((header[10] & 0x80) != 0) {
                skipFully(in, 3 << ((header[10] & 7) + 1));
            }
            duration = readDuration(in);
        }
        firstFrame = BitmapFactory.decodeFile(file.getAbsolutePath());
        start();
    }

    /** Sums the frame delays (in hundredths of a second; 0 or 1 counts as 10) up to the trailer. */
    private static int readDuration(DataInputStream in) throws IOException {
        int total = 0;
        int delay = 10;
        while (true) {
            int block = in.read();
            if (block == 0x3B || block == -1) {
                return total * 10;
            }
            if (block == 0x21) {
                int label = in.readUnsignedByte();
                if (label == 0xF9) {
                    int size = in.readUnsignedByte();
                    byte[] control = new byte[size];
                    in.readFully(control);
                    if (size >= 3) {
                        int value = (control[1] & 0xFF) | (control[2] & 0xFF) << 8;
                        delay = value <= 1 ? 10 : value;
                    }
                }
                skipSubBlocks(in);
            } else if (block == 0x2C) {
                byte[] descriptor = new byte[9];
                in.readFully(descriptor);
                if ((descriptor[8] & 0x80) != 0) {
                    skipFully(in, 3 << ((descriptor[8] & 7) + 1));
                }
                in.readUnsignedByte();
                skipSubBlocks(in);
                total += delay;
                delay = 10;
            } else {
                throw new IOException("bad GIF block " + block);
            }
        }
    }

    private static void skipSubBlocks(DataInputStream in) throws IOException {
        int size;
        while ((size = in.readUnsignedByte()) != 0) {
            skipFully(in, size);
        }
    }

    private static void skipFully(DataInputStream in, int count) throws IOException {
        in.readFully(new byte[count]);
    }

    /** How many times the animation plays; 0 plays it endlessly. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        stop();
        recycled = true;
        if (firstFrame != null) {
            firstFrame.recycle();
            firstFrame = null;
        }
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        long played = positionAtStart + (startedAt < 0 ? 0 : SystemClock.uptimeMillis() - startedAt);
        if (duration <= 0) {
            return 0;
        }
        if (loopCount > 0 && played >= (long) duration * loopCount) {
            return duration;
        }
        return (int) (played % duration);
    }

    @Override
    public boolean isRunning() {
        if (startedAt < 0 || recycled) {
            return false;
        }
        long played = positionAtStart + SystemClock.uptimeMillis() - startedAt;
        return loopCount <= 0 || played < (long) duration * loopCount;
    }

    @Override
    public boolean isPlaying() {
        return isRunning();
    }

    @Override
    public void start() {
        if (recycled || startedAt >= 0) {
            return;
        }
        // Starting only records when playing began, and nothing advances frames or calls
        // invalidateSelf, so the picture stays still. The library's drawable renders each frame in
        // turn while it runs.
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void pause() {
        if (startedAt >= 0) {
            positionAtStart += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
        }
    }

    @Override
    public void seekTo(int position) {
        positionAtStart = Math.max(0, position);
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        // This always draws the first frame, decoded by BitmapFactory, whatever the play position.
        // The library draws whichever frame its native decoder has reached.
        if (firstFrame != null && !recycled) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // This always returns TRANSLUCENT. The library returns OPAQUE when the GIF has no
        // transparency and the paint alpha is 255.
        return PixelFormat.TRANSLUCENT;
    }
}
