// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written from the app's calls.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call native handlers by name. Protocol (this stand-in's own):
 * the page calls {@code window.NativeBridge.callHandler(name, data, callbackId)}; the handler named
 * (or the default handler) runs on the main thread; its answer comes back as
 * {@code window.__nativeBridgeCallback(callbackId, answer)}. A small script injected when each
 * page finishes loading offers {@code window.WebViewJavascriptBridge.callHandler(name, data, fn)},
 * which keeps the callback functions and does the above.
 */
public class BridgeWebView extends WebView {
    static final String SHIM = "(function(){if(window.WebViewJavascriptBridge)return;var n=0,cbs={};"
            + "window.__nativeBridgeCallback=function(id,answer){var f=cbs[id];delete cbs[id];if(f)f(answer);};"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,fn){var id='';"
            + "if(typeof data==='function'){fn=data;data=null;}"
            + "if(fn){id='cb_'+(++n);cbs[id]=fn;}"
            + "window.NativeBridge.callHandler(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean destroyed;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), "NativeBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(SHIM, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) handlers.remove(handlerName);
        else handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Runs the handler registered under the name (the default handler when there is none) with the
     * data, the way a call from the page does. Must be called on the main thread.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) handler = defaultHandler;
        if (handler != null) handler.handler(data, callback);
    }

    /** Passes an answer to the page's callback with that id. Any thread. */
    void answer(final String callbackId, final String data) {
        final String js = "window.__nativeBridgeCallback&&window.__nativeBridgeCallback(" + quote(callbackId) + "," + quote(data) + ");";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) evaluateJavascript(js, null);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<') b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** The object the page sees as window.NativeBridge (public so the WebView can call it). */
    public class JsInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) return;
                    BridgeWebView.this.callHandler(handlerName, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) answer(callbackId, answer);
                        }
                    });
                }
            });
        }
    }
}
