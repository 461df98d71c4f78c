/*
 * Does the same for fragments: after the view stub inflates, it creates the binding through the
 * static bind(View) method of the first type argument and gets the view model of the second, then
 * calls the subclass hooks in order.
 */
package com.ralrovio.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindFargment<VB : ViewBinding, VM : ViewModel> : BaseViewStubFragment() {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    override fun onCreateViewAfterViewStubInflated(inflatedView: View?, savedInstanceState: Bundle?) {
        initViewBinding(inflatedView)
        initViewModel()
        inflatedView?.let { initView(inflatedView,savedInstanceState) }
        initData()
        dataObserver()
        initOnClick()
    }

    protected abstract fun initView(inflatedView: View,savedInstanceState: Bundle?)
    protected abstract fun initData()
    protected abstract fun dataObserver()
    protected abstract fun initOnClick()

    private fun initViewBinding(inflatedView: View?) {
        val type = javaClass.genericSuperclass as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<*>
        // Invoked with a null receiver because generated binding classes expose bind as a static
        // method.
        val inflate: Method = vbClass.getDeclaredMethod("bind",View::class.java)
        mBinding = inflate.invoke(null,inflatedView) as VB
    }

    private fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned across configuration changes.
        mViewModel = ViewModelProvider(this).get(vmClass[1] as Class<VM>)
    }

}
