/*
 * Bottom sheet with chat, Moments and cancel buttons; the first two call share with their scene.
 * setShareUrl has to run before either is tapped, because share reads the bean's URL, title and
 * description. share closes the sheet and checks that WeChat is installed. It then builds either a
 * mini program object or a web page object, wraps it in a message and sends it through a freshly
 * registered API instance.
 */
package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.bean.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a ShareBean to a WeChat chat or to Moments through the WeChat open SDK. A chat gets the
 * mini program when the bean names one, unless the dialog is for links only.
 */
public class ShareDialog extends Dialog {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Set by the two-argument constructor; the one-argument constructor passes false.
     */
    private final boolean mLinkOnly;
    private ShareBean mBean;

    public ShareDialog(Context context) {
        this(context, false);
    }

    public ShareDialog(Context context, boolean linkOnly) {
        super(context, R.style.normal_dialog);
        mLinkOnly = linkOnly;
        setContentView(R.layout.dialog_share);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        findViewById(R.id.tv_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setShareUrl(ShareBean bean) {
        mBean = bean;
    }

    private void share(int scene) {
        // The sheet is dismissed first, so it is closed even when WeChat is missing and only the
        // toast follows.
        dismiss();
        if (!Utils.isWeixinAvilible(getContext())) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.haven_not_wechat));
            return;
        }
        WXMediaMessage.IMediaObject object;
        // A mini program is sent only for a chat share when linkOnly is false and miniProgramURL
        // is not empty; Moments always gets the web page.
        if (!mLinkOnly && scene == SendMessageToWX.Req.WXSceneSession && !TextUtils.isEmpty(mBean.miniProgramURL)) {
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            // shareUrl also goes into the mini program object as its web page address.
            miniProgram.webpageUrl = mBean.shareUrl;
            miniProgram.userName = MINI_PROGRAM_ID;
            miniProgram.path = mBean.miniProgramURL;
            object = miniProgram;
        } else {
            object = new WXWebpageObject(mBean.shareUrl);
        }
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = mBean.title;
        message.description = mBean.desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id, which tells
        // requests apart.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        // The API is registered with the app id before sendReq; passing true asks the SDK to check
        // the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), APP_ID, true);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }
}
