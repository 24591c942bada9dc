/*
 * Binding adapters that hand the picker the current contents of a live list and a live display
 * value; each is read once per binding, and null gives an empty list or no selection.
 */
@file:JvmName("ModelNumberPickerBindingsKt")

package com.ixtatia.mbappfamily.utils.bindings

import androidx.databinding.BindingAdapter
import com.ixtatia.mbappfamily.views.ModelNumberPicker

@BindingAdapter("items")
fun setItems(picker: ModelNumberPicker, items: com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<out ModelNumberPicker.Pickable>?) =
    picker.setItems(items?.value.orEmpty())

@BindingAdapter("initialSelection")
fun setInitialSelection(picker: ModelNumberPicker, displayValue: androidx.lifecycle.LiveData<String>?) =
    picker.setInitialSelection(displayValue?.value)
