/*
 * Builds a view binding and a view model for the inflated view stub by reading the subclass's
 * generic type arguments through reflection. It then calls the subclass hooks in a fixed order:
 * view, data, observers, clicks.
 */
package com.ralrovio.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ralrovio.data.network.viewmodel.BaseViewModel
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    override fun onCreateViewAfterViewStubInflated(
        inflatedView: View?,
        savedInstanceState: Bundle?
    ) {
        // Binding and view model are set before any hook runs, so the hooks can read mBinding and
        // mViewModel; initView is skipped when the inflated view is null.
        initViewBinding(inflatedView)
        initViewModel()
        initStatus()
        inflatedView?.let { initView(it, savedInstanceState) }
        initData()
        dataObserver()
        initOnClick()
    }

    protected abstract fun initView(inflatedView: View, savedInstanceState: Bundle?)
    protected abstract fun initData()
    protected abstract fun dataObserver()
    protected abstract fun initOnClick()

    private fun initViewBinding(inflatedView: View?) {
        // The cast holds only when the concrete class directly extends this one with real type
        // arguments; index 0 is the binding type and index 1 is the view model type.
        val genericSuperclass: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        val vbClass = genericSuperclass.actualTypeArguments[0] as Class<*>
        val inflate: Method = vbClass.getDeclaredMethod("bind", View::class.java)
        mBinding = inflate.invoke(null, inflatedView) as VB
    }

    private fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments
        mViewModel = ViewModelProvider(this).get(vmClass[1] as Class<VM>)
    }

}
