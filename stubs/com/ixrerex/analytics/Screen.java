// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the screens that analytics and reporting name.
package com.ixrerex.analytics;

public enum Screen { SCAN }
