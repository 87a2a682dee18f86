// Stand-in for AgentWeb v1 (not served by any registry): puts a real WebView with the app's WebViewClient into
// the given parent, tells the title callback each page's title, and loads pages in it.
package com.just.library;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    public enum SecurityType {
        strict
    }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public Loader getLoader() {
        return new Loader();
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

    /** The back key goes back one page, when there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Loads pages into the web view. */
    public class Loader {
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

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
        private WebViewClient mWebViewClient = new WebViewClient();
        private ChromeClientCallbackManager.ReceivedTitleCallback mTitleCallback;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** The loading progress line of the original; none is drawn here. */
        public Builder useDefaultIndicator() {
            return this;
        }

        /** The colour of the progress line, which is not drawn here. */
        public Builder setIndicatorColor(int color) {
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            mTitleCallback = callback;
            return this;
        }

        public Builder setSecutityType(SecurityType type) {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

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
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (mTitleCallback != null) {
                        mTitleCallback.onReceivedTitle(view, title);
                    }
                }
            });
            mParent.addView(webView, mLayoutParams);
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
