/*
 * FrameLayout that inflates an ImageView with a CropOverlayView on top, holds the source bitmap,
 * and maps the overlay's crop window from screen coordinates back to bitmap pixels. Measuring fits
 * the bitmap into the offered space while keeping its aspect ratio, records that size for
 * onLayout, and hands the drawn image rectangle to the overlay; onSizeChanged repeats that
 * hand-off. The crop window's position and size are read through Edge (LEFT, TOP and its static getWidth
 * and getHeight), so the crop methods depend on the overlay already holding a window. Rotation is tracked
 * in degreesRotated and carried across state save and restore.
 */
package com.obtatec.amiweatherlock.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.edmodo.cropper.util.FittedRectCalculator;
import com.edmodo.cropper.cropwindow.CropOverlayView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.obtatec.quarivan.R;

public class CropImageView extends FrameLayout {

    private CropOverlayView cropOverlayView;

    /**
     * Source image; every crop rectangle is expressed in its pixel coordinates, and null means no
     * image has been set.
     */
    private Bitmap bitmap;
    /**
     * Size chosen in onMeasure; both stay zero until a bitmap has been measured, which makes
     * onLayout leave the layout params alone.
     */
    private int layoutWidth;
    private int layoutHeight;

    /**
     * Running total of rotations applied through rotateImage, reduced modulo 360 after each call.
     */
    private int degreesRotated = 0;

    /**
     * Shared empty rectangle handed to the overlay whenever there is no bitmap.
     */
    private static final Rect EMPTY_RECT = new Rect();

    private static final int DEFAULT_ROTATION = 0;
    private static final String STATE_DEGREES_ROTATED = "DEGREES_ROTATED";

    private ImageView imageView;

    public static final int MODE_DEFAULT = 1;

    public static final boolean FLIP_DISABLED = false;

    public static final int DEFAULT_ASPECT_X = 1;
    public static final int DEFAULT_ASPECT_Y = DEFAULT_ASPECT_X;

    /**
     * Crop settings that the two-argument constructor overwrites from XML; they must hold their
     * final values before initView, which passes them to the overlay.
     */
    private int guidelines = 1;

    private boolean fixAspectRatio = FLIP_DISABLED;

    private int aspectRatioX = DEFAULT_ASPECT_X;

    private int aspectRatioY = DEFAULT_ASPECT_Y;

    private int imageResource = 0;

    /**
     * Creates the view with the default crop attributes.
     * 
     * @param context
     *            The Context the view is running in, through which it can access
     *            the current theme, resources, etc.
     */
    public CropImageView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Creates the view and reads the crop attributes from the XML tag.
     * 
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get the attributes from the XML
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropImageView, 0, 0);

        try {

            // Indexes 0 to 4 address entries of Styleable.CROP_IMAGE_VIEW in order; each read
            // falls back to the field's default when the attribute is absent.
            guidelines = ta.getInteger(0, MODE_DEFAULT);

            fixAspectRatio = ta.getBoolean(1, FLIP_DISABLED);

            aspectRatioX = ta.getInteger(2, DEFAULT_ASPECT_X);

            aspectRatioY = ta.getInteger(3, DEFAULT_ASPECT_Y);

            imageResource = ta.getResourceId(4, 0);

        } finally {

            // Recycling in finally returns the TypedArray even if one of the reads throws.
            ta.recycle();
        }

        // initView runs after the reads so the image and overlay get the XML values instead of the
        // defaults.
        initView(context);
    }

    /**
     * Applies a measure spec to a desired size: EXACTLY forces the spec size, AT_MOST caps at it,
     * and anything else keeps the desired size. For example, AT_MOST 500 with desired 640 gives
     * 500.
     */
    private static int resolveSize(int specMode, int specSize, int desiredSize) {
        int result;
        switch (specMode) {
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;

        case MeasureSpec.AT_MOST:
            result = Math.min(desiredSize, specSize);
            break;

        case MeasureSpec.UNSPECIFIED:
        default:
            result = desiredSize;
        }
        return result;
    }

    public int getImageResource() {
        return imageResource;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and are looked up through the returned root.
        View view = inflater.inflate(R.layout.crop_image_view, this, true);
        imageView = (ImageView) view.findViewById(R.id.ImageView_image);
        // Runs before cropOverlayView is assigned; the null check in setImageBitmap keeps this
        // first call from touching the overlay.
        setImageResource(imageResource);
        cropOverlayView = (CropOverlayView) view.findViewById(R.id.CropOverlayView);
        cropOverlayView.setInitialAttributeValues(guidelines, fixAspectRatio, aspectRatioX, aspectRatioY);
    }

    public void setScale(float scale) {
        setAspectRatio(Math.round(scale * 1000), 1000);
    }

    public void setImageResource(int resId) {
        // Resource id 0 means no image, so nothing is decoded and the current bitmap stays.
        if (resId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            setImageBitmap(bitmap);
        }
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        cropOverlayView.setAspectRatioX(this.aspectRatioX);
        this.aspectRatioY = aspectRatioY;
        cropOverlayView.setAspectRatioY(this.aspectRatioY);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The field is set first because measuring and cropping read it; the overlay's a() is then
        // called for every new image once the overlay exists.
        this.bitmap = bitmap;
        imageView.setImageBitmap(this.bitmap);
        if (cropOverlayView != null) {
            cropOverlayView.resetCropOverlayView();
        }
    }

    /**
     * A null bitmap is ignored. The EXIF orientation tag is mapped to 90, 180 or 270 degrees; any
     * other value, including normal and the flip orientations, leaves the bitmap unrotated.
     */
    public void setImageBitmapRotated(Bitmap bitmap, ExifInterface exif) {
        if (bitmap != null) {
            if (exif == null) {
                setImageBitmap(bitmap);
            } else {
                Matrix matrix = new Matrix();
                int rotation;
                switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    // -1 marks that no rotation is needed.
                    rotation = -1;
                    break;
                }
                if (rotation == -1) {
                    setImageBitmap(bitmap);
                } else {
                    matrix.postRotate(rotation);
                    // Filtered rotated copy; for example, a 4000x3000 image tagged ROTATE_90
                    // becomes 3000x4000.
                    setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                    // The source is recycled only after the copy exists, so the caller must not
                    // reuse the bitmap it passed in when a rotation was applied.
                    bitmap.recycle();
                }
            }
        }
    }

    public void setFixAspectRatio(boolean fixAspectRatio) {
        cropOverlayView.setFixedAspectRatio(fixAspectRatio);
    }

    /**
     * Maps the crop window onto the source: getFittedBitmapRect gives the rectangle for the bitmap in imageView,
     * and the ratio of bitmap size to that rectangle scales the window's offset and size to
     * pixels. For example, a 2000-pixel-wide bitmap drawn 500 wide gives scaleX 4, so a window
     * edge 50 px right of the drawn left edge becomes x 200. A bitmap must be set before calling.
     */
    public Bitmap getCroppedImage() { // 拿到切割图片的在原图位置

        Rect bounds = FittedRectCalculator.getFittedBitmapRect(bitmap, imageView);
        float scaleX = (float) bitmap.getWidth() / bounds.width();
        float scaleY = (float) bitmap.getHeight() / bounds.height();

        float x = (Edge.LEFT.getCoordinate() - bounds.left) * scaleX;
        float y = (Edge.TOP.getCoordinate() - bounds.top) * scaleY;

        float width = Edge.getWidth() * scaleX;
        float height = Edge.getHeight() * scaleY;

        if (x < 0) {// 兼容负数情况
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        Log.d("jsmith ", " tag x " + x + " y " + y + " " + width + " " + height);
        Bitmap croppedBitmap = null;

        // Width and height are limited to what remains of the bitmap past x and y; if
        // createBitmap still rejects the rectangle, the exception is printed and null is returned.
        try {
            croppedBitmap = Bitmap.createBitmap(bitmap, (int) x, (int) y, Math.min((int) width, bitmap.getWidth() - (int) x), Math.min((int) height, bitmap.getHeight() - (int) y));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return croppedBitmap;
    }

    public void setGuidelines(int guidelines) {
        this.cropOverlayView.setGuidelines(guidelines);
    }

    /**
     * Same mapping as getCroppedImage, but it returns the crop as a float rectangle in bitmap
     * pixels, clamped on all four sides to the bitmap, without allocating a bitmap.
     */
    public RectF getActualCropRect() {
        Rect bounds = FittedRectCalculator.getFittedBitmapRect(bitmap, imageView);

        // Get the scale (x and y) from the drawn image to the original size
        float widthScale = (float) bitmap.getWidth() / bounds.width();
        float heightScale = (float) bitmap.getHeight() / bounds.height();

        // Crop window position and size in original bitmap coordinates
        float cropWindowLeft = (Edge.LEFT.getCoordinate() - bounds.left) * widthScale;
        float cropWindowTop = (Edge.TOP.getCoordinate() - bounds.top) * heightScale;
        float cropWindowWidth = Edge.getWidth() * widthScale;
        float cropWindowHeight = Edge.getHeight() * heightScale;

        // Correct for floating point errors with max and min
        float actualLeft = Math.max(0, cropWindowLeft);
        float actualTop = Math.max(0, cropWindowTop);
        float actualRight = Math.min(bitmap.getWidth(), cropWindowLeft + cropWindowWidth);
        float actualBottom = Math.min(bitmap.getHeight(), cropWindowTop + cropWindowHeight);

        return new RectF(actualLeft, actualTop, actualRight, actualBottom);

    }

    /**
     * Replaces the bitmap with a rotated copy and needs a non-null bitmap. For example, 270 then
     * 180 leaves degreesRotated at 450 % 360 = 90.
     */
    public void rotateImage(int degrees) {

        // Get a new bitmap
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);

        // Adjust the rotation degrees
        degreesRotated += degrees;
        degreesRotated = degreesRotated % 360;
    }

    /**
     * Applies the size determined in onMeasure to the layout params.
     * 
     * @param changed
     *            Whether the layout size has changed (see
     *            {@link android.view.View#layout(int, int, int, int)})
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Set the view to the determined dimensions
        if (layoutWidth > 0 && layoutHeight > 0) {
            // Skipped while no bitmap has been measured, since both sizes are then zero.
            ViewGroup.LayoutParams origParams = this.getLayoutParams();
            origParams.width = layoutWidth;
            origParams.height = layoutHeight;
            this.setLayoutParams(origParams);
        }
    }

    /**
     * Sizes the view to fit the Bitmap while keeping its aspect ratio and
     * resizes the CropOverlayView to the Bitmap's drawn area.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Get's parameters for current size so that we can re-use in setMeasuredDimension
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (bitmap != null) {
            int width;
            int height;

            // super.onMeasure measures the inflated children; this view's own size is then
            // replaced by setMeasuredDimension below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // A height spec size of 0 is treated as no limit and replaced by the bitmap height, so
            // the fitting below still has a finite bound.
            int heightSize = heightSpecSize == 0 ? bitmap.getHeight() : heightSpecSize;

            // Infinity marks a dimension that already fits; only a side smaller than the bitmap
            // gets a real ratio.
            double viewToBitmapWidthRatio = Double.POSITIVE_INFINITY;
            double viewToBitmapHeightRatio = Double.POSITIVE_INFINITY;

      /*
       * Checks if either width or height needs to be fixed
       */
            if (widthSpecSize < bitmap.getWidth()) {
                viewToBitmapWidthRatio = (double) widthSpecSize / (double) bitmap.getWidth();
            }
            if (heightSize < bitmap.getHeight()) {
                viewToBitmapHeightRatio = (double) heightSize / (double) bitmap.getHeight();
            }

            // If either needs to be fixed, change both to maintain ratio
            if (viewToBitmapWidthRatio != Double.POSITIVE_INFINITY || viewToBitmapHeightRatio != Double.POSITIVE_INFINITY) {
                // The smaller ratio is the tighter limit, and both sides are scaled by it to keep
                // the aspect. For example, a 2000x1000 bitmap in 1000x800 gives ratios 0.5 and
                // 0.8, so the result is 1000x500.
                if (viewToBitmapWidthRatio <= viewToBitmapHeightRatio) {
                    width = widthSpecSize;
                    height = (int) (viewToBitmapWidthRatio * bitmap.getHeight());
                } else {
                    width = (int) (viewToBitmapHeightRatio * bitmap.getWidth());
                    height = heightSize;
                }
            } else { // Otherwise use the image as is
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }

            // The fitted size is then bound by the spec modes, so an EXACTLY spec overrides the
            // fitted size on that side.
            width = resolveSize(widthSpecMode, widthSpecSize, width);
            height = resolveSize(heightSpecMode, heightSize, height);
            this.layoutWidth = width;
            this.layoutHeight = height;

            // The bitmap's rectangle within the final view size becomes the overlay's image area.
            Rect bitmapRect = FittedRectCalculator.getFittedRect(bitmap.getWidth(), bitmap.getHeight(), layoutWidth, layoutHeight);
            this.cropOverlayView.setBitmapRect(bitmapRect);
            setMeasuredDimension(this.layoutWidth, this.layoutHeight);
        } else {
            // With no bitmap, the view takes the spec sizes as given and the overlay gets the
            // empty rectangle.
            this.cropOverlayView.setBitmapRect(EMPTY_RECT);
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        }
    }

    /**
     * Restore the saved state if saved state is a Bundle - otherwise do a
     * regular restore.
     * 
     * @param state
     *            the state being restored.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // A Bundle here comes from onSaveInstanceState, holding the parent state under
        // instanceState plus the rotation.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            // Check if bitmap is null before rotating
            if (bitmap != null) {
                // The saved rotation is applied only if a bitmap is already set; otherwise
                // degreesRotated keeps its current value.
                int tempDegrees = bundle.getInt(STATE_DEGREES_ROTATED);
                degreesRotated = tempDegrees;
                // rotateImage adds its argument to degreesRotated, so the saved value is written
                // back afterwards; a saved 90 would otherwise end as 180.
                rotateImage(tempDegrees);
                degreesRotated = tempDegrees;
            }
            Parcelable parcelable = bundle.getParcelable("instanceState");
            super.onRestoreInstanceState(parcelable);

        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Return the instance state in a Bundle.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt(STATE_DEGREES_ROTATED, degreesRotated);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputes the image rectangle with getFittedBitmapRect(bitmap, this) from the new size, so the overlay
        // follows size changes.
        if (bitmap != null) {
            Rect bitmapRect = FittedRectCalculator.getFittedBitmapRect(bitmap, this);
            this.cropOverlayView.setBitmapRect(bitmapRect);
        } else {
            this.cropOverlayView.setBitmapRect(EMPTY_RECT);
        }
    }
}
