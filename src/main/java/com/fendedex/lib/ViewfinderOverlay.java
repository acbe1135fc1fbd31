/*
 * Draws an overlay on top of the image: a bracket in each of the four corners, inset by a dp
 * amount from the edges, and a translucent filled quadrilateral whose corners the caller supplies.
 * onMeasure stores the resolved size, and onDraw needs it before it can place the corner brackets.
 * Each setter changes a paint or a path and then invalidates the view, so the next onDraw uses the
 * new value.
 */
package com.fendedex.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.widget.ImageView;

class ViewfinderOverlay extends ImageView {
    /**
     * fillPaint fills the quad and cornerPaint strokes the brackets. quadPath is rebuilt only in
     * setQuadPoints, while cornerPath is rebuilt on every draw.
     */
    private Paint fillPaint = null;
    private Paint cornerPaint = null;
    private Path quadPath = null;
    private Path cornerPath = null;
    /**
     * These are pixel values, and the constructor overwrites them from the dp value in inset.
     */
    private int offsetX = 80;
    private int offsetY = 80;
    private int inset = 30;
    private int armLength = 70;
    private Context context;
    /**
     * These stay zero until onMeasure runs, and onDraw skips the brackets while either one is
     * zero.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;

    ViewfinderOverlay(Context context) {
        super(context);
        this.context = context;
        this.quadPath = new Path();
        this.cornerPath = new Path();
        this.fillPaint = new Paint();

        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.argb(70, 0, 204, 255));
        // The redraw flag is false because the view is still being built. For example, 30 dp at a
        // density of 2 gives an offset of 60 px.
        this.setInset(inset, false);

        // This replaces the initial arm length of 70 with 60 dp in pixels, which is 120 px at a
        // density of 2.
        this.armLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

        this.cornerPaint = new Paint();
        this.cornerPaint.setStyle(Paint.Style.STROKE);
        this.cornerPaint.setStrokeWidth(strokeWidth);
        this.cornerPaint.setColor(Color.argb(178, 255, 80, 80));
    }

    // Draws an L-shaped bracket in each of the four corners, inset from the view edges.
    private void drawCorners(Canvas canvas, int width, int height) {
        this.cornerPath.reset();
        // Each bracket is an open subpath that runs along one arm, through the corner and out
        // along the other arm. With a width of 1080, an offset of 60 and an arm of 120, the
        // top-right bracket spans x from 900 to 1020.
        this.cornerPath.moveTo(this.offsetX, this.offsetY + armLength);
        this.cornerPath.lineTo(this.offsetX, this.offsetY);
        this.cornerPath.lineTo(this.offsetX + armLength, this.offsetY);

        this.cornerPath.moveTo(width - this.offsetX - armLength, this.offsetY);
        this.cornerPath.lineTo(width - this.offsetX, this.offsetY);
        this.cornerPath.lineTo(width - this.offsetX, this.offsetY + armLength);

        this.cornerPath.moveTo(width - this.offsetX, height - this.offsetY - armLength);
        this.cornerPath.lineTo(width - this.offsetX, height - this.offsetY);
        this.cornerPath.lineTo(width - this.offsetX - armLength, height - this.offsetY);

        this.cornerPath.moveTo(this.offsetX + armLength, height - this.offsetY);
        this.cornerPath.lineTo(this.offsetX, height - this.offsetY);
        this.cornerPath.lineTo(this.offsetX, height - this.offsetY - armLength);

        canvas.drawPath(this.cornerPath, this.cornerPaint);
    }

    /**
     * Returns the dp value, not the pixel offset.
     */
    int getInset(){
        return this.inset;
    }

    void setCornerColor(int color) {
        this.cornerPaint.setColor(color);
        this.invalidate();
    }

    // value is in dp; the pixel offset is derived from it.
    void setInset(int value, boolean redraw) {
        this.offsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.context.getResources().getDisplayMetrics());
        this.offsetY = this.offsetX;
        this.inset = value;
        if(redraw){
            this.invalidate();
        }
    }

    // The quad is only drawn when every coordinate is positive.
    void setQuadPoints( int[] topLeft, int[] topRight, int[] bottomRight, int[] bottomLeft){
        this.quadPath.reset();
        // The path was reset first, so a zero or negative coordinate clears any earlier quad and
        // onDraw then skips the fill. Each array needs at least two elements.
        if(topLeft[0] > 0 && topLeft[1] > 0 && topRight[0] > 0 && topRight[1] > 0 &&
                bottomRight[0] > 0 && bottomRight[1] > 0 && bottomLeft[0] > 0 && bottomLeft[1] > 0){
            this.quadPath.moveTo(topLeft[0], topLeft[1]);
            this.quadPath.lineTo(topRight[0], topRight[1]);
            this.quadPath.lineTo(bottomRight[0], bottomRight[1]);
            this.quadPath.lineTo(bottomLeft[0], bottomLeft[1]);
            this.quadPath.lineTo(topLeft[0], topLeft[1]);
        }
        this.invalidate();
    }

    void setFillColor(int color) {
        this.fillPaint.setColor(color);
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.measuredWidth != 0 && this.measuredHeight != 0){
            this.drawCorners(canvas, this.measuredWidth, this.measuredHeight);
        }
        // The quad is drawn after the brackets, so it paints over them where they overlap.
        if(!this.quadPath.isEmpty()) {
            canvas.drawPath(this.quadPath, this.fillPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize follows the parent's EXACTLY and AT_MOST constraints, and the result
        // replaces the size that super.onMeasure set.
        int minw = getSuggestedMinimumWidth();
        int w = resolveSize(minw, widthMeasureSpec);

        int minh = getSuggestedMinimumHeight();
        int h = resolveSize(minh, heightMeasureSpec);

        setMeasuredDimension(w, h);
        this.measuredWidth = w;
        this.measuredHeight = h;
    }
}
