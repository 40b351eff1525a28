/*
 * Helpers for screens. They start activities, some behind a login check based on a saved token,
 * and format prices and long text for TextViews. They also read package information and end an
 * XRecyclerView's loading states.
 */
package com.lanlatra.yyoga.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.ui.activity.LoginFirstActivity;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;

import java.math.BigDecimal;

public class Utils {

    public static void toActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void toActivity(Context context, Class<?> cls) {
        toActivity(context, new Intent(context, cls));
    }

    /**
     * The type goes into the "type" extra.
     */
    public static void toActivity(Context context, Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        toActivity(context, intent);
    }

    /**
     * Opens cls for a logged-in member (a token is saved), otherwise the login screen.
     */
    public static void toIsGoLoginActivity(Context context, Class<?> cls) {
        // Only a null token counts as logged out, so an empty string opens cls.
        if (PreUtils.getToken(context) == null) {
            toLoginActivity(context, LoginFirstActivity.class);
        } else {
            toActivity(context, cls);
        }
    }

    public static void toIsGoLoginActivity(Context context, Class<?> cls, String type) {
        if (PreUtils.getToken(context) == null) {
            toLoginActivity(context, LoginFirstActivity.class);
        } else {
            toActivity(context, cls, type);
        }
    }

    /**
     * Opens the login screen cls single-top, sliding up from the bottom.
     */
    public static void toLoginActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // SINGLE_TOP reuses the login screen when it is already on top, instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        // The slide-up transition applies only when an Activity starts the screen.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_bottom, R.anim.activity_default);
        }
    }

    /**
     * The app's version name.
     */
    public static String getAppCodeOrName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the app's own package info cannot be found.
            return "";
        }
    }

    public static String getDomain(String url) {
        // Returns only the host part; a null URL gives null.
        return url == null ? null : Uri.parse(url).getHost();
    }

    /**
     * A price without trailing zeros: "12.50" gives "12.5", "12.00" gives "12".
     */
    public static String getMoneyNumber(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        // Text that is not a number makes BigDecimal throw. toPlainString avoids exponent form:
        // "1200" strips to 1.2E+3 and prints as "1200".
        return new BigDecimal(money).stripTrailingZeros().toPlainString();
    }

    /**
     * The original price, struck through.
     */
    public static void setOriginMoney(TextView textView, String money) {
        textView.setText("￥" + getMoneyNumber(money));
        // setFlags replaces all of the paint's flags, keeping only strike-through and anti-alias.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Text longer than maxLength is cut with "...".
     */
    public static void setTextLenght(TextView textView, String text, int maxLength) {
        if (text != null && text.length() > maxLength) {
            // The result is maxLength + 3 characters; for example, "abcdefg" with maxLength 5
            // becomes "abcde...".
            text = text.substring(0, maxLength) + "...";
        }
        textView.setText(text);
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // The package counts as installed when the PackageManager finds its info.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Ends the list's refresh and load-more.
     */
    public static void stopLoading(XRecyclerView recyclerView) {
        // Ends both the pull-to-refresh and the load-more indicators.
        recyclerView.refreshComplete();
        recyclerView.stopLoadMore();
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
