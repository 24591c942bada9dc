/*
 * Builds send-to-car toasts whose custom view comes from a CustomToastBinding with isSuccessful
 * set to true or false.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarToast
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.CustomToastBinding

class SendToCarToastImpl(val context: Context) : SendToCarToast {
    /**
     * These are getters, not stored values, so each read inflates a fresh view and returns a new
     * Toast.
     */
    override val successToast: Toast
        get() = generateMessageToast(true)
    override val errorToast: Toast
        get() = generateMessageToast(false)

    private fun generateMessageToast(isSuccessful: Boolean): Toast {
        val binding = CustomToastBinding.inflate(LayoutInflater.from(context))
        binding.isSuccessful = isSuccessful
        return Toast(context).apply {
            view = binding.root
            duration = Toast.LENGTH_LONG
            // The toast spans the screen width at the bottom, raised by Y_OFFSET pixels.
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, Y_OFFSET)
        }
    }

    companion object {
        private const val Y_OFFSET = 140
    }
}
