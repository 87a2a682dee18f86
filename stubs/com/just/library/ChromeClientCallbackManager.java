// Stand-in for AgentWeb v1 (not served by any registry): the page callbacks the app can hand to AgentWeb.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    /** Told the title of each page the web view loads. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
