/*
 * Renders text as a QR code bitmap of the requested size and can stamp a logo centered on top.
 * createQrCode encodes with ZXing, paints each module into an ARGB pixel array and, when a logo is
 * given, passes the result to overlayLogo. Both methods return null when they cannot produce an
 * image.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeGenerator {
    /**
     * Returns null for a missing or zero-sized code bitmap and the code unchanged for a missing or
     * zero-sized logo; otherwise it returns a new bitmap.
     */
    public static Bitmap overlayLogo(Bitmap bitmap,Bitmap logoBitmap) {
        //1/5
        if (bitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return bitmap;
        }

        int qrcodeW = bitmap.getWidth();
        int qrcodeH = bitmap.getHeight();
        int logoW = logoBitmap.getWidth();
        int logoH = logoBitmap.getHeight();

        if (qrcodeW == 0 || qrcodeH == 0) {
            return null;
        }
        if (logoW == 0 || logoH == 0) {
            return bitmap;
        }

        // Makes the logo one fifth of the code's width: a 500-pixel code and a 200-pixel logo give
        // 500 / 5 / 200 = 0.5.
        float scaleFactor = qrcodeW * 1.0f / 5 /logoW;

        Bitmap canvasBitmap = Bitmap.createBitmap(qrcodeW, qrcodeH, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(canvasBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the center, then drawing the logo centered in unscaled coordinates,
            // leaves it centered after scaling.
            canvas.scale(scaleFactor, scaleFactor, qrcodeW >> 1 , qrcodeH >> 1);
            canvas.drawBitmap(logoBitmap, (qrcodeW - logoW) >> 1, (qrcodeH - logoH) >> 1, null);
            canvas.save();
            canvas.restore();

        } catch (Exception e) {
            e.getStackTrace();
            canvasBitmap = null;
        }
        return canvasBitmap;
    }

    static public Bitmap createQrCode(String info, int widthPic, int heightPic, Bitmap overlayBmp) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // H is the highest error-correction level, giving the most redundancy for modules
            // later hidden under the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Quiet zone of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = null;
            try {
                QRCodeWriter writer = new QRCodeWriter();
                matrix = writer.encode(info, BarcodeFormat.QR_CODE, widthPic, heightPic, hints);
            } catch (WriterException e) {
                e.printStackTrace();
                // No code could be made, so no bitmap is returned.
                return null;
            }

            // Row-major layout: pixel (j, i) sits at i * widthPic + j, so width 300, row 2, column
            // 5 gives index 605.
            int[] pixels = new int[widthPic * heightPic];
            if (null != matrix) {
                for(int i=0; i<heightPic; i++){
                    for(int j=0; j<widthPic; j++){
                        // Set modules take the fixed module color and the rest opaque white; both
                        // are fully opaque.
                        if(matrix.get(j, i)){
                            pixels[i*widthPic+j] = 0xff2e86c1;
                        }
                        else {
                            pixels[i*widthPic+j] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPic, heightPic, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPic, 0, 0, widthPic,heightPic);
            if (overlayBmp != null) {
                bitmap = overlayLogo(bitmap, overlayBmp);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
