/*
 * Tests MyWebViewActivity, the app's web page screen, and the messages its page exchanges with the
 * app. open builds the screen on a fake server page and records its controller, and destroyAll
 * later tears down every recorded screen. page hands a raw message to the WebView's
 * "WVJBInterface" object and idles the main looper; action wraps an action object as a call to
 * "LianksAppHandler". The tests cover cookies, the injected bridge script, the top bar buttons,
 * numbered actionType requests, file chooser results, dial links and downloads. One test registers
 * the test class with EventBus to collect SelectShopEvent in shopEvents.
 */
package com.lanlatra.yyoga.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.AppTest;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.bean.PayResultBean;
import com.lanlatra.yyoga.event.ChangeUserEvent;
import com.lanlatra.yyoga.event.SelectShopEvent;
import com.lanlatra.yyoga.ui.fragment.BookFragment;
import com.lanlatra.yyoga.widget.MapDialog;
import com.lanlatra.yyoga.widget.SelectDialog;
import com.lanlatra.yyoga.widget.ShareDialog;
import com.lanlatra.yyoga.widget.WVJBWebViewClient;
import com.valtemex.base.widget.TimeLimitOnClickListener;
import com.valtemex.base.widget.dialog.SimpleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyWebViewActivityTest extends AppTest {
    /** A share request of the page: link, title, text, picture, mini program picture and path. */
    private static String share(int actionType) {
        return "{\"actionType\":" + actionType + ",\"content\":[\"https://m.studio.example/a\",\"Spring retreat\",\"Three days\","
                + "\"https://m.studio.example/a.png\",\"https://m.studio.example/m.png\",\"pages/noShare/noShare\"]}";
    }

    /**
     * Every screen a test builds, MainActivity ones included, so destroyAll can shut each one
     * down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Filled by onSelectShop only while a test has this object registered with EventBus.
     */
    private final List<SelectShopEvent> shopEvents = new ArrayList<>();
    private MyWebViewActivity web;
    private WebView webView;
    private String url;

    @Subscribe
    public void onSelectShop(SelectShopEvent event) {
        shopEvents.add(event);
    }

    /**
     * The page URL is kept in url so assertions can compare the loaded address and cookies against
     * it.
     */
    private void open() {
        url = server.url() + "/web/gc1";
        ActivityController<MyWebViewActivity> controller = Robolectric.buildActivity(MyWebViewActivity.class,
                new Intent(app, MyWebViewActivity.class).putExtra("DETAILURL", url)).setup();
        started.add(controller);
        web = controller.get();
        webView = web.findViewById(R.id.webView);
    }

    @After
    public void destroyAll() {
        // runs what clicks left queued, ButterKnife's click debounce among them
        shadowOf(Looper.getMainLooper()).idle();
        // Screens already destroyed, for example by finish or recreate, are skipped so that none
        // goes through destroy twice.
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Only the test that registered this object unregisters it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** What the page's bridge script sends to the app. */
    private void page(String message) {
        ((WVJBWebViewClient.JavascriptBridge) shadowOf(webView).getJavascriptInterface("WVJBInterface")).send(message);
        // Idling runs the main-thread work the message posts, so assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page calls the app's "LianksAppHandler" with {data: action}. */
    private void action(String action) {
        // The callbackId lets the app answer the page; the app-side ids, seen in the share test,
        // start with "java_cb_".
        page("{\"handlerName\":\"LianksAppHandler\",\"data\":{\"data\":" + action + "},\"callbackId\":\"js_cb_1\"}");
    }

    /**
     * Pops the next started intent and returns its class name, or null when no screen was started.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void loadsThePageWithTheLoginCookies() {
        login();
        open();

        // The page must load exactly the URL it was given, with mixed content never allowed.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        String cookies = CookieManager.getInstance().getCookie(url);
        // The cookies for the page URL must carry the stored login token and the device type.
        assertTrue(cookies.contains("Token=" + PreUtils.getToken(app)));
        assertTrue(cookies.contains("deviceType=Android"));
    }

    @Test
    public void changeUserEventSetsTheNewToken() {
        // The screen opens before login, so its first cookies lack the new token. Posting
        // ChangeUserEvent(true) must set the token that login stored.
        open();
        login();

        EventBus.getDefault().post(new ChangeUserEvent(true));

        assertTrue(CookieManager.getInstance().getCookie(url).contains("Token=" + PreUtils.getToken(app)));
    }

    @Test
    public void bridgeScriptIsGivenToTheLoadedPage() {
        open();

        // onPageFinished is called by hand because the test WebView loads nothing. The client must
        // then evaluate the bridge script that defines window.WebViewJavascriptBridge.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);

        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));
    }

    @Test
    public void topBarBackLeavesWithResult20() {
        open();

        // The back image finishes the screen with result code 20.
        web.findViewById(R.id.top_bar_left_img).performClick();

        assertTrue(web.isFinishing());
        assertEquals(20, shadowOf(web).getResultCode());
    }

    @Test
    public void topBarCloseLeaves() {
        open();

        web.findViewById(R.id.top_bar_close).performClick();

        assertTrue(web.isFinishing());
    }

    @Test
    public void shareIconAsksThePageAndSharesItsAnswer() {
        open();
        // Action 1 with a link makes the top bar share icon visible.
        action("{\"actionType\":1,\"content\":[\"https://m.studio.example/a\"]}");
        View share = web.findViewById(R.id.top_bar_right_img);
        assertEquals(View.VISIBLE, share.getVisibility());

        // The click asks the page through "YPlusShareHander" with callbackId "java_cb_1". The test
        // then answers as the page would, by responseId with a share request, and the app must
        // show a ShareDialog.
        share.performClick();
        String call = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(call.contains("\"handlerName\":\"YPlusShareHander\""));
        assertTrue(call.contains("\"callbackId\":\"java_cb_1\""));
        page("{\"responseId\":\"java_cb_1\",\"responseData\":" + share(1) + "}");

        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void action0ClosesThePage() {
        open();
        action("{\"actionType\":0}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void action2GoesBackToTheBookTabForTheClub() {
        open();
        EventBus.getDefault().register(this);
        // The static flag is reset first so the assertion proves that action 2 sets it.
        BookFragment.isRefresh = false;

        // Action 2 with club "c1" must post a SelectShopEvent for that club, set
        // BookFragment.isRefresh, start MainActivity and finish the page.
        action("{\"actionType\":2,\"content\":[\"c1\"]}");

        assertEquals("c1", shopEvents.get(0).clubId);
        assertTrue(BookFragment.isRefresh);
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(web.isFinishing());
    }

    @Test
    public void action3OpensTheLogin() {
        open();
        action("{\"actionType\":3}");
        assertEquals(LoginFirstActivity.class.getName(), nextStarted());
    }

    @Test
    public void action4AlipayUnpaidGoesToTheOrders() {
        open();

        // Action 4 passes an order string for the pay call. With the payment left unpaid, the page
        // opens MyOrderActivity and finishes.
        action("{\"actionType\":4,\"orderStr\":\"app_id=1&biz_content=o1\"}");

        assertEquals(MyOrderActivity.class.getName(), nextStarted());
        assertTrue(web.isFinishing());
    }

    @Test
    public void action5WeChatPayWithoutWeChatSaysSo() {
        open();

        // Action 5 passes a pay order object. With no tv_wechat app present, the screen shows a
        // SimpleDialog whose content is the haven_not_wechat text.
        action("{\"actionType\":5,\"orderStr\":{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SimpleDialog && dialog.isShowing());
        assertEquals(web.getString(R.string.haven_not_wechat), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void action6ShowsThePayResult() {
        open();

        action("{\"actionType\":6,\"content\":{\"payType\":\"1\",\"orderAmount\":\"990\",\"orderCode\":\"YO1\",\"orderDate\":\"2024-05-01\"}}");
        // The pay result screen starts after a delay on the main looper, which idling 500 ms
        // covers. Its PAY_RESULT bean must be successful and take orderNumber from orderCode,
        // "YO1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        PayResultBean bean = (PayResultBean) result.getSerializableExtra("PAY_RESULT");
        assertTrue(bean.isSuccess);
        assertEquals("YO1", bean.orderNumber);
        assertTrue(web.isFinishing());
    }

    @Test
    public void action17OffersMapAppsForThePlace() {
        open();
        // one place, then another one
        for (String[] place : new String[][]{{"31.2304", "121.4737"}, {"30.5728", "104.0668"}}) {
            // The content holds latitude and then longitude. The second place checks that a new
            // request uses its own coordinates and not those of the first.
            action("{\"actionType\":17,\"content\":[\"" + place[0] + "\",\"" + place[1] + "\"]}");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof MapDialog && dialog.isShowing());
            RecyclerView apps = dialog.findViewById(R.id.rv_map);
            // Measuring and laying out the list creates its rows; without this, getChildAt(0)
            // returns null.
            apps.measure(0, 0);
            apps.layout(0, 0, 1000, 1000);

            // The first map app in the list must start an ACTION_VIEW intent whose data carries
            // lat and lon with the place's values.
            apps.getChildAt(0).performClick();

            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("androidamap://viewMap?"));
            assertTrue(intent.getDataString().contains("lat=" + place[0] + "&lon=" + place[1]));
        }
    }

    @Test
    public void action19ShareWithoutWeChatSaysSo() {
        open();
        action(share(19));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());

        // The tv_wechat entry must close the dialog and show the haven_not_wechat toast.
        dialog.findViewById(R.id.tv_wechat).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(web.getString(R.string.haven_not_wechat), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Action 20, the calendar request. It carries the class, the club, the schedule, a detail
     * link, an address and start and end times of 1000 and 2000.
     */
    private static final String CALENDAR = "{\"actionType\":20,\"actionNum\":6,\"className\":\"Power Ashtanga\","
            + "\"clubName\":\"Riverside\",\"scheduleId\":\"s2\",\"detailUrl\":\"https://m.studio.example/s2\","
            + "\"clubAddress\":\"12 River Road\",\"startTime\":1000,\"endTime\":2000}";

    @Test
    public void action20AddsTheClassToTheCalendar() {
        // The setting showAddCalenderPop is turned on and both calendar permissions are granted.
        // The provider's calendars query answers one calendar with _ID 3.
        PreUtils.putBoolean(app, "showAddCalenderPop", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        // A MainActivity runs alongside the page and is recorded in started so destroyAll shuts it
        // down too.
        started.add(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup());
        open();

        action(CALENDAR);

        // Two inserts are expected. The first is the event, titled with the class name followed by
        // the calendar string and filed under calendar 3 from the cursor.
        waitFor(() -> resolver.getInsertStatements().size() == 2);
        ContentValues event = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Power Ashtanga" + web.getString(R.string.calendar), event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
    }

    @Test
    public void action20DoesNothingWhenTheCalendarSettingIsOff() throws InterruptedException {
        // Here showAddCalenderPop is never set. The sleep of 300 ms and the idle give any
        // background work time to run before the check that nothing was inserted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        started.add(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup());
        open();

        action(CALENDAR);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void fileChooserGivesThePageTheAlbumPicture() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        // A one-slot array lets the lambda record what the callback received.
        Uri[][] chosen = {null};
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        // The chooser shows a SelectDialog. Its item 0, the album, starts ACTION_GET_CONTENT for a
        // result.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectDialog && dialog.isShowing());
        RecyclerView items = dialog.findViewById(R.id.rv_select);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);

        items.getChildAt(0).performClick();
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real three-byte file in the cache dir gives the album result a readable file. The
        // callback must then receive an array whose first entry is that file's Uri.
        File picture = new File(app.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertNotNull(chosen[0]);
        assertEquals(Uri.fromFile(picture), chosen[0][0]);
    }

    @Test
    public void fileChooserAnswersThePageWhenThePictureCannotBeRead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        // a picture the album gives no file path for, then a file that is gone
        for (Uri picture : new Uri[]{Uri.parse("content://media/external/images/media/7"),
                Uri.fromFile(new File(app.getCacheDir(), "gone.png"))}) {
            // TimeLimitOnClickListener keeps the last click time in a static field. Resetting it
            // to 0 keeps the loop's second click from being dropped as too soon after the first.
            ReflectionHelpers.setStaticField(TimeLimitOnClickListener.class, "lastClickTime", 0L);
            boolean[] answered = {false};
            // answered becomes true only when the page's callback receives null, meaning no
            // picture.
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> answered[0] = value == null, null);
            RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select);
            items.measure(0, 0);
            items.layout(0, 0, 1000, 1000);
            items.getChildAt(0).performClick();
            Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
            shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

            assertTrue(answered[0]);
        }
    }

    @Test
    public void aPhotoComesBackToTheScreenRecreatedMeanwhile() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        open();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> { }, null);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        // Item 1 of the dialog is the camera; the screen starts it for a result.
        items.getChildAt(1).performClick();
        Intent shot = shadowOf(web).getNextStartedActivityForResult().intent;

        // the system drops the screen while the camera runs
        started.get(0).recreate();
        // recreate builds a new activity, and get returns that new one. The camera result, with no
        // data, goes to it and must not make it finish.
        shadowOf((Activity) started.get(0).get()).receiveResult(shot, Activity.RESULT_OK, null);

        assertFalse(started.get(0).get().isFinishing());
    }

    @Test
    public void telLinksOpenTheDialer() {
        open();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // The client must handle the tel link itself, returning true, and start ACTION_DIAL on the
        // same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));

        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void downloadShowsTheDownloadPanel() {
        open();

        // A download must hide the WebView and show the download panel. The panel's URL text is
        // expected to be the page URL, not the file's.
        shadowOf(webView).getDownloadListener().onDownloadStart(url + ".apk", "", "", "application/octet-stream", 10);

        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.download_ll).getVisibility());
        assertEquals(url, ((TextView) web.findViewById(R.id.tv_downloadurl)).getText().toString());
    }
}
