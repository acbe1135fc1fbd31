/*
 * Shows a decoded JPEG centred in the view at its own pixel size and lets the user drag four
 * numbered corner handles to outline a card, then warps the original JPEG bytes to those corners.
 * setImage decodes the bitmap and keeps the bytes. layoutImage runs from setImage and from
 * onMeasure when the size changes; it centres the bitmap and rebuilds a default rectangle.
 * vertexPoints and vertexRects are parallel lists in bitmap coordinates kept in step by
 * moveVertices, and offsetX and offsetY map them to view coordinates for drawing and hit tests. Up
 * to two pointers can each drag one handle, and a double tap restores the default rectangle.
 */
package com.fendedex.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Object for the user to manually select four points of the image.
 */
public class PaceManualDetectionView extends ImageView {
    /**
     * Vertex handles are drawn as ovals.
     */
    public static final int VERTEX_SHAPE_OVAL = 0;
    /**
     * Vertex handles are drawn as squares.
     */
    public static final int VERTEX_SHAPE_SQUARE = 1;
    /**
     * Vertex handles are drawn as round squares.
     */
    public static final int VERTEX_SHAPE_ROUNDSQUARE = 2;
    private Context context;

    /**
     * Half the side of each handle's square hit box, in pixels; init sets it from 50 dp.
     */
    private int vertexRadius = 70;

    /**
     * Corner positions in bitmap pixels, in the order top-left, top-right, bottom-right,
     * bottom-left after resetVertices; vertexRects holds the handle box around each point at the
     * same index.
     */
    private ArrayList<PointF> vertexPoints = null;

    private ArrayList<RectF> vertexRects = null;

    private int vertexShape = VERTEX_SHAPE_OVAL;

    private int cornerRadius = 10;

    private Bitmap image = null;

    private int viewWidth = 0;
    private int viewHeight = 0;
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * After layoutImage, scaleX holds the smaller of the two view-to-image ratios and scaleY the
     * height ratio. Nothing draws or warps by them: the bitmap is drawn unscaled.
     */
    private float scaleX = 0.0f;
    private float scaleY = 0.0f;

    /**
     * Where the bitmap's top-left corner sits in the view; negative when the bitmap is larger than
     * the view.
     */
    private int offsetX = 0;
    private int offsetY = 0;

    private float pendingX = 0.f;
    private float pendingY = 0.f;

    /**
     * Last recorded positions of the two pointers; moveVertices moves a handle by the distance
     * from these.
     */
    private float touch1X = 0.f;
    private float touch1Y = 0.f;
    private float touch2X = 0.f;
    private float touch2Y = 0.f;

    private int lastVertex = -1;
    /**
     * Index of the handle held by pointer id 0 and pointer id 1, or -1 when none is held.
     */
    private int activeVertex1 = -1;
    private int activeVertex2 = -1;

    private Rect imageBounds = null;
    private Path outlinePath = null;
    private Path maskPath = null;

    private Paint areaPaint = null;
    private Paint vertexPaint = null;
    private Paint textPaint = null;

    private int originalWidth = 0 , originalHeight = 0;

    private GestureDetector gestureDetector = null;

    /**
     * Selects the default rectangle's aspect and the warp output size; setImage sets it to 0.
     */
    private int cardType = 0;

    /**
     * The JPEG bytes last accepted by setImage, kept as the same array rather than a copy, and
     * passed to the warp.
     */
    private byte[] imageData = null;


    public PaceManualDetectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PaceManualDetectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaceManualDetectionView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Converts dp to pixels with the display density and truncates; for example 50 dp at density
     * 3.0 gives 150.
     */
    private int dpToPx(Context inContext, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, inContext.getResources().getDisplayMetrics());
    }


    /**
     * Hit-tests both pointers against every handle box shifted into view coordinates. Each pointer
     * takes the lowest-index box that contains it, and both may land on the same handle. A
     * negative touch2 means there is no second pointer. The start position is recorded only for a
     * pointer that hits.
     */
    private void findTouchedVertices(float touch1X, float touch1Y, float touch2X, float touch2Y) {
        activeVertex1 = -1;
        activeVertex2 = -1;

        for (int i = 0; i < vertexRects.size(); i++) {
            RectF vertexRect = new RectF(vertexRects.get(i));
            normalizeRect(vertexRect);
            vertexRect.offset(offsetX, offsetY);

            if (vertexRect.contains(touch1X, touch1Y) && (activeVertex1 == -1)) {
                this.touch1X = touch1X;
                this.touch1Y = touch1Y;
                this.activeVertex1 = i;
            }
            if (touch2X >= 0.f && touch2Y >= 0.f && vertexRect.contains(touch2X, touch2Y) && (activeVertex2 == -1)) {
                this.touch2X = touch2X;
                this.touch2Y = touch2Y;
                this.activeVertex2 = i;
            }
        }
    }

    /**
     * id is a pointer id: id 0 frees the first held handle and id 1 the second.
     */
    private void releaseTouch(int index, int id) {
        if (id == 0)
            activeVertex1 = -1;
        if (id == 1)
            activeVertex2 = -1;
    }

    /**
     * Shared setup for all three constructors; the Paints and Paths are created once and reused by
     * every draw.
     */
    private void init(Context context) {
        this.context = context;

        vertexPoints = new ArrayList<PointF>();
        vertexRects = new ArrayList<RectF>();

        imageBounds = new Rect();
        outlinePath = new Path();
        maskPath = new Path();

        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.argb(70, 0, 204, 255));

        vertexPaint = new Paint();
        vertexPaint.setStyle(Paint.Style.FILL);
        vertexPaint.setColor(Color.argb(130, 0, 0, 255));

        textPaint = new Paint();
        textPaint.setColor(Color.YELLOW);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);

        // Double taps go to DoubleTapListener, which resets the handles.
        gestureDetector = new GestureDetector(context, new DoubleTapListener());

        vertexRadius = dpToPx(context, 50);
        cornerRadius = dpToPx(context, 10);
    }

    /**
     * Joins the first cornerCount points with straight lines back to the first, shifts the path by
     * the offset and fills the polygon with areaPaint.
     */
    private void drawOutline(Canvas canvas, int offsetX, int offsetY, float scale, int cornerCount) {
        outlinePath.reset();
        outlinePath.moveTo(vertexPoints.get(0).x * scale, vertexPoints.get(0).y * scale);
        for (int i = 1; i < cornerCount; i++)
            outlinePath.lineTo(vertexPoints.get(i).x * scale, vertexPoints.get(i).y * scale);
        outlinePath.lineTo(vertexPoints.get(0).x * scale, vertexPoints.get(0).y * scale);
        outlinePath.offset(offsetX, offsetY);
        canvas.drawPath(outlinePath, areaPaint);
    }

    private void normalizePoint(PointF point) {
        point.x = point.x;
        point.y = point.y;
    }

    private void normalizeRect(RectF rect) {
        rect.left = rect.left;
        rect.top = rect.top;
        rect.right = rect.right;
        rect.bottom = rect.bottom;
    }

    /**
     * Rebuilds the default rectangle centred in the bitmap at 70% of its width. For cardType 0 and
     * a 1000 x 800 bitmap, width 700 gives height 700 * 632 / 1020 + 15 = 448 in integer
     * arithmetic, so the corners are (150,176), (850,176), (850,624) and (150,624). keepMvg only
     * decides whether to redraw.
     */
    private void resetVertices(boolean keepMvg) {
        int scaledWidth = 0, scaledHeight = 0;
        int marginX = 0, marginY = 0;

        vertexPoints.clear();
        scaledWidth = (int) (((float) imageWidth) * 0.7f);
        // Used only when cardType is neither 0 nor 1.
        scaledHeight = imageHeight - vertexRadius * 2 - 100;
        if (cardType == 0) {
            // The cast applies before the multiply, so the product and the division run in int.
            scaledHeight = (int) ((float) scaledWidth) * 632 / 1020 + 15;
        } else if (cardType == 1) {
            scaledHeight = (int) ((float) scaledWidth) * 1652 / 2338;
        }
        marginX = (imageWidth - scaledWidth) / 2;
        marginY = (imageHeight - scaledHeight) / 2;

        PointF vertex = new PointF();
        vertex.x = marginX;
        vertex.y = marginY;
        vertexPoints.add(vertex);

        vertex = new PointF();
        vertex.x = vertexPoints.get(vertexPoints.size() - 1).x + scaledWidth;
        vertex.y = vertexPoints.get(vertexPoints.size() - 1).y;
        vertexPoints.add(vertex);

        vertex = new PointF();
        vertex.x = vertexPoints.get(vertexPoints.size() - 1).x;
        vertex.y = vertexPoints.get(vertexPoints.size() - 1).y + scaledHeight;
        vertexPoints.add(vertex);

        vertex = new PointF();
        vertex.x = vertexPoints.get(0).x;
        vertex.y = vertexPoints.get(vertexPoints.size() - 1).y;
        vertexPoints.add(vertex);

        vertexRects.clear();
        for (int i = 0; i < vertexPoints.size(); i++) {
            RectF vertexRect = new RectF();
            float x = vertexPoints.get(i).x;
            float y = vertexPoints.get(i).y;
            // Each handle box is a square of side 2 * vertexRadius centred on its point, using the
            // radius at the time of this call.
            vertexRect.left = x - vertexRadius;
            vertexRect.top = y - vertexRadius;
            vertexRect.right = x + vertexRadius;
            vertexRect.bottom = y + vertexRadius;

            vertexRects.add(vertexRect);
        }

        if (keepMvg) {
            postInvalidate();
        }
    }

    /**
     * Paints keep their colours, so the view draws the same if it is attached again.
     */
    private void recycle() {
        if (image != null) {
            image.recycle();
            image = null;
        }

        imageData = null;

        vertexPoints.clear();
        vertexRects.clear();

        outlinePath.reset();
        maskPath.reset();

        invalidate();
    }

    /**
     * Moves each held handle by the pointer's travel since the last event and records the new
     * position, so the next move is relative to it. The point and its box move by the same amount
     * to stay in step.
     */
    private void moveVertices(float touch1X, float touch1Y, float touch2X, float touch2Y) {
        float deltaX = touch1X - this.touch1X;
        float deltaY = touch1Y - this.touch1Y;

        if (activeVertex1 >= 0) {
            RectF vertexRect = vertexRects.get(activeVertex1);

            PointF pendingMvg = new PointF(deltaX, deltaY);
            normalizePoint(pendingMvg);

            vertexRect.offset(pendingMvg.x, pendingMvg.y);

            this.vertexPoints.get(activeVertex1).offset(pendingMvg.x, pendingMvg.y);

            this.touch1X = touch1X;
            this.touch1Y = touch1Y;
        }

        // The second pointer counts only when its coordinates are non-negative, which onTouchEvent
        // uses to mark it absent.
        if (touch2X >= 0.f && touch2Y >= 0.f) {
            deltaX = touch2X - this.touch2X;
            deltaY = touch2Y - this.touch2Y;

            if (activeVertex2 >= 0) {
                RectF vertexRect = vertexRects.get(activeVertex2);

                PointF pendingMvg = new PointF(deltaX, deltaY);
                normalizePoint(pendingMvg);

                vertexRect.offset(pendingMvg.x, pendingMvg.y);

                this.vertexPoints.get(activeVertex2).offset(pendingMvg.x, pendingMvg.y);

                this.touch2X = touch2X;
                this.touch2Y = touch2Y;
            }
        }

        invalidate();
    }

    /**
     * Draws each handle box in the chosen shape and centres its 1-based number on it.
     */
    private void drawVertices(Canvas canvas, int offsetX, int offsetY, float scale, int cornerCount) {
        RectF vertexRect = new RectF();
        maskPath.reset();
        RectF vertexRectRaw;

        for (int i = 0; i < cornerCount; i++) {
            vertexRectRaw = vertexRects.get(i);
            vertexRect.left = vertexRectRaw.left * scale;
            vertexRect.top = vertexRectRaw.top * scale;
            vertexRect.right = vertexRectRaw.right * scale;
            vertexRect.bottom = vertexRectRaw.bottom * scale;
            vertexRect.offset(offsetX, offsetY);

            if (vertexShape == VERTEX_SHAPE_OVAL)
                canvas.drawOval(vertexRect, vertexPaint);
            else if (vertexShape == VERTEX_SHAPE_SQUARE)
                canvas.drawRect(vertexRect, vertexPaint);
            else if (vertexShape == VERTEX_SHAPE_ROUNDSQUARE)
                canvas.drawRoundRect(vertexRect, cornerRadius, cornerRadius, vertexPaint);

            String mvgSeq = Integer.toString(i + 1);

            // ascent is negative and descent positive, so subtracting half their sum from the box
            // centre puts the text's visual middle on that centre.
            float textSize = textPaint.ascent() + textPaint.descent();

            canvas.drawText(mvgSeq, (int) vertexRect.left + (int) (vertexRect.width() / 2.f),
                    (int) (vertexRect.bottom - vertexRect.height() / 2.f - textSize / 2.f), textPaint);
        }
    }

    /**
     * Does nothing until both a measured size and a bitmap exist, which is why both setImage and
     * onMeasure call it. Example: a 1000 x 800 bitmap in a 1080 x 1920 view gets offset (40, 560).
     */
    void layoutImage() {
        if (viewWidth <= 0 || viewHeight <= 0)
            return;

        if (image == null)
            return;

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();

        originalWidth = imageWidth;
        originalHeight = imageHeight;

        scaleX = (float) viewWidth / (float) originalWidth;
        scaleY = (float) viewHeight / (float) originalHeight;

        scaleX = scaleY < scaleX ? scaleY : scaleX;

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();

        offsetX = (viewWidth - imageWidth) / 2;
        offsetY = (viewHeight - imageHeight) / 2;

        // Every relayout discards any corners the user moved.
        resetVertices(false);
    }

    /**
     * Needs four vertices. Corners are already in bitmap pixels, as the bitmap is drawn unscaled.
     * Output is 1020 x 632 for cardType 0, otherwise 0 x 0.
     */
    public byte[] doWarpTransform() {
        // Returns null when no JPEG is held.
        if (imageData == null || imageData.length <= 0) {
            return null;
        }

        int[] xp = new int[4];
        int[] yp = new int[4];

        for (int i = 0; i < 4; i++) {
            // Corner coordinates are truncated to whole bitmap pixels and passed in list order.
            xp[i] = (int) vertexPoints.get(i).x;
            yp[i] = (int) vertexPoints.get(i).y;
        }

        return PaceDetectPaper.WarpManualJpegMemory(imageData.length, 0, 0, imageData, 7,
                                                    xp[0], yp[0], xp[1], yp[1], xp[2], yp[2], xp[3], yp[3],
                                                    (cardType == 0 ? 1020 : 0), (cardType == 0 ? 632 : 0), 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the bitmap and corners on detach; a reattached view shows nothing until setImage
        // is called again.
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the bitmap at its own size into the offset box, then the outline and handles at
        // scale 1 to match it.
        if (image != null) {
            imageBounds.left = offsetX;
            imageBounds.top = offsetY;
            imageBounds.right = offsetX + imageWidth;
            imageBounds.bottom = offsetY + imageHeight;
            canvas.drawBitmap(image, null, imageBounds, null);

            int cornerCount = vertexPoints.size();
            drawOutline(canvas, offsetX, offsetY, 1.f, cornerCount);
            drawVertices(canvas, offsetX, offsetY, 1.f, cornerCount);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes straight from the specs whatever their mode, and relays out only when
        // they change.
        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(newWidth, newHeight);

        if (newWidth != viewWidth || newHeight != viewHeight) {
            viewWidth = newWidth;
            viewHeight = newHeight;
            layoutImage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int touch_count = event.getPointerCount();

        // With a third pointer down, the whole event is consumed and ignored.
        if (touch_count > 2) {
            return true;
        }

        // The gesture detector sees each event first; when it consumes one, such as a double tap,
        // no handle is hit or moved.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }

        int touch_index = event.getActionIndex();
        int touch_id = event.getPointerId(touch_index);
        float touch1X, touch1Y;
        float touch2X, touch2Y;

        touch1X = event.getX(0);
        touch1Y = event.getY(0);

        // With two pointers, index 1 is the second one. When only pointer id 1 remains, its
        // position drives the second handle so that handle keeps following that finger. Otherwise
        // touch2 is -1 to mark no second pointer.
        if (touch_count == 2) {
            touch2X = event.getX(1);
            touch2Y = event.getY(1);
        } else if ((touch_count == 1) && (touch_id == 1)) {
            touch2X = event.getX(0);
            touch2Y = event.getY(0);
        } else {
            touch2X = -1.f;
            touch2Y = -1.f;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                findTouchedVertices(touch1X, touch1Y, touch2X, touch2Y);
                return true;

            case MotionEvent.ACTION_POINTER_UP:
                releaseTouch(touch_index, touch_id);
                return true;

            // Both up actions release by pointer id.
            case MotionEvent.ACTION_UP:
                releaseTouch(touch_index, touch_id);
                return true;

            case MotionEvent.ACTION_MOVE:
                moveVertices(touch1X, touch1Y, touch2X, touch2Y);
                break;

            default:
                break;
        }

        // MOVE and any other actions also reach ImageView's own handling, after the handles have
        // been moved.
        return super.onTouchEvent(event);
    }


    /**
     * Sets the fill of the outline polygon; the default is translucent, with alpha 70.
     */
    public void setDetectionAreaColor(int color) {
        areaPaint.setColor(color);
        invalidate();
    }

    /**
     * The method turns a JPEG compressed byte array into a manipulable bitmap and displays it on
     * the screen to define the outline of the object.
     *
     * @param jpegImageBuf byte array of JPEG image
     * @return Returns true if the image could be decoded
     */
    public boolean setImage(byte[] jpegImageBuf) {
        // Recycles the previous bitmap before decoding and resets cardType to 0.
        if (this.image != null) {
            this.image.recycle();
            this.image = null;
        }
        cardType = 0;

        // jpegImageBuf must be non-null, since its length is read; a decode failure leaves image
        // null and returns false.
        this.image = BitmapFactory.decodeByteArray(jpegImageBuf, 0, jpegImageBuf.length);
        if (this.image == null) {
            postInvalidate();
            return false;
        }
        // The bytes are kept only after a successful decode, and layoutImage then rebuilds the
        // default corners.
        imageData = jpegImageBuf;
        layoutImage();
        postInvalidate();
        return true;
    }

    public void setVertexShapeColor(int color) {
        vertexPaint.setColor(color);
        invalidate();
    }

    /**
     * Only vertexRadius changes; existing handle boxes keep their size until resetVertices runs
     * from a relayout or a double tap.
     */
    public void setVertexShapeRadius(int radius) {
        vertexRadius = dpToPx(context, radius);
        invalidate();
    }

    public void setVertexShapeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Resets the handles on a double tap.
     */
    public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

        private DoubleTapListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Passes true so the reset is redrawn.
            resetVertices(true);
            return true;
        }
    }
}
