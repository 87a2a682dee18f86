// Stand-in for AgentWeb (not served by any registry): the progress and title callbacks of the app.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
