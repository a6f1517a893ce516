/*
 * Round-trips a QR code. Text with ASCII, Chinese and URL punctuation is encoded into a 300 x 300
 * bitmap, its ARGB pixels are read back and decoded with ZXing, and the decoded text must equal
 * the input exactly.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void qrCodeDecodesBackToItsText() throws Exception {
        String text = "market://details?id=com.qimiguo.waze&来源=分享";
        Bitmap qr = QrCodeGenerator.createQrCode(text, 300, 300, null);

        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer thresholds the luminance into black and white modules before
        // QRCodeReader locates and decodes the symbol.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));

        assertEquals(text, new QRCodeReader().decode(image).getText());
    }
}
