/*
 * Shows a web page in a WebView, with a back button that closes the screen. The caller passes the
 * address as a string extra under urlKey. onCreate sets up the WebView only when that extra is
 * present. The page client shows the progress bar while each page loads and hides it when loading
 * ends.
 */
package com.dorsario.app.footballclublogoquiz.ui.wiki

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dorsario.app.footballclublogoquiz.databinding.ActivityWikiBinding

class WikiActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWikiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWikiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Without the extra nothing is configured or loaded, so the WebView stays empty.
        intent.getStringExtra(urlKey)?.let { url ->
            binding.webView.settings.javaScriptEnabled = true
            // Setting a client keeps link navigation inside this WebView, and onPageStarted and
            // onPageFinished fire for every page, so the bar reappears on each followed link.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    showProgressBar()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    hideProgressBar()
                }
            }
            binding.webView.loadUrl(url)
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        // Destroying the WebView before super.onDestroy stops any page activity and releases its
        // resources when the screen goes away.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The caller must use this intent extra key for the page address.
         */
        const val urlKey = "wikiUrl"
    }
}
