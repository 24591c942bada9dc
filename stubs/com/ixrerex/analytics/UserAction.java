// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the user actions that analytics records.
package com.ixrerex.analytics;

public enum UserAction { CLOSE }
