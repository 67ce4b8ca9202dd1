/*
 * Transparent overlay that draws a red drop-shaped path under the finger while it moves. Each
 * ACTION_MOVE stores the point and rebuilds the path; ACTION_UP rebuilds at the last point, then
 * resets the point to -1, so the draw that follows shows nothing.
 */
package com.ixvoro.code1979.musicbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.widget.CompatView;

public class TipsView extends CompatView {

    /**
     * -1 means no active touch; onDraw needs both values positive, so a touch exactly on the left
     * or top edge also draws nothing.
     */
    public float touchX = -1, touchY = -1;
    public Path tipPath = new Path();
    public Paint paint;
    public int viewWidth = 0;
    public int viewHeight = 0;

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
    }

    // 물방울 모양 Path 생성
    public void buildTip(float x, float y) {
        tipPath.reset();

        // For a touch at (100, 200): the path runs to (50, 200), arcs round the left of oval
        // (25,150)-(75,200) to (50, 150), over the top of oval (50,125)-(100,175) to (100, 150),
        // then back down.
        tipPath.moveTo(x, y);
        tipPath.lineTo(x - 50, y);

        // 원형 부분
        tipPath.arcTo(new RectF(x - 50 - 25, y - 50, x - 25, y), 90, 180);
        tipPath.arcTo(new RectF(x - 50, y - 50 - 25, x, y - 25), 180, 180);

        tipPath.lineTo(x, y);
        tipPath.close();

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(0, 0, 0, 0)); // 배경 투명
        if (touchX > 0 && touchY > 0) {
            canvas.drawPath(tipPath, paint); // 물방울 모양 그림
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                buildTip(touchX, touchY);
                break;

            case MotionEvent.ACTION_UP:
                // UP 시에도 마지막 위치로 물방울 그림
                buildTip(touchX, touchY);
                touchX = touchY = -1;
                performClick();
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps later MOVE and UP events
        // coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
