/*
 * Shows the student's notes for one subject as a paged list, loaded ten questions at a time.
 * initData resets the list and asks the view model for every note question id of the subject. The
 * errListsLiveData observer splits those ids into pages held in questionMap and requests the first
 * page, and load-more requests later pages until no next page exists. Deleting a note removes its
 * row locally, while clearing all notes, choosing another subject, or a refresh event seen before
 * onResume reloads from initData.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.answer.ChapterAnswerActivity
import com.ralrovio.business.questionbank.questiobanklist.adapter.MyNoteListAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.business.questionbank.view.FilterListDialog
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.QuestionBankListRefreshEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityMyNoteBinding
import com.ralrovio.dialog_ios.IOSDialogBuilder2
import com.ralrovio.ext.click
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.onClick
import com.ralrovio.ext.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil

/**
 * 我的笔记列表
 */
class MyNoteListActivity : BaseDataBindActivity<ActivityMyNoteBinding, BankListViewModel>() {
    /**
     * Subject whose notes are listed; read from the intent with 0 when absent, and replaced when a
     * subject is picked in the drop-down.
     */
    private var subject_id = 0
    /**
     * Set by the refresh event and consumed in onResume, so the reload happens once the screen is
     * visible again.
     */
    private var isRefresh = false
    private lateinit var mAdapter: MyNoteListAdapter

    //题目ids
    private var questionIds: ArrayList<Int> = arrayListOf()

    //后续分页
    private var questionMap = mutableMapOf<Int, String>()

    /**
     * Built in the same order as subjectList, one entry per subject, so a drop-down position
     * indexes both lists.
     */
    private var subjectList: MutableList<SubjectListsBean.Lists> = arrayListOf()
    private val lists = arrayListOf<FilterListDialog.SelectItemBean>()

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        val stringExtra = intent.getStringExtra("subjectList")
        subjectList = Gson().fromJson(
            stringExtra,
            object : TypeToken<MutableList<SubjectListsBean.Lists>>() {}.type
        )
        // The entry whose id matches subject_id names the subject label and is the one marked
        // selected in the drop-down.
        subjectList.forEach { it ->
            if (it.id == subject_id) {
                mBinding.tvKeMu.text = it.name
            }
            lists.add(FilterListDialog.SelectItemBean(it.name, it.id == subject_id))
        }
        mAdapter = MyNoteListAdapter().apply {
            openLoadAnimation()
            setEmptyView(
                LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null)
            )
            setEnableLoadMore(true)
            setOnLoadMoreListener({
                // Loads another page only while fewer rows are shown than ids exist; page is
                // advanced first because studentNoteDetail reads it.
                if (data.size != questionIds.size) {
                    page++
                    studentNoteDetail()
                }
            }, mBinding.rv)
        }
        mBinding.rv.layoutManager = LinearLayoutManager(mContext)
        mBinding.rv.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_from -> {
                    var index = 0
                    // page of the clicked item, 10 items per page
                    index = when (position) {
                        0 -> {
                            1
                        }
                        else -> {
                            ceil((position + 1) / 10.0f).toInt()
                        }
                    }
                    // The answer screen gets the tapped question id, its page and the full id
                    // list.
                    ChapterAnswerActivity.newInstance(
                        mContext,
                        platform_id,
                        "",
                        0, 0, 0,
                        subject_id,
                        "我的笔记",
                        question_id = mAdapter.data[position].id,
                        page = index,
                        questionIds = questionIds
                    )
                }
                R.id.tv_del -> {
                    IOSDialogBuilder2(mContext)
                        .setTitle("是否要删除当前笔记？")
                        .setNegativeListener("取消") {
                            it.dismiss()
                        }
                        .setPositiveListener("清除") {
                            // Type 3 notes are deleted by the id of their first child question,
                            // not their own id; a null or empty child list only shows a toast and
                            // sends no request, and the dialog closes either way.
                            if (mAdapter.data[position].type == 3) {
                                val child = mAdapter.data[position].child_question_lists
                                if (child != null) {
                                    if(child.isNotEmpty()){
                                        mViewModel.noteDel(this, child[0].id)
                                    }else{
                                        ToastUtil.toastShortMessage("没有小题id")
                                    }
                                }else{
                                    ToastUtil.toastShortMessage("没有小题id")
                                }
                            } else {
                                mViewModel.noteDel(this, mAdapter.data[position].id)
                            }
                            it.dismiss()
                        }
                        .build().show()
                }
            }
        }
    }

    override fun getViewStubLayoutResource(): Int = R.layout.activity_my_note

    /**
     * Resetting page to 1 and emptying the adapter before the id request keeps rows of an earlier
     * subject or load from mixing with the new ones.
     */
    override fun initData() {
        page = 1
        mAdapter.setNewData(null)
        studentNoteLists()
    }

    private fun studentNoteLists() {
        mViewModel.studentNoteLists(this, subject_id)
    }

    private fun studentNoteDetail() {
        // With no entry for the current page nothing is requested.
        questionMap[page]?.apply {
            mViewModel.studentNoteDetail(this@MyNoteListActivity, this)
        }
    }

    override fun dataObserver() {
        mViewModel.errListsLiveData.observe(this, Observer {
            if (null != it) {
                // At first the title counts all note ids; the detail observer later replaces it
                // with the count of loaded rows.
                mBinding.tvTitle.text = "题库笔记" + "(${it.lists.size})"
                if (!it.lists.isEmpty()) {
                    mAdapter.emptyView.gone()
                    questionIds = it.lists
                    //后续分页
                    questionMap.clear()
                    // Local counter shadowing page; for 23 ids it fills pages 1, 2 and 3 with 10,
                    // 10 and 3 ids as comma-joined strings, and the following request uses the
                    // field page, which initData set to 1.
                    var page = 1
                    it.lists.chunked(10).forEach {
                        questionMap[page++] = it.joinToString(",")
                    }
                    studentNoteDetail()
                } else {
                    mAdapter.emptyView.visible()
                }
            }
        })
        mViewModel.errDetailLiveData.observe(this, Observer {
            if (null != it) {
                // Appends the page just fetched, so rows stay in page order as long as pages are
                // requested one at a time.
                mAdapter.addData(it.lists)
                mBinding.tvTitle.text = "题库笔记" + "(${mAdapter.data.size})"
                // The last page loaded ends load-more; otherwise load-more stays ready for the
                // next page.
                if (questionMap[page + 1] == null) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            }
        })
        mViewModel.clearErrLiveData.observe(this, Observer {
            if (null != it) {
                // A successful clear-all reloads the subject from scratch.
                initData()
            }
        })
        mViewModel.noteDelLiveData.observe(this, Observer {
            if (it != null) {
                // Finds the first row whose own id or any child question id equals the deleted id,
                // so deleting child 57 of a type 3 row at index 4 removes row 4. The return only
                // leaves the current child iteration; the check below ends the outer loop.
                var delIndex = -1
                for ((index, data) in mAdapter.data.withIndex()) {
                    if (data.id == it) {
                        delIndex = index
                        break
                    } else {
                        data.child_question_lists?.forEach { child ->
                            if (child.id == it) {
                                delIndex = index
                                return@forEach
                            }
                        }
                        if (delIndex != -1) break
                    }
                }
                if (delIndex != -1) {
                    // Only the row is removed locally; the title then shows the remaining row
                    // count.
                    mAdapter.remove(delIndex)
                    mBinding.tvTitle.text = "题库笔记" + "(${mAdapter.data.size})"
                }
            }
        })
    }

    override fun initOnClick() {
        mBinding.tvBack.click {
            finish()
        }
        mBinding.tvKeMu.click {
            // No subjects means no drop-down.
            if (lists.isEmpty()) return@click
            // The arrow icon is swapped here and swapped back by the dialog's dismiss listener.
            mBinding.tvKeMu.compoundDrawable(right = R.drawable.ima_kcml_lb_t)
            subjectDialog.showAsDropDown(mBinding.llPaiXu)
        }
        mBinding.tvRight.onClick {
            IOSDialogBuilder2(mContext)
                .setTitle("是否要一键清空全部笔记？")
                .setNegativeListener("取消") {
                    it.dismiss()
                }
                .setPositiveListener("清除") {
                    mViewModel.clearNote(this, subject_id)
                    it.dismiss()
                }
                .build().show()
        }
    }

    /**
     * Created on the first tap of the subject label and reused afterwards.
     */
    private val subjectDialog by lazy {
        FilterListDialog(mContext, 4).apply {
            setOnDismissListener {
                mBinding.tvKeMu.compoundDrawable(right = R.drawable.ima_kcml_lb_b)
            }
            mAdapter.setNewData(lists)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mAdapter.data.forEachIndexed { index, item -> item.isSelected = false }
                mAdapter.data[position].isSelected = true
                mAdapter.notifyDataSetChanged()
                mBinding.tvKeMu.text = mAdapter.data[position].name
                // Relies on lists and subjectList sharing positions; the new subject is broadcast,
                // then the list reloads for it.
                subject_id = subjectList[position].id
                EventBus.getDefault().post(
                    QuestionSelectSubjectEvent(
                        this@MyNoteListActivity.subject_id,
                        mAdapter.data[position].name
                    )
                )
                initData()
                dismiss()
            }
        }
    }

    /**
     * Only flags the reload; the actual reload runs in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun questionBankListRefreshEvent(message: QuestionBankListRefreshEvent) {
        isRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
