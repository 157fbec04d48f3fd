/*
 * Holds one app status int in an eagerly created singleton. The value reads 0 until setAppStatus
 * is called.
 */
package com.zallero.daming.util;

/**
 * 记录应用状态: 1 表示已正常启动
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    /**
     * Neither volatile nor synchronized, so writes are meant to happen on one thread.
     */
    private int appStatus;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
