// Stand-in for AgentWeb (not served by any registry): the page-loading callbacks of the app.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
