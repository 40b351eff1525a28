// The page side of widget.WVJBWebViewClient, injected when a page has loaded. Messages go to the
// app as JSON through window.WVJBInterface.send and come back through _handleMessageFromJava.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var handlers = {};
    var callbacks = {};
    var uniqueId = 1;

    function send(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'js_cb_' + (uniqueId++) + '_' + new Date().getTime();
            callbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        window.WVJBInterface.send(JSON.stringify(message));
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        callHandler: function (handlerName, data, responseCallback) {
            if (arguments.length === 2 && typeof data === 'function') {
                responseCallback = data;
                data = null;
            }
            send({handlerName: handlerName, data: data}, responseCallback);
        },
        send: function (data, responseCallback) {
            send({data: data}, responseCallback);
        },
        _handleMessageFromJava: function (message) {
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, function (responseData) {
                    if (message.callbackId) {
                        window.WVJBInterface.send(JSON.stringify({responseId: message.callbackId, responseData: responseData}));
                    }
                });
            }
        }
    };

    var ready = window.WVJBCallbacks || [];
    delete window.WVJBCallbacks;
    for (var i = 0; i < ready.length; i++) {
        ready[i](window.WebViewJavascriptBridge);
    }
    var event = document.createEvent('Events');
    event.initEvent('WebViewJavascriptBridgeReady');
    event.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(event);
})();
