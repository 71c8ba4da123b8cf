/*
 * Drives OperateUtil's navigation and system helpers from a Robolectric activity and checks what
 * they start. The browser and QR share screens are built from the captured intents and inspected;
 * the dial, SMS and mail intents are compared as action, data and extra joined into one string.
 * Each helper call is followed by reading its started intent before the next call, because
 * getNextStartedActivity hands the intents out one at a time in order.
 */
package cn.obrodex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obrodex.AppTestCase;
import cn.obrodex.R;
import cn.obrodex.ui.browser.BrowserActivity;
import cn.obrodex.ui.share.CQRcodeShareActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OperateUtilTest extends AppTestCase {

	/**
	 * A fresh Activity that setup() takes through create, start and resume; it is used only as the
	 * context that starts the other screens.
	 */
	private Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Opens the screen the activity was last asked to start. */
	private static Activity open(Activity from, Class<? extends Activity> type) {
		// If no intent is pending, this gives null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Builds the target screen from the captured intent so that its extras reach onCreate.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The browser shows the URL; its bottom bar, shown only when asked, drives the WebView. */
	@Test
	public void goToBrowserWithAndWithoutBottomBar() {
		Activity from = activity();
		OperateUtil.goToBrowser("http://127.0.0.1/a", from, true);
		Activity browser = open(from, BrowserActivity.class);
		WebView web = (WebView) browser.findViewById(R.id.browser_web);
		assertEquals("http://127.0.0.1/a", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, browser.findViewById(R.id.browser_bottom).getVisibility());
		browser.findViewById(R.id.browser_refresh).performClick();
		// canGoBack is made true before back is pressed; the assertions below expect exactly one
		// reload and one goBack.
		shadowOf(web).setCanGoBack(true);
		browser.findViewById(R.id.browser_back).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertEquals(1, shadowOf(web).getGoBackInvocations());

		// Reuses the same source activity; open already took the first browser intent off the
		// queue.
		OperateUtil.goToBrowser("http://127.0.0.1/b", from, false);
		browser = open(from, BrowserActivity.class);
		assertEquals("http://127.0.0.1/b", shadowOf((WebView) browser.findViewById(R.id.browser_web)).getLastLoadedUrl());
		assertEquals(View.GONE, browser.findViewById(R.id.browser_bottom).getVisibility());
	}

	/** The share screen shows the title and a QR code that decodes back to the URL. */
	@Test
	public void goToCQRcodeShareShowsTitleAndCode() throws Exception {
		Activity from = activity();
		OperateUtil.goToCQRcodeShare("Our shop", "http://127.0.0.1:8080/download.html", from);
		Activity share = open(from, CQRcodeShareActivity.class);
		assertEquals("Our shop", ((TextView) share.findViewById(R.id.qrcode_title)).getText().toString());
		Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
		// Copies the bitmap's ARGB pixels row by row (stride = width) so that ZXing can binarize
		// them and decode the code.
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
		assertEquals("http://127.0.0.1:8080/download.html",
				new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
	}

	/** Dial, SMS and mail open their apps with the number, body and text filled in. */
	@Test
	public void ringUpSendSmsSendEmail() {
		Activity from = activity();
		OperateUtil.ringUp("10086", from);
		Intent dial = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getData());
		OperateUtil.sendSms("10010", "hi", from);
		Intent sms = shadowOf(from).getNextStartedActivity();
		// The SMS body travels as the sms_body extra, not in the smsto URI.
		assertEquals(Intent.ACTION_SENDTO + " smsto:10010 hi", sms.getAction() + " " + sms.getData() + " " + sms.getStringExtra("sms_body"));
		OperateUtil.sendEmail("a@b.example", "text", from);
		Intent mail = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO + " mailto:a@b.example text",
				mail.getAction() + " " + mail.getData() + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sureTempPathMakesFolder() {
		// Asserting the folder is absent first proves that sureTempPath makes it rather than an
		// earlier run leaving it behind.
		File temp = new File(Constants.SDCARD_PATH + Constants.PATH_TEMP);
		assertFalse(temp.exists());
		OperateUtil.sureTempPath();
		assertTrue(temp.isDirectory());
	}

	/** With no focused view the keyboard is left as it is. */
	@Test
	public void hideKeyboardWithoutFocusDoesNothing() {
		Activity from = activity();
		InputMethodManager imm = (InputMethodManager) from.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the keyboard visible first, so the later check shows that hideKeyboard left it
		// shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		OperateUtil.hideKeyboard(from);
		assertTrue(shadowOf(imm).isSoftInputVisible());
	}
}
