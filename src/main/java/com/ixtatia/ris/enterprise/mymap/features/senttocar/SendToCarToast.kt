/*
 * Exposes prebuilt success and error Toast instances for send-to-car results.
 */
package com.ixtatia.ris.enterprise.mymap.features.senttocar

import android.widget.Toast

interface SendToCarToast {
    val successToast: Toast
    val errorToast: Toast
}
