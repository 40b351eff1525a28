package com.lanlatra.yyoga.widget;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The app side of the page bridge. When a page has loaded, assets/WebViewJavascriptBridge.js gives
 * it window.WebViewJavascriptBridge; the page's calls arrive as JSON through the "WVJBInterface"
 * object: {handlerName, data, callbackId} to call a handler registered here (no handlerName: the
 * default handler), {responseId, responseData} to answer a callHandler of the app.
 */
public class WVJBWebViewClient extends WebViewClient {
    private final WebView mWebView;
    private final WVJBHandler mMessageHandler;
    private final Map<String, WVJBHandler> mHandlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> mCallbacks = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private long mUniqueId;

    public WVJBWebViewClient(WebView webView, WVJBHandler messageHandler) {
        mWebView = webView;
        mMessageHandler = messageHandler;
        webView.addJavascriptInterface(new JavascriptBridge(), "WVJBInterface");
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String callbackId = "java_cb_" + (++mUniqueId);
                mCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(message);
    }

    private void dispatch(JSONObject message) {
        mWebView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromJava(" + message + ");", null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try (InputStream in = view.getContext().getAssets().open("WebViewJavascriptBridge.js")) {
            view.evaluateJavascript(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void receive(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                WVJBResponseCallback callback = mCallbacks.remove(message.getString("responseId"));
                if (callback != null) {
                    callback.callback(message.opt("responseData"));
                }
                return;
            }
            WVJBResponseCallback responder = null;
            if (message.has("callbackId")) {
                final String callbackId = message.getString("callbackId");
                responder = new WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dispatch(response);
                    }
                };
            }
            WVJBHandler handler = message.has("handlerName") ? mHandlers.get(message.getString("handlerName")) : mMessageHandler;
            if (handler != null) {
                handler.request(message.opt("data"), responder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the page's script, on the WebView's bridge thread: the message is handled on the
     * main thread.
     */
    public class JavascriptBridge {
        @JavascriptInterface
        public void send(final String message) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    receive(message);
                }
            });
        }
    }

    public interface WVJBHandler<T, R> {
        void request(T data, WVJBResponseCallback<R> callback);
    }

    public interface WVJBResponseCallback<T> {
        void callback(T data);
    }
}
