/*
 * Wraps the generated binding's static inflate call in a three-argument function object that a
 * fragment base class takes as its inflater.
 */
package com.Zenrezo.MuzixPuzix.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FramedActionBinding as FragmentPaymentBinding

internal object BindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPaymentBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentPaymentBinding {
        return FragmentPaymentBinding.inflate(p1, p2, p3)
    }
}
