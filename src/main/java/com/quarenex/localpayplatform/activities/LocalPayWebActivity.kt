package com.quarenex.localpayplatform.activities

import android.os.Bundle
import android.webkit.WebView
import app.integrity.AbstractWebActivity

/**
 * 웹 화면: 인트로와 푸시 팝업이 넘겨준 URL 을 연다.
 */
class LocalPayWebActivity : AbstractWebActivity() {

	var mUrl: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val webView = WebView(this)
		setContentView(webView)
		mUrl = intent.getStringExtra("")
		mUrl?.let { webView.loadUrl(it) }
	}
}
