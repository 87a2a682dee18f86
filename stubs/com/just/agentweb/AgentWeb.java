// Stand-in for AgentWeb (not served by any registry): puts a real WebView with the app's clients
// into the given parent and loads pages in it.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        public void loadUrl(String url, Map<String, String> headers) {
            mWebView.loadUrl(url, headers);
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    public class WebLifeCycle {
        public void onDestroy() {
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private android.webkit.WebViewClient mWebViewClient = new WebViewClient();
        private android.webkit.WebChromeClient mWebChromeClient = new WebChromeClient();

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** The loading progress line of the original; none is drawn here. */
        public Builder useDefaultIndicator(int color) {
            return this;
        }

        /**
         * The type is ignored in this stub, while AgentWeb uses it to set how it checks the page's
         * access to the app.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        /**
         * This does nothing and returns the same builder, so the web view is made only in go;
         * AgentWeb builds its instance at this step and returns a separate object for the next
         * calls.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Makes the web view and loads url in it (nothing when url is null). */
        public AgentWeb go(String url) {
            WebView webView = new WebView(mActivity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(mWebViewClient);
            webView.setWebChromeClient(mWebChromeClient);
            mParent.addView(webView, mLayoutParams);
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
