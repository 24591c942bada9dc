// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the error cases of a verification.
package com.ixrerex.nv.enums;

public enum NVErrorCase { CANCEL_TYPE_USER }
