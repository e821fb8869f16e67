// Stand-in for coil-gif's MovieDrawable: draws a GIF Movie frame by frame while running, repeatCount more times after the first (-1: forever).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class MovieDrawable extends Drawable implements Animatable {
    public final Movie movie;
    public final Bitmap.Config config;
    public final ScaleMode scale;
    public final List<AnimationCallbacks> callbacks = new ArrayList<>();
    public int repeatCount = -1;
    public Object transformation;
    public PixelOpacity pixelOpacity = PixelOpacity.UNCHANGED;
    public boolean transformed;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean running;
    private long startTime;

    public MovieDrawable(Movie movie, Bitmap.Config config, ScaleMode scale) {
        this.movie = movie;
        this.config = config;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        int loop = duration > 0 ? (int) (elapsed / duration) : 0;
        boolean done = duration == 0 || (repeatCount != -1 && loop > repeatCount);
        movie.setTime(done ? duration : (int) (elapsed % duration));
        Rect bounds = getBounds();
        float scaleX = bounds.width() / (float) movie.width();
        float scaleY = bounds.height() / (float) movie.height();
        float factor = scale == ScaleMode.FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(factor, factor);
        movie.draw(canvas, 0f, 0f, paint);
        canvas.restoreToCount(save);
        if (running && done) {
            stop();
        } else if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return movie.isOpaque() && paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        for (AnimationCallbacks callback : callbacks) {
            callback.onAnimationStart();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        for (AnimationCallbacks callback : callbacks) {
            callback.onAnimationEnd();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
