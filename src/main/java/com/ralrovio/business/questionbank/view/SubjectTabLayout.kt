/*
 * A LinearLayout that shows a subject tab strip plus a button opening a dropdown list of the same
 * subjects. addTabData fills the tabs from a subject list and records the list and current
 * subject_id, which the dropdown then reads to mark the checked item. Picking a dropdown item
 * updates subject_id, saves it per platform when platform_id is nonzero, and selects the tab at
 * the same index. Callers observe selections through setOnTabSelectedListener, so addTabData
 * should run before the dropdown is opened.
 */
package com.ralrovio.business.questionbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ralrovio.R
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.databinding.ItemSubjectTablayoutBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color

/**
 * 描述：习题-科目 自定义顶部TabLayout
 */
class SubjectTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: ItemSubjectTablayoutBinding

    //平台ID
    private var platform_id = 0

    //当前选中的科目
    private var subject_id = 0

    /**
     * Saved keys take the form "key_bank2_" plus the platform id, e.g. platform 7 gives
     * "key_bank2_7".
     */
    private val sp by lazy {
        context.getSharedPreferences(
            "sp_name_last_platform_id", Context.MODE_PRIVATE
        )
    }

    //科目数据
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()

    //选择科目弹窗
    private val filterListDialog: FilterListDialog by lazy {
        FilterListDialog(context, 4).apply {
            // position indexes subjectList directly because the dialog rows are built from
            // subjectList in the same order each time it opens.
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data.map { it.isSelected = false }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()

                subject_id = subjectList[position].id
                // A platform_id of 0 means none was set, so nothing is saved.
                if(platform_id!=0){
                    sp.edit {
                        putInt("key_bank2_" + platform_id, subject_id)
                    }
                }

                // Selecting the tab fires any listeners added through setOnTabSelectedListener.
                mBinding.tabLayoutSubject.getTabAt(position)?.select()

                dismiss()
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        val layoutView = LayoutInflater.from(context)
            .inflate(R.layout.item_subject_tablayout, this, true)
        mBinding = ItemSubjectTablayoutBinding.bind(layoutView)

        // The list is rebuilt on every open so the checked row follows the latest subject_id.
        mBinding.tvQhKm.click {
            val data = mutableListOf<FilterListDialog.SelectItemBean>()
            for (subject in subjectList) {
                data.add(FilterListDialog.SelectItemBean(subject.name, subject_id == subject.id))
            }
            filterListDialog.mAdapter.setNewData(data)

            filterListDialog.showAsDropDown(mBinding.rlKeMu)
        }


    }

    /**
     * TabLayout点击事件
     */
    fun setOnTabSelectedListener(listener: (tab: TabLayout.Tab) -> Unit) {
        // Each call adds another listener rather than replacing one; clearOnTabSelectedListeners
        // removes them all. Only selection is forwarded.
        mBinding.tabLayoutSubject.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                listener(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    /**
     * 清除TabLayout点击事件
     */
    fun clearOnTabSelectedListeners() {
        mBinding.tabLayoutSubject.clearOnTabSelectedListeners()
    }

    fun setPlatformId(platform_id: Int) {
        this.platform_id = platform_id
    }

    /**
     * Only stores the id; no tab is selected, but the next dropdown open checks it.
     */
    fun setSubjectId(subject_id: Int) {
        this.subject_id = subject_id
    }

    /**
     * 设置科目数据
     * @return 当前科目所在pos
     */
    fun addTabData(subject_id: Int, subjectList: MutableList<SubjectListsBean.Lists>) : Int {
        // Stays 0 when no id matches. For ids [3, 5, 9] and subject_id 9 the result is 2.
        var subjectPosition = 0
        this.subject_id = subject_id
        this.subjectList = subjectList

        // Clearing first keeps repeated calls from stacking duplicate tabs.
        mBinding.tabLayoutSubject.removeAllTabs()
        subjectList.forEachIndexed { index, subject ->

            val tab = mBinding.tabLayoutSubject.newTab().setText(subject.name)
            mBinding.tabLayoutSubject.addTab(tab)
            if(subject.id == subject_id){
                // This can fire already attached selection listeners during the rebuild.
                mBinding.tabLayoutSubject.selectTab(tab, true)
                subjectPosition = index
            }


        }

        return subjectPosition
    }

    fun setSelect(pos: Int) {
        // An out-of-range pos yields no tab, so nothing happens.
        mBinding.tabLayoutSubject.getTabAt(pos)?.select()
    }

    /**
     * 设置Tab字体颜色
     * @param normalColor Int
     * @param selectedColor Int
     */
    fun setTabTextColor(normalColor: Int, selectedColor: Int) {
        mBinding.tabLayoutSubject.setTabTextColors(this.color(normalColor), this.color(selectedColor))
    }

    /**
     * TabLayout绑定ViewPager
     */
    fun setViewPager(viewPager: ViewPager) {
        // TabLayout then builds its tabs from the pager adapter's pages, which can replace tabs
        // added by addTabData.
        mBinding.tabLayoutSubject.setupWithViewPager(viewPager)
    }

}
