/*
 * Supports an in-app web page. shareData and weChatPay turn JSON payloads into a share dialog or a
 * WeChat payment request. synCookies writes session and device cookies for a set of URLs, and
 * getUrlHeader builds matching request headers. Both cookies and headers read the token and
 * language from PreUtils and the app version from Utils through the application context.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.bean.ShareBean;
import com.lanlatra.yyoga.ui.model.MyWebViewModel;
import com.lanlatra.yyoga.ui.view.MyWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWebViewPresent extends BasePresenter<MyWebViewModel, MyWebView> {

    /**
     * 分享
     */
    public void shareData(Object value) {
        try {
            // The value must be a JSONObject holding a content array and an integer actionType. A
            // wrong type throws ClassCastException, which is not caught here, while a missing key
            // throws JSONException, which is only logged.
            JSONObject mObject = (JSONObject) value;
            JSONArray mArray = (JSONArray) mObject.get("content");
            int groupType = mObject.getInt("actionType");
            // Only actionType 1 or 19 opens the share dialog; any other value is ignored. Indexes
            // 0 to 5 of content fill shareUrl, title, desc, picUrl, miniProgramImg and
            // miniProgramURL in that order. With fewer than six entries, JSONException is thrown
            // and no dialog is shown.
            if (groupType == 1 || groupType == 19) {
                ShareBean mShareBean = new ShareBean();
                mShareBean.shareUrl = mArray.getString(0);
                mShareBean.title = mArray.getString(1);
                mShareBean.desc = mArray.getString(2);
                mShareBean.picUrl = mArray.getString(3);
                mShareBean.miniProgramImg = mArray.getString(4);
                mShareBean.miniProgramURL = mArray.getString(5);
                getView().shareDialog(mShareBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付
     */
    public void weChatPay(Context context, JSONObject mObject) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        // All seven fields are read before sendReq, so a single missing key throws JSONException
        // and no request is sent. The JSON keys are the lowercase names read here; for example,
        // partnerid fills partnerId and package fills packageValue.
        try {
            request.appId = mObject.getString("appid");
            request.partnerId = mObject.getString("partnerid");
            request.sign = mObject.getString("sign");
            request.prepayId = mObject.getString("prepayid");
            request.nonceStr = mObject.getString("noncestr");
            request.timeStamp = mObject.getString("timestamp");
            request.packageValue = mObject.getString("package");
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void synCookies(Context context, WebView web, String[] strings) {
        // The CookieSyncManager instance is created first because sync() is called on it below for
        // versions before Lollipop.
        CookieSyncManager.createInstance(MyApplication.getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(web, true);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Existing cookies for all sites are cleared before the new ones are written, so each call
        // replaces the stored cookies rather than adding to them.
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();// 移除
        for (int i = 0; i < strings.length; i++) {
            // The Token cookie is skipped when no token is stored. The other five cookies are set
            // for each URL in strings.
            if (PreUtils.getToken(MyApplication.getContext()) != null) {
                cookieManager.setCookie(strings[i], "Token=" + PreUtils.getToken(MyApplication.getContext()));
            }
            cookieManager.setCookie(strings[i], "language=" + PreUtils.getLanguage(MyApplication.getContext()));
            cookieManager.setCookie(strings[i], "deviceType=Android");
            cookieManager.setCookie(strings[i], "appVersion=" + Utils.getAppCodeOrName(MyApplication.getContext()));
            cookieManager.setCookie(strings[i], "deviceModel=" + Build.MODEL);
            cookieManager.setCookie(strings[i], "appName=" + context.getString(R.string.app_name1));
        }
        // Persists the cookies: through CookieSyncManager.sync before Lollipop and through
        // CookieManager.flush from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Sends the same values as the cookies under header names of their own, with the token as
     * Authorization-token. Unlike synCookies, the token entry is added even when the stored token
     * is null. deviceModel here joins Build.BRAND and Build.MODEL with a space, while the cookie
     * holds the model alone.
     */
    public Map<String, String> getUrlHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization-token", PreUtils.getToken(MyApplication.getContext()));
        map.put("deviceType", "Android");
        map.put("appVersion", Utils.getAppCodeOrName(MyApplication.getContext()));
        map.put("deviceModel", Build.BRAND + " " + Build.MODEL);
        map.put("language", PreUtils.getLanguage(MyApplication.getContext()));
        map.put("appname", MyApplication.getContext().getString(R.string.app_name1));
        return map;
    }


}
