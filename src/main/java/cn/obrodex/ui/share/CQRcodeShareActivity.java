/*
 * Turns the intent's "url" into a QR code picture with ZXing and shows it under the intent's
 * title. The encoder's BitMatrix is copied pixel by pixel into an ARGB bitmap, with dark modules
 * black and light ones white. If encoding fails, the failure is logged and the image stays empty.
 */
package cn.obrodex.ui.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obrodex.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 二维码分享页：显示extra "title"，并把extra "url"生成二维码
 */
public class CQRcodeShareActivity extends Activity {

	private static final String TAG = "CQRcodeShareActivity";
	// 二维码边长(像素)
	private static final int QRCODE_SIZE = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_share);

		TextView titleView = (TextView) findViewById(R.id.qrcode_title);
		titleView.setText(getIntent().getStringExtra("title"));

		String url = getIntent().getStringExtra("url");
		// zxing refuses empty contents, so there is no code to show then.
		if (url == null || url.length() == 0) {
			return;
		}
		try {
			BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,
					QRCODE_SIZE, QRCODE_SIZE);
			// The size is taken from the result rather than QRCODE_SIZE, so the pixel array always
			// matches what the encoder produced.
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Pixels are stored row by row: in a 400-wide matrix, the module at x 3, y 2
					// lands at index 803.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
			((ImageView) findViewById(R.id.qrcode_image)).setImageBitmap(bitmap);
		} catch (WriterException e) {
			// String.valueOf turns a null message into the text "null" for the log call.
			Log.e(TAG, String.valueOf(e.getMessage()));
		}
	}
}
