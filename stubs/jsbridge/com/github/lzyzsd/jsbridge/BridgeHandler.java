// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), written from the app's calls.
package com.github.lzyzsd.jsbridge;

/** Native code the page can call by name; answers through the given function, now or later. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
