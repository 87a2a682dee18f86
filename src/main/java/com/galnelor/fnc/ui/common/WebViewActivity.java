/*
 * Wraps an AgentWeb view around the "url" extra and reads page titles back into the title bar.
 * launch() writes the extra and starts the activity. initView() first puts a loading text in the
 * title, then builds the web view inside llWrap and loads the extra; its chrome client replaces
 * the title as the page reports one. Key presses and onClick() both try the web view's own history
 * before the activity closes. onDestroy() ends the web view's lifecycle before the activity's own.
 */
package com.galnelor.fnc.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

/**
 * Plain web page (agreements, help, reports, e-recipes): shows the page at the "url" extra with
 * the page's title in the title bar. Back goes back in the page history before closing.
 */
public class WebViewActivity extends BaseActivity {

    LinearLayout llWrap;
    TextView tvTitle;

    private AgentWeb mAgentWeb;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // Receivers and adapters may pass a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        tvTitle.setText(ResUtils.getText(R.string.str_loading_m));
        // -1 is MATCH_PARENT for both sides, so the web view fills llWrap; a red progress
        // indicator runs while pages load, and go() loads the address on the instance prepared by
        // ready().
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWrap, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ResUtils.getColor(R.color.color_red))
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Empty titles are skipped, so the loading text stays until the page
                        // reports a real title.
                        if (StringUtils.isNotEmpty(title)) {
                            tvTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    public void onClick() {
        // back() returns true when it could step back in the page history; only when there is
        // nothing to go back to does the activity finish.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view sees each key first, so the back key walks the page history; only keys it
        // does not handle reach the activity.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first, then the activity's own teardown runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
