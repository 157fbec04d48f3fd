/*
 * Carries a url and a type string, exposed read-only through getters.
 */
package com.zallero.daming.webbean;

public class JsOutSitBean {

    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
