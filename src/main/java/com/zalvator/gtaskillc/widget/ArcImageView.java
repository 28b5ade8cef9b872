/*
 * Draws the image, then paints a white filled shape over its bottom edge so the picture looks cut
 * off by a downward-bulging curve. onSizeChanged stores the size and arc height that onDraw uses
 * to rebuild the path on each draw.
 */
package com.zalvator.gtaskillc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ArcImageView extends AppCompatImageView {
    private Paint paint;
    private Path path;
    private float arcTop;
    private float viewWidth = 0;
    private float viewHeight = 0;
    /**
     * The fill reaches this many pixels below the view's bottom so the shape's lower edge lies
     * outside the view.
     */
    private float extraHeight = 50;//圆弧下方额外绘制的高度

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setAlpha(1);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the image first lets the white shape cover it.
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, arcTop);
        //画圆弧
        path.quadTo(viewWidth/2, (viewHeight - arcTop) + viewHeight, viewWidth, arcTop);
        //画剩余空间
        path.lineTo(viewWidth, viewHeight + extraHeight);
        path.lineTo(0, viewHeight + extraHeight);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        // With height 500, arcTop is 480 and the control point is at 520, so the curve runs from
        // 480 at both sides down to exactly 500 at the center, leaving white corners.
        arcTop = (float) (viewHeight * 0.96);
    }
}
