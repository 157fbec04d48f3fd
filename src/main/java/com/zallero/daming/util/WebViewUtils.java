package com.zallero.daming.util;

/**
 * 富文本详情转成完整的 html 页面: 适配屏幕宽度, 图片不超过屏宽
 */
public class WebViewUtils {

    public static String initHtml(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>"
                + body + "</body></html>";
    }
}
