// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the screen rotation helper that its scan screens share.
package com.ixrerex.commons.utils;

public class DeviceRotationManager {
}
