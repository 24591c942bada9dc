@file:JvmName("ModelNumberPickerBindingsKt")

package com.ixtatia.mbappfamily.utils.bindings

import androidx.databinding.BindingAdapter
import com.ixtatia.mbappfamily.views.ModelNumberPicker

@BindingAdapter("items")
fun setItems(picker: ModelNumberPicker, items: List<ModelNumberPicker.Pickable>?) = picker.setItems(items.orEmpty())

@BindingAdapter("initialSelection")
fun setInitialSelection(picker: ModelNumberPicker, displayValue: String?) = picker.setInitialSelection(displayValue)
