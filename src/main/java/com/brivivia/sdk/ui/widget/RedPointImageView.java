package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with a red point at its top right, drawn the given offset in from the corner. It keeps
 * the version of the red point it shows.
 */
public class RedPointImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int redPointOffset;
    private boolean redPointVisible;
    private String redPointVersion = "";

    public RedPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha FF makes the point fully opaque.
        paint.setColor(0xFFE53935);
    }

    public void setRedPointOffset(int offset) {
        redPointOffset = offset;
        invalidate();
    }

    public boolean isRedPointVisible() {
        return redPointVisible;
    }

    public void setRedPointVisible(boolean visible) {
        redPointVisible = visible;
        invalidate();
    }

    public String getRedPointVersion() {
        return redPointVersion;
    }

    /**
     * Unlike the other setters this does not redraw, because the version is only kept, never
     * drawn.
     */
    public void setRedPointVersion(String version) {
        redPointVersion = version;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (redPointVisible) {
            // The radius is half the offset but at least 6 px. An offset of 20 gives 10, and an
            // offset of 8 gives 6.
            float radius = Math.max(6, redPointOffset / 2f);
            // The centre sits offset in from the right edge and offset down from the top. An
            // offset of 0 puts it on the corner, half outside the view.
            canvas.drawCircle(getWidth() - redPointOffset, redPointOffset, radius, paint);
        }
    }
}
