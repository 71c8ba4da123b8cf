/*
 * Shows a web page inside the app: the WebView loads the intent's "url" with JavaScript on, and
 * links stay in the view. When "showBottom" is set, the bottom bar's back and forward buttons step
 * through the WebView's own history, and refresh reloads the current page.
 */
package cn.obrodex.ui.browser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.obrodex.R;

/**
 * 内置浏览器：显示extra "url"，extra "showBottom"为true时显示底部的后退、前进、刷新按钮
 */
public class BrowserActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);

		webView = (WebView) findViewById(R.id.browser_web);
		// 链接在本页内打开，不跳到外部浏览器
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);

		if (getIntent().getBooleanExtra("showBottom", false)) {
			findViewById(R.id.browser_bottom).setVisibility(View.VISIBLE);
			findViewById(R.id.browser_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checked first so that a tap with no history does nothing.
					if (webView.canGoBack()) {
						webView.goBack();
					}
				}
			});
			findViewById(R.id.browser_forward).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (webView.canGoForward()) {
						webView.goForward();
					}
				}
			});
			findViewById(R.id.browser_refresh).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					webView.reload();
				}
			});
		}

		String url = getIntent().getStringExtra("url");
		// Without a "url" extra the view stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
