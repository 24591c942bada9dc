package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.notification.NotificationCustomizer;

/**
 * Set-up of the head unit link by the app: its context, the app name shown in the car, the market,
 * automatic connection and the periodic vehicle data requests.
 */
public class LibFramework {

    private static final String TAG = LibFramework.class.getSimpleName();

    private static volatile Context appContext;
    private static volatile String appName;
    private static volatile MbEnums.SupportedMarket supportedMarket;
    private static volatile NotificationCustomizer notificationCustomizer;
    private static volatile boolean autoConnect = false;
    private static volatile boolean vehicleDataUpdate = true;

    /**
     * Keeps the application context; with automatic connection enabled beforehand, the link to the
     * head unit is started.
     */
    public static void initBluetoothConnectionLib(Context context, MbEnums.SupportedMarket market) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        supportedMarket = market;
        MbLog.d(TAG, "Initialized for market " + market + ", auto connect " + autoConnect);
        if (autoConnect) {
            MbConnectionManager.getInstance().startHeadUnitConnection();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    static String getAppName() {
        return appName;
    }

    public static void enableAutoConnect() {
        autoConnect = true;
    }

    public static void disableAutoConnect() {
        autoConnect = false;
    }

    public static void registerNotificationCustomizer(NotificationCustomizer customizer) {
        notificationCustomizer = customizer;
    }

    /**
     * Stops the periodic vehicle data requests that start once a head unit is authenticated.
     */
    public static void disableVehicleDataUpdate() {
        vehicleDataUpdate = false;
    }

    public static boolean isVehicleDataUpdateEnabled() {
        return vehicleDataUpdate;
    }
}
