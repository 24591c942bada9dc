// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: how a recognition ended.
package com.microblink.recognition;

public enum RecognitionSuccessType { UNSUCCESSFUL, PARTIAL, SUCCESSFUL }
