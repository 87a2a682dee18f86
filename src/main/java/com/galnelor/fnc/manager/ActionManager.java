/*
 * Turns an action, banner or article tap into a screen launch by switching on a type string and
 * passing an id or link to the matching activity's launch method. A type that none of the switch
 * cases lists opens nothing.
 */
package com.galnelor.fnc.manager;

import android.content.Context;

import com.galnelor.fnc.entity.ActionEntity;
import com.galnelor.fnc.ui.common.ActivityWebViewActivity;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.discovery.DiscoverySearchActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.util.StringUtils;

public class ActionManager {

    /**
     * Reads all four ids up front but uses only the one its type needs; each branch returns
     * without launching when that id is empty, so a known type with a missing id is silently
     * ignored.
     */
    public static void intent(Context context, ActionEntity actionEntity) {
        String itemFlow = actionEntity.getItemFlow();
        String pushFlow = actionEntity.getPushFlow();
        String actionUrl = actionEntity.getActionUrl();
        String articleFlow = actionEntity.getArticleFlow();

        // The type goes through strSafe before the switch because switching on a null String
        // throws NullPointerException.
        switch (StringUtils.strSafe(actionEntity.getType())) {
            // All four types open the medicine detail for itemFlow; for example, QuickMed with an
            // empty itemFlow returns, and with itemFlow set it launches.
            case "PutInCart":
            case "QuickMed":
            case "MedDetail":
            case "VisitMed":
                if (StringUtils.isEmpty(itemFlow)) return;
                MedicineDetailActivity.launch(context, itemFlow, "", null);
                break;
            // Recognized but opens nothing.
            case "Attonity":
                break;
            case "PushArticleList":
                // 推送ID
                if (StringUtils.isEmpty(pushFlow)) return;
                DiscoverySearchActivity.launch(context,"" , pushFlow);
                break;
            case "Webview":
                // 跳转链接
                if (StringUtils.isEmpty(actionUrl)) return;
                ActivityWebViewActivity.launch(context, actionUrl);
                break;
            case "ShareArticleDetail":
                // 文章ID
                if (StringUtils.isEmpty(articleFlow)) return;
                DiscoveryDetailActivity.launch(context, articleFlow, "");
                break;
        }
    }

    /**
     * The url argument means a link, an article id or an item id depending on type, and unlike
     * intent it is not checked for emptiness before launching.
     */
    public static void bannerIntent(Context context, String type, String url) {
        switch (StringUtils.strSafe(type)) {
            case "Webview":
                ActivityWebViewActivity.launch(context, url);
                break;
            case "ArticleDetail":
                DiscoveryDetailActivity.launch(context, url, null);
                break;
            case "MedDetail":
                MedicineDetailActivity.launch(context, url, null, null);
                break;
        }
    }

    /**
     * Only MedDetail opens a screen, with url passed as the item id.
     */
    public static void articleIntent(Context context, String type, String url, String articleType) {
        switch (StringUtils.strSafe(type)){
            case "MedDetail":
                MedicineDetailActivity.launch(context, url, null, null);
                break;
        }
    }
}
