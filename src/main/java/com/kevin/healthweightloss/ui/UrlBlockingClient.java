/*
 * Reports every link navigation as handled without loading it, so pages can never move the web
 * view away from its current content.
 */
package com.kevin.healthweightloss.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlBlockingClient extends WebViewClient {
	final WebViewActivity activity;

	UrlBlockingClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		return true;
	}
}
