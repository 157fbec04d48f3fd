package com.zallero.daming.view;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具: 已安装的版本名, 以及两个点分版本号的比较
 */
public class CommonVersion {

    /**
     * 已安装应用的版本名, 取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 逐段按数字比较, 缺的段按 0 算: 大于 0 表示 remote 较新, 0 相同, 小于 0 较旧
     * 例如 compareVersion("1.0.1", "1.0") > 0
     */
    public static int compareVersion(String remote, String local) throws Exception {
        if (remote == null || local == null) {
            throw new Exception("版本号为空");
        }
        String[] r = remote.trim().split("\\.");
        String[] l = local.trim().split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? Integer.parseInt(r[i]) : 0;
            int b = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (a != b) {
                return a - b;
            }
        }
        return 0;
    }
}
