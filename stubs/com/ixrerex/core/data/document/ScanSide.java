// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the sides of a document or face that a scan covers.
package com.ixrerex.core.data.document;

public enum ScanSide { FRONT, BACK, FACE }
