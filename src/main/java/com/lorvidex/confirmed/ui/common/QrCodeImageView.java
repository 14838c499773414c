/*
 * Draws a QR code for a string in the background and shows it with a fade-in. setData stores the
 * content, length and colors, and onMeasure marks the view as measured. Both then call loadQrCode,
 * which starts generation only once both have happened, sizing the code to the measured
 * dimensions. The bitmap is built on the computation scheduler and delivered on the main scheduler
 * to consumers built around this view. onQrBitmap installs the result and onQrError reports
 * failures. Changing the input or detaching the view disposes a pending request.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.security.VoucherEncryption;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gpshopper.adidas.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders a QR code bitmap from input.
 */
public class QrCodeImageView extends AppCompatImageView {

    private final RatioLayoutHelper layoutHelper = new RatioLayoutHelper();

    // Store input that will regenerate the QR code bitmap.
    String data;
    private int dataLength;
    private int foregroundColor;
    private int backgroundColor;

    /**
     * Set by the first onMeasure; loadQrCode waits for it because the bitmap is generated at the
     * measured size.
     */
    private boolean measured;

    // Retain a flag to only load the QR code once --- even if layout bounds take several passes
    // to become available.
    private boolean loading;

    // Keep a reference to the RX disposable so we can cleanup for safety.
    Disposable request;

    public QrCodeImageView(final Context context) {
        super(context);
        layoutHelper.loadAttributes(context, null, 0);
    }

    public QrCodeImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        layoutHelper.loadAttributes(context, attrs, 0);
    }

    public QrCodeImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        layoutHelper.loadAttributes(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Caps the measured width at the view's max width. Every measure pass retries loadQrCode,
        // and the loading flag reduces that to one generation.
        final RatioLayoutHelper.MeasuredSize size =
                layoutHelper.measureWithMax(widthMeasureSpec, heightMeasureSpec, this.getMaxWidth());
        super.onMeasure(size.getWidth(), size.getHeight());
        measured = true;
        loadQrCode();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing cancels a generation that is still running. loading is reset only in that
        // case, so after a completed load the flag stays set and reattaching does not regenerate.
        if (request != null) {
            request.dispose();
            request = null;
            loading = false;
        }
    }

    public void setData(
            final String content,
            final int dataLength,
            final int foregroundColor,
            final int backgroundColor) {
        // Any change to content, length or colors, or no stored content, restarts generation,
        // while identical input is ignored. Passing null content clears the image and stores null,
        // so loadQrCode then does nothing.
        if (this.dataLength != dataLength
                || this.data == null
                || !this.data.equals(content)
                || this.foregroundColor != foregroundColor
                || this.backgroundColor != backgroundColor) {
            // Reset any cached image that will no longer be current.
            setImageBitmap(null);
            if (request != null) {
                request.dispose();
                request = null;
            }

            // Store input
            this.data = content;
            this.dataLength = dataLength;
            this.foregroundColor = foregroundColor;
            this.backgroundColor = backgroundColor;

            // Reset flag so qr code can be loaded.
            loading = false;
            loadQrCode();
        }
    }

    private void loadQrCode() {
        // Needs content, a measured size, and no generation already started for the current input.
        if (loading || !measured || data == null) {
            return;
        }
        loading = true;
        // The Disposable is kept so that setData and detachment can cancel this generation.
        request =
                createQrBitmap(
                        data,
                        dataLength,
                        getMeasuredWidth(),
                        getMeasuredHeight(),
                        foregroundColor,
                        backgroundColor)
                        .subscribe(QrBitmapConsumer.create(this), QrErrorConsumer.create(this));
    }

    /**
     * Installs the bitmap with a fade-in and drops the finished request. loading stays true, so
     * later measure passes leave the image alone.
     */
    void onQrBitmap(Bitmap bitmap) {
                            setImageBitmap(bitmap);
                            startAnimation(AnimationUtils.loadAnimation(
                                    getContext(), R.anim.qr_code_fade_in));
                            request = null;
    }

    /**
     * Throwables that are not Exceptions are wrapped for the reporter. Clearing data stops
     * loadQrCode from retrying on later measures until setData supplies content again.
     */
    void onQrError(Throwable throwable) {
                            if (throwable instanceof Exception) {
                                Reporter.reportException((Exception) throwable);
                            } else {
                                Reporter.reportException(new Exception(throwable));
                            }
                            data = null;
                            request = null;
    }

    private Single<Bitmap> createQrBitmap(
            final String data,
            final int displayLength,
            final int width,
            final int height,
            final int foregroundColor,
            final int backgroundColor) {
        // Exceptions thrown inside the lambda, for example from encoding or bitmap creation, reach
        // the error consumer through Single.create. Work runs on the computation scheduler and
        // results arrive on the main scheduler, so the consumers can update the view.
        return Single.<Bitmap>create(
                emitter -> {
                    QRCodeWriter writer = new QRCodeWriter();
                    Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
                    // UTF-8 matches the encoding used to build the payload string, and a zero
                    // margin leaves out the writer's quiet zone so the code fills the view.
                    hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    hints.put(EncodeHintType.MARGIN, 0);
                    byte[] payload = VoucherEncryption.encrypt(data.getBytes("UTF-8"), displayLength);
                    BitMatrix matrix = writer.encode(
                            new String(payload, "UTF-8"), BarcodeFormat.QR_CODE, width, height, hints);
                    // Row-major ARGB buffer: with width 200, the module at x 5, y 2 lands at index
                    // 2*200+5 = 405.
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        int rowOffset = y * width;
                        for (int x = 0; x < width; x++) {
                            pixels[rowOffset + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    emitter.onSuccess(bitmap);
                })
                .subscribeOn(ExecutorSchedulers.getComputationScheduler())
                .observeOn(ExecutorSchedulers.getMainScheduler());
    }
}
