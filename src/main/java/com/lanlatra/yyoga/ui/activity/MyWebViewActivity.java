/*
 * Hosts a web page in a WebView and bridges it to native screens, payment, sharing, maps, calendar
 * events and file upload. initIntent reads the URL from the "DETAILURL" extra. initData syncs
 * cookies for that page's domain and the web-pay host before initWebView loads it. The page then
 * calls the "LianksAppHandler" bridge, and addFunction dispatches the JSON by actionType. A page
 * file input parks its callback in mUploadFile or mUploadCallbackAboveL; the select dialog starts
 * the album or camera, and onActivityResult answers that callback through postFile or cancels it
 * through clearUpload.
 */
package com.lanlatra.yyoga.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtemex.base.utils.FileUtil;
import com.valtemex.base.utils.LogUtils;
import com.valtemex.base.utils.PermissionsUtils;
import com.valtemex.base.widget.dialog.SimpleDialog;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.alipay.AlipayUtils;
import com.lanlatra.yyoga.alipay.OnApliyResultListenter;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.PayResultBean;
import com.lanlatra.yyoga.bean.ShareBean;
import com.lanlatra.yyoga.event.CalenderEvent;
import com.lanlatra.yyoga.event.ChangeUserEvent;
import com.lanlatra.yyoga.event.SelectShopEvent;
import com.lanlatra.yyoga.net.UrlUtils;
import com.lanlatra.yyoga.ui.fragment.BookFragment;
import com.lanlatra.yyoga.ui.model.MyWebViewModel;
import com.lanlatra.yyoga.ui.present.MyWebViewPresent;
import com.lanlatra.yyoga.ui.view.MyWebView;
import com.lanlatra.yyoga.widget.MapDialog;
import com.lanlatra.yyoga.widget.SelectDialog;
import com.lanlatra.yyoga.widget.ShareDialog;
import com.lanlatra.yyoga.widget.WVJBWebViewClient;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWebViewActivity extends BaseActivity<MyWebViewModel, MyWebView, MyWebViewPresent> implements MyWebView, SelectDialog.OnItemOnClicker {

    @BindView(R.id.top_bar_close)
    ImageButton bar_close;
    @BindView(R.id.top_bar_text)
    TextView bar_text;
    @BindView(R.id.top_bar_left_img)
    ImageButton left_img;
    @BindView(R.id.top_bar_right_img)
    ImageButton right_img;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.download_ll)
    LinearLayout download_ll;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_downloadurl)
    TextView tv_downloadurl;

    private ShareDialog mShareDialog;
    private SelectDialog mSelectDialog;
    /**
     * Single-Uri callback from the openFileChooser path; it is answered once, with a Uri or with
     * null to cancel, and then nulled so it never receives a second value.
     */
    private ValueCallback<Uri> mUploadFile;
    /**
     * Array callback from onShowFileChooser, handled the same way: answered once, then nulled.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Target of the crop intent (request 4) and of the camera result (request 6); both cases pass
     * its path to postFile.
     */
    private Uri outputUri;
    private File nFile;
    /**
     * Camera output file, saved in onSaveInstanceState so request 6 can still find it if the
     * activity is recreated while the camera app is open.
     */
    private File fileName;
    private String url;
    private String shareUrl = null;
    /**
     * The two hosts whose cookies the presenter syncs: index 0 is the domain of the loaded url,
     * index 1 is UrlUtils.URL_WEB_PAY.
     */
    private String[] mHostName = new String[2];
    private MapDialog mMapDialog;
    /**
     * Set by actionType 4 or 5 once a payment starts; from then on the top-left button and the
     * back key open MyOrderActivity instead of stepping back in the page history.
     */
    private boolean isPay = false;
    private SimpleDialog mSimpleDialog;
    /**
     * Labels for the select dialog, filled on the first updateHeader call; index 0 is the album
     * and index 1 the camera, matching onItemClick.
     */
    private List<String> mStrings = new ArrayList<>();
    /**
     * Kept as a field so the share button can call a page handler through the same bridge.
     */
    private MyWebViewClient webViewClient;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_webview;
    }

    /**
     * Opens this activity on the given url, which initIntent reads back from the "DETAILURL"
     * extra.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("DETAILURL", url);
        Utils.toActivity(context, intent);
    }
    public static void startAction(Context context, String url,String type) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("DETAILURL", url);
        Utils.toActivity(context, intent);
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // url must not be null, because initData, onReceivedTitle and the download listener all
        // use it.
        url = getIntent().getStringExtra("DETAILURL");
    }

    @Override
    protected void initData() {
        // Cookies are synced before initWebView so that the first loadUrl already carries them.
        mHostName[0] = Utils.getDomain(url);
        mHostName[1] = UrlUtils.URL_WEB_PAY;
        presenter.synCookies(this, mWebView, mHostName);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or cross-origin content, while
        // setAllowFileAccess keeps file access itself on.
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Mixed content is blocked and third-party cookies are allowed only when the SDK level is
        // strictly above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        // 8 * 1024 * 1024 = 8388608 bytes, an 8 MB application cache stored in the app's cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // The client is created before loadUrl so the bridge handlers are registered when the page
        // starts.
        webViewClient = new MyWebViewClient(mWebView);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(url);

        // Any download the page starts hides the WebView and shows the download panel. The text
        // shown is the activity's url field, because the parameter named url shadows it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                mWebView.setVisibility(View.GONE);
                download_ll.setVisibility(View.VISIBLE);
                tv_downloadurl.setText(MyWebViewActivity.this.url);

            }
        });
    }


    /**
     * Runs one bridge command chosen by its integer actionType; values not listed do nothing. A
     * JSONException from a missing key or a wrong type is logged and the command is dropped.
     */
    private void addFunction(JSONObject object) {
        try {
            int num = object.getInt("actionType");
            switch (num) {
                case 0:// 返回上一页
                    finish();
                    break;
                case 1:// 将网页中分享的图标显示出来
                    JSONArray shareArray = object.get("content") == null ? null : (JSONArray) object.get("content");
                    if (shareArray != null && shareArray.length()>0) {
                        right_img.setVisibility(View.VISIBLE);
                        // The first array entry becomes shareUrl, which only enables the top-right
                        // button; the share data itself is requested from the page when that
                        // button is clicked.
                        shareUrl = (String) shareArray.get(0);
                    }

                    break;
                case 2:// 返回首页
                    JSONArray shopArray = object.get("content") == null ? null : (JSONArray) object.get("content");
                    if (shopArray != null&& shopArray.length()>0) {
                        // The refresh flag is set and the shop event posted before MainActivity
                        // opens. For example, content ["12"] posts a SelectShopEvent carrying
                        // "12".
                        BookFragment.isRefresh = true;
                        EventBus.getDefault().post(new SelectShopEvent((String) shopArray.get(0)));
                        Utils.toActivity(this, MainActivity.class);
                        finish();
                    }
                    break;
                case 3:// 跳转登录页面
                    Utils.toLoginActivity(this, LoginFirstActivity.class);
                    break;
                case 4:// 支付宝支付

                    String orderStr = object.getString("orderStr");
                    // An empty orderStr starts no payment and leaves isPay unchanged.
                    if(!orderStr.isEmpty()){
                        isPay = true;
                        startPay(orderStr);
                    }
                    break;
                case 5:// 微信支付
                    // For this action orderStr holds a JSON object rather than a string, and the
                    // whole object is passed to weChatPay.
                    JSONObject jsBean = (JSONObject) object.get("orderStr");
                    if (jsBean != null) {
                        isPay = true;
                        weChatPay(jsBean);
                    }
                    break;
                case 6:// 支付结果成功的页面
                    final JSONObject payResult = (JSONObject) object.get("content");
                    if (payResult != null) {
                        // The result screen opens 500 ms later, posted through the WebView on the
                        // main thread.
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toPayResult(payResult);
                            }
                        },500);
                    }
                    break;
                case 17:// 地址调用地图
                    // content is expected as [latitude, longitude]; each element is converted with
                    // toString before MapDialog receives it.
                    JSONArray content = (JSONArray) object.get("content");
                    String latitude = content.get(0).toString();
                    String longitude = content.get(1).toString();
                    mMapDialog = new MapDialog(this, latitude, longitude);
                    mMapDialog.show();
                    break;
                case 19://分享
                    presenter.shareData(object);
                    break;
                case 404:// 跳转登录页面
                    Utils.toLoginActivity(this, LoginFirstActivity.class);
                    break;
                case 20:
                    // 是否同意加入日历
                    boolean isAgree = PreUtils.getBoolean(this, "showAddCalenderPop", false);
                    // Calendar events are posted only when the stored "showAddCalenderPop" flag is
                    // true; the flag defaults to false.
                    if (isAgree) {
                        postCalenderEvent(object);
                    }
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * An actionNum of 6 builds a full event from club, schedule, URL, address and start and end
     * times read as longs; any other number posts an event that carries only the name. The name is
     * className followed by the calendar string resource. A missing key throws back to
     * addFunction, which logs it.
     */
    private void postCalenderEvent(JSONObject object) throws JSONException {
        int actionNum = object.getInt("actionNum");
        String actionName = object.getString("className") + getResources().getString(R.string.calendar);
        if (actionNum == 6) {
            String clubName = object.getString("clubName");
            String scheduleId = object.getString("scheduleId");
            String detailUrl = object.getString("detailUrl");
            String clubAddress = object.getString("clubAddress");
            long startTime = object.getLong("startTime");
            long endTime = object.getLong("endTime");
            CalenderEvent myEvent = new CalenderEvent(actionNum, actionName, clubName, scheduleId, detailUrl, clubAddress, startTime, endTime);
            EventBus.getDefault().post(myEvent);
        } else {
            EventBus.getDefault().post(new CalenderEvent(actionName));
        }
    }

    /**
     * Builds the album/camera dialog on first use and reuses it afterwards; the null check keeps
     * mStrings from being filled twice.
     */
    public void updateHeader() {
        if (mSelectDialog == null) {
            mStrings.add(getResources().getString(R.string.select_form_album));
            mStrings.add(getResources().getString(R.string.take_photos));
            mSelectDialog = new SelectDialog(this);
            mSelectDialog.setDialogData(mStrings, this);
        }
        mSelectDialog.show();
    }

    /**
     * 返回支付结果界面
     *
     * @param object
     */
    private void toPayResult(JSONObject object) {
        // isSuccess is always true, since this is reached only from actionType 6. If any of the
        // four keys is missing, the exception is logged and the activity stays open.
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.isSuccess = true;
        try {
            payResultBean.payType = object.getString("payType");
            payResultBean.orderMoney = object.getString("orderAmount");
            payResultBean.orderNumber = object.getString("orderCode");
            payResultBean.orderTime = object.getString("orderDate");
            PayResultActivity.startAction(this, payResultBean);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 20 is the same one the top-left button sets when there is no page history;
        // this runs when onKeyDown hands the back key on to super.
        setResult(20);
        finish();
    }


    @OnClick({R.id.top_bar_left_img,
            R.id.top_bar_close,
            R.id.top_bar_right_img
    })
    @Override
    public void onViewClicked(View view) {
        // The base class handles the click first, and then the button id picks the action here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.top_bar_left_img:
                if (isPay) {
                    Utils.toActivity(this, MyOrderActivity.class);
                    finish();
                } else {
                    // Without a payment, the button steps back through the page history and leaves
                    // with result 20 only when no history remains.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        setResult(20);
                        finish();
                    }
                }
                break;
            case R.id.top_bar_close:
                finish();
                break;
            case R.id.top_bar_right_img:
                // shareUrl is non-null only after actionType 1 and before the next page start
                // clears it.
                if (shareUrl == null) return;

                // Asks the page's "YPlusShareHander" handler for share data without sending a
                // payload; the reply goes to presenter.shareData, whose result reaches
                // shareDialog.
                webViewClient.callHandler("YPlusShareHander", null, new WVJBWebViewClient.WVJBResponseCallback() {

                    @Override
                    public void callback(Object data) {
                        LogUtils.loge("callback=====" + data.toString());
                        // 该处为分享功能操作
                        presenter.shareData(data);
                    }
                });
                break;
        }
    }

    //键盘监听 返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is consumed only when the WebView has history. With isPay set it opens the
        // order list instead; otherwise super handles the key, which leads to onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            if(isPay){
                Utils.toActivity(this, MyOrderActivity.class);
                finish();
            }else {
                mWebView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("fileName", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileName = (File) savedInstanceState.getSerializable("fileName");
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // A blank page is loaded and the history cleared, then the view is detached from its
            // parent before destroy; the field is nulled so the later null check skips the
            // teardown.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 照片选择
     *
     * @param item
     */
    @Override
    public void onItemClick(int item) {
        // Index 0 opens the album (request 5) and index 1 the camera (request 6); any other index
        // cancels the pending callback.
        if (item == 0) {
            selectPictures();
        } else if (item == 1) {
            takePhones();
        } else {
            clearUpload();
        }
    }

    /**
     * 选择图片
     */
    private void selectPictures() {
        // Asks for storage permissions; a denial cancels the pending file callback so the page is
        // not left waiting.
        PermissionsUtils.checkPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PermissionsUtils.PERMISSIOM_EXTERNAL_STORAGE, new PermissionsUtils.PermissionsResultListener() {
            @Override
            public void onSuccessful() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 5);
            }

            @Override
            public void onFailure() {
                clearUpload();
            }
        });
    }

    /**
     * 拍照
     */
    private void takePhones() {
        // The file path is fixed before the permission check: current milliseconds plus ".png" in
        // the directory from FileUtil.createFilePath.
        fileName = new File(FileUtil.createFilePath(MyWebViewActivity.this) + "/" + System.currentTimeMillis() + ".png");
        PermissionsUtils.checkPermissions(this, new String[]{Manifest.permission.CAMERA
        }, PermissionsUtils.PERMISSIOM_CAMERA, new PermissionsUtils.PermissionsResultListener() {
            @Override
            public void onSuccessful() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to fileName. With EXTRA_OUTPUT the returned
                // intent may carry no data, so request 6 reads fileName rather than data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileName));
                startActivityForResult(intent, 6);
            }

            @Override
            public void onFailure() {
                clearUpload();
            }
        });

    }

    /**
     * 返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK cancels the pending upload. Request 5 comes from the
        // album, 6 from the camera, 4 from the crop, and 2 and 3 feed cropPhoto.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    clearUpload();
                    break;
                case 2:
                    // 从系统返回的对象中获取Data
                    if (data.getData() != null) {
                        cropPhoto(data.getData());
                    }
                    break;
                // Crops the image the camera wrote to fileName.
                case 3:
                    cropPhoto(Uri.fromFile(fileName));
                    break;
                case 4:
                    try {
                        postFile(outputUri.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:

                    if (data.getData() != null) {
                        // FileUtil.getFilePath turns the returned content into a file path; if
                        // posting fails, the callback is cancelled.
                        String photoPath = FileUtil.getFilePath(this, data);
                        try {
                            postFile(photoPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            clearUpload();
                        }
                    }
                    break;
                case 6:
                    // outputUri is reused to point at the camera file, and that file is then
                    // posted.
                    outputUri = Uri.fromFile(fileName);
                    try {
                        postFile(outputUri.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            clearUpload();
        }
    }

    /**
     * 清空
     */
    public void clearUpload() {
        // Answering with null tells the WebView the chooser was cancelled; nulling each field
        // prevents a second answer.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadFile != null) {
            mUploadFile.onReceiveValue(null);
            mUploadFile = null;
        }
    }

    /**
     * post 文件
     *
     * @param photoPath
     * @throws Exception
     */
    public void postFile(String photoPath) throws Exception {
        File file = new File(photoPath);
        // Only an existing, non-empty file is delivered. Both callback kinds get the same Uri, the
        // old one as a single value and the new one as an array of one; anything else cancels.
        if (file.exists() && file.length() > 0) {
            Uri result = Uri.fromFile(file);
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(result);
                mUploadFile = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                mUploadCallbackAboveL = null;
            }
        } else {
            LogUtils.loge("no file", "MyBaseActivity=====");
            clearUpload();
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    private void cropPhoto(Uri uri) {
        // A fresh crop target is named with current milliseconds plus "header.png". Any existing
        // file is deleted and an empty one created, an IOException is only logged, and the crop
        // result returns as request 4.
        nFile = new File(FileUtil.createFilePath(MyWebViewActivity.this) + "/" + System.currentTimeMillis() + "header.png");
        try {
            if (nFile.exists()) {
                nFile.delete();
            }
            nFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputUri = Uri.fromFile(nFile);
        Intent intent = FileUtil.cropPhoto(uri, outputUri);
        startActivityForResult(intent, 4);
    }


    /**
     * 打开图片 接口
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The close button appears once the current URL differs from the initial url, and the
            // title is shown unless it just repeats the URL.
            if (!url.equals(view.getUrl())) {
                bar_close.setVisibility(View.VISIBLE);
            }
            if (title != null && !title.equals(view.getUrl())) {
                bar_text.setText(title);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String accepType) {
            openFileChooser(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            mUploadFile = uploadFile;
            updateHeader();
        }

        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier unanswered callback is answered with null before it is replaced;
            // returning true tells the WebView this activity handles the chooser.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            mUploadCallbackAboveL = filePathCallback;
            updateHeader();
            return true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserEvent(ChangeUserEvent event) {
        // After login, cookies for both hosts are synced again into the current WebView; a
        // non-login event does nothing here.
        if (event.islogin) {
            presenter.synCookies(this, mWebView, mHostName);
        }
    }

    // 调用分享功能成功后
    @Override
    public void shareDialog(ShareBean bean) {
        // The dialog is created once and reused, with new share data set on each call.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        mShareDialog.setShareUrl(bean);
        mShareDialog.show();
    }

    /***
     * 支付宝支付
     */
    private void startPay(String orderInfo) {
        AlipayUtils.startApliyPay(this, orderInfo, new OnApliyResultListenter() {
            @Override
            public void onApliyPayResult(boolean isSuccess) {
                // A failed payment leaves for the order list; a successful one does nothing here.
                if (!isSuccess) {
                    Utils.toActivity(MyWebViewActivity.this, MyOrderActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * 微信支付
     *
     * @param jsonObject
     */
    private void weChatPay(JSONObject jsonObject) {
        boolean isWeixinAvilible = Utils.isWeixinAvilible(this);
        // If the WeChat app is not installed, a non-cancelable dialog says so and its button takes
        // the WebView one step back; the dialog object is created once and reused.
        if (!isWeixinAvilible) {
            mSimpleDialog = (mSimpleDialog == null) ? new SimpleDialog(this) : mSimpleDialog;
            mSimpleDialog.setIsCancelable(false)
                    .setType(SimpleDialog.RIGHT_BUTTON_TYPE)
                    .setTitleVisibility(View.GONE)
                    .setContentText(getString(R.string.haven_not_wechat))
                    .setRightBtnText(getString(R.string.known))
                    .setRightClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(SimpleDialog dialog) {
                            mWebView.goBack();
                        }
                    }).show();
        } else {
            presenter.weChatPay(this, jsonObject);
        }
    }


    @Override
    public MyWebViewModel createModel() {
        return new MyWebViewModel();
    }

    @Override
    public MyWebViewPresent createPresenter() {
        return new MyWebViewPresent();
    }

    @Override
    public MyWebView createView() {
        // The activity acts as its own view for the presenter.
        return this;
    }

    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView view) {
            // The default handler only logs messages. "LianksAppHandler" unwraps the "data" field
            // for addFunction, so a message looks like {"data": {"actionType": 1, "content":
            // ["..."]}}.
            super(view, new WVJBHandler<Object, Object>() {
                @Override
                public void request(Object data, WVJBResponseCallback<Object> callback) {
                    LogUtils.loge(data.toString());
                }
            });
            registerHandler("LianksAppHandler", new WVJBHandler<Object, Object>() {
                @Override
                public void request(Object data, WVJBResponseCallback<Object> responseCallback) {
                    LogUtils.loge("registerHandler=====" + data.toString());
                    // 该页面调取原生方法
                    try {
                        JSONObject object = (JSONObject) ((JSONObject) data).get("data");
                        addFunction(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.loge("url====" + url);
            // Every page start clears shareUrl and hides the share button until the page sends
            // actionType 1 again.
            shareUrl = null;
            right_img.setVisibility(View.INVISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL that starts with "tel" after trimming goes to call and returns true, so the
            // WebView does not load it.
            if(url.trim().startsWith("tel")){
                call(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load; the handler never proceeds.
            handler.cancel();
        }
    }
}
