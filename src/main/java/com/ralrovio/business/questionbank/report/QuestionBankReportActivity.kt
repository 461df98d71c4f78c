/*
 * Shows question-bank answer statistics for one subject and lets the user switch subjects from a
 * tab bar. initView reads the starting subject id and a JSON subject list from the intent. It uses
 * the matching entry to show or hide the multiple-choice and case-analysis sections, then builds
 * the tabs. Each tab change updates subject_id, fetches again through initData and posts a
 * QuestionSelectSubjectEvent, while dataObserver renders whatever TotalDataBean the view model
 * publishes. changedLayout sizes the header and the two progress cards from the screen size, at
 * start-up and after configuration changes.
 */
package com.ralrovio.business.questionbank.report

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrovio.R
import com.ralrovio.alivcplayer.util.ThreadUtils
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.business.questionbank.report.viewmodel.ReportViewModel
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.bean.questionbank.TotalDataBean
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityQuestionBankReportBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.ext.height
import com.ralrovio.ext.visible
import com.ralrovio.ext.widthAndHeight
import com.ralrovio.util.JumpUtils
import com.ralrovio.util.ScreenUtils
import com.ralrovio.util.StringUtils
import org.greenrobot.eventbus.EventBus

class QuestionBankReportActivity : BaseDataBindActivity<ActivityQuestionBankReportBinding, ReportViewModel>() {

    /**
     * is_select and is_case mirror the current subject's flags, and only the value 1 makes the
     * matching section visible.
     */
    private var is_case = 0
    private var is_select = 0
    /**
     * Starts from the "subject_id" intent extra, or 0 if it is absent, and is replaced on every
     * tab selection; initData and the ranking button both read it.
     */
    private var subject_id = 0
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_question_bank_report
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        subject_id = intent.getIntExtra("subject_id", 0)
        val subjectString = intent.getStringExtra("subjectList")
        // The TypeToken keeps the generic element type, so Gson builds Lists objects instead of
        // untyped maps.
        subjectList = Gson().fromJson(subjectString, object : TypeToken<List<SubjectListsBean.Lists?>?>() {}.type)
        // Every entry is checked, so if several share the id the last one's flags win; if none
        // match, both flags stay 0 and both sections are hidden.
        for (lists in subjectList) {
            if (lists.id == subject_id) {
                is_select = lists.is_select
                is_case = lists.is_case
            }
        }

        if (is_select == 1) {
            mBinding.llXzt.visible()
        } else {
            mBinding.llXzt.gone()
        }
        if (is_case == 1) {
            mBinding.llAlt.visible()
        } else {
            mBinding.llAlt.gone()
        }
        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(R.color.c_999999_night, R.color.c_1a1a1a_night)
        } else {
            mBinding.subjectTabLayout.setTabTextColor(R.color.c_999999, R.color.c_1a1a1a)
        }


        // The returned index is applied after a 500 ms delay on the UI thread, and only when it is
        // greater than 0, so index 0 is never selected by this call.
        val index: Int = mBinding.subjectTabLayout.addTabData(subject_id, subjectList)
        ThreadUtils.runOnUiThread({
            if (index > 0) {
                mBinding.subjectTabLayout.setSelect(index)
            }
        }, 500L)
        // subject_id is assigned before setSubjectId and initData because the fetch reads the
        // field; the flags and visibility are then refreshed from the same list entry.
        mBinding.subjectTabLayout.setOnTabSelectedListener { tab: TabLayout.Tab ->
            subject_id = subjectList[tab.position].id
            mBinding.subjectTabLayout.setSubjectId(subject_id)
            initData()
            is_select = subjectList[tab.position].is_select
            is_case = subjectList[tab.position].is_case
            EventBus.getDefault().post(QuestionSelectSubjectEvent(subject_id, subjectList[tab.position].name))
            if (is_select == 1) {
                mBinding.llXzt.visible()
            } else {
                mBinding.llXzt.gone()
            }
            if (is_case == 1) {
                mBinding.llAlt.visible()
            } else {
                mBinding.llAlt.gone()
            }
        }

        changedLayout()

    }

    override fun initData() {
        // The result is not returned here; it arrives later through totalDataBeanLiveData, which
        // dataObserver renders.
        mViewModel.totalData(this, subject_id)
    }

    override fun dataObserver() {
        // A null result shows the empty state and leaves the previously rendered figures
        // untouched.
        mViewModel.totalDataBeanLiveData.observe(this) {
            if (it == null) {
                showEmpty()
                return@observe
            }
            mBinding.tvJrzd.text = it.day_total
            mBinding.tvLjzd.text = it.all_total
            if (it.all_data != null) {

                // The span runs from 0 to the index just before the label, which is the newline,
                // so only the number is styled; for select_total 120 the text is "120\n总量", "总"
                // sits at 4, and the span covers 0..3.
                val sTotal = "${it.all_data!!.select_total}\n总量"
                mBinding.tvXzZong.text = StringUtils.getSpannableStringPrice2(sTotal, 0, sTotal.indexOf("总") - 1, 20, true)

                val sRight = "${it.all_data!!.select_right_total}\n正确"
                mBinding.tvXzZq.text = StringUtils.getSpannableStringPrice2(sRight, 0, sRight.indexOf("正") - 1, 20, true)

                // The percent sign comes before the newline, so it falls inside the styled range:
                // for rate 85 the text is "85%\n正确率", "正" is at 4, and the span end is 3.
                val sRate = "${it.all_data!!.select_rate}%\n正确率"
                mBinding.tvXzZql.text = StringUtils.getSpannableStringPrice2(sRate, 0, sRate.indexOf("正") - 1, 20, true)


                val sAlZong = "${it.all_data!!.case_all_total}\n总量"
                mBinding.tvAlZong.text = StringUtils.getSpannableStringPrice2(sAlZong, 0, sAlZong.indexOf("总") - 1, 20, true)

                // case_all_total is always shown. The choice, correct, rate and short-answer cells
                // and both divider lines appear only when case_select_total is non-zero.
                if (it.all_data!!.case_select_total == 0) {
                    mBinding.tvAlDuo.gone()
                    mBinding.tvAlZq.gone()
                    mBinding.tvAlZql.gone()
                    mBinding.tvAlJd.gone()
                    mBinding.viewLine1.gone()
                    mBinding.viewLine2.gone()
                } else {
                    mBinding.tvAlDuo.visible()
                    mBinding.tvAlZq.visible()
                    mBinding.tvAlZql.visible()
                    mBinding.tvAlJd.visible()
                    mBinding.viewLine1.visible()
                    mBinding.viewLine2.visible()

                    val sDuo = "${it.all_data!!.case_select_total}\n选择"
                    mBinding.tvAlDuo.text = StringUtils.getSpannableStringPrice2(sDuo, 0, sDuo.indexOf("选") - 1, 20, true)

                    val sDuoRight = "${it.all_data!!.case_select_right_total}\n正确"
                    mBinding.tvAlZq.text = StringUtils.getSpannableStringPrice2(sDuoRight, 0, sDuoRight.indexOf("正") - 1, 20, true)

                    val sDuoRate = "${it.all_data!!.case_select_rate}%\n正确率"
                    mBinding.tvAlZql.text = StringUtils.getSpannableStringPrice2(sDuoRate, 0, sDuoRate.indexOf("正") - 1, 20, true)

                    val sDuoQa = "${it.all_data!!.case_short_answer_total}\n简答"
                    mBinding.tvAlJd.text = StringUtils.getSpannableStringPrice2(sDuoQa, 0, sDuoQa.indexOf("简") - 1, 20, true)

                }
            }
            if (it.week_data != null) {
                mBinding.tvBzdtZql.text = "${it.week_data!!.week_rate}%"
                mBinding.tvBzdt.text = "${it.week_data!!.all_total}道"
                mBinding.progressLeft.setPercent(it.week_data!!.week_rate.toFloat())
                // The sign of compare_rate picks the style. Positive gets the c_01b2ad colour and
                // the ima_bank_aqbr_t icon, negative gets c_fa6464 and ima_bank_aqbr_b, and zero
                // shows a dash with no icon; for example -3.5 renders "较上周-3.5%" in c_fa6464.
                if (it.week_data!!.compare_rate.toFloat() > 0) {
                    mBinding.tvBzdtBj.text = "较上周${it.week_data!!.compare_rate}%"
                    mBinding.tvBzdtBj.setTextColor(color(R.color.c_01b2ad))
                    mBinding.tvBzdtBj.setBackgroundResource(R.drawable.shape_f0fcfc_50)
                    mBinding.tvBzdtBj.compoundDrawable(right = R.drawable.ima_bank_aqbr_t)
                } else if (it.week_data!!.compare_rate.toFloat() < 0) {
                    mBinding.tvBzdtBj.text = "较上周${it.week_data!!.compare_rate}%"
                    mBinding.tvBzdtBj.setTextColor(color(R.color.c_fa6464))
                    mBinding.tvBzdtBj.setBackgroundResource(R.drawable.shape_fff4f2_50)
                    mBinding.tvBzdtBj.compoundDrawable(right = R.drawable.ima_bank_aqbr_b)
                } else {
                    mBinding.tvBzdtBj.text = "较上周——"
                    mBinding.tvBzdtBj.setTextColor(color(R.color.c_999999))
                    mBinding.tvBzdtBj.setBackgroundResource(com.ralrovio.dialog_ios.R.drawable.shape_f7fafa_50)
                    mBinding.tvBzdtBj.compoundDrawable(null, null, null, null)
                }
            }

            // Follows the weekly block exactly, but reads month_rate and labels the comparison
            // against last month.
            if (it.month_data != null) {
                mBinding.tvBydtZql.text = "${it.month_data!!.month_rate}%"
                mBinding.tvBydt.text = "${it.month_data!!.all_total}道"
                mBinding.progressRight.setPercent(it.month_data!!.month_rate.toFloat())
                if (it.month_data!!.compare_rate.toFloat() > 0) {
                    mBinding.tvBydtBj.text = "较上月${it.month_data!!.compare_rate}%"
                    mBinding.tvBydtBj.setTextColor(color(R.color.c_01b2ad))
                    mBinding.tvBydtBj.setBackgroundResource(R.drawable.shape_f0fcfc_50)
                    mBinding.tvBydtBj.compoundDrawable(right = R.drawable.ima_bank_aqbr_t)
                } else if (it.month_data!!.compare_rate.toFloat() < 0) {
                    mBinding.tvBydtBj.text = "较上月${it.month_data!!.compare_rate}%"
                    mBinding.tvBydtBj.setTextColor(color(R.color.c_fa6464))
                    mBinding.tvBydtBj.setBackgroundResource(R.drawable.shape_fff4f2_50)
                    mBinding.tvBydtBj.compoundDrawable(right = R.drawable.ima_bank_aqbr_b)
                } else {
                    mBinding.tvBydtBj.text = "较上月——"
                    mBinding.tvBydtBj.setTextColor(color(R.color.c_999999))
                    mBinding.tvBydtBj.setBackgroundResource(com.ralrovio.dialog_ios.R.drawable.shape_f7fafa_50)
                    mBinding.tvBydtBj.compoundDrawable(null, null, null, null)
                }
            }
        }
    }

    override fun initOnClick() {
        mBinding.ivBack.click {
            finish()
        }
        // Opens the ranking screen for whichever subject is currently selected, passing the base
        // class's platform_id.
        mBinding.tvCkphb.click {
            val bundle = Bundle()
            bundle.putInt("subject_id", subject_id)
            JumpUtils.jumpActivityPlatform(mContext, ReportRankActivity::class.java, bundle, platform_id)
        }
    }

    private fun changedLayout() {
        try {
            // Uses integer arithmetic. On a 1080 px wide screen where 34 dp is 102 px, each card
            // is (1080 - 102) / 2 = 489 px.
            val width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dipTopx(mContext, 34)) / 2

            // The shorter screen side is used so the header ratio holds in both orientations; for
            // 1080 x 2340 the height is 1080 * 159 / 374 = 459 px.
            val height = ScreenUtils.getScreenWidth(mContext).coerceAtMost(ScreenUtils.getScreenHeight(mContext)) * 159 / 374
            mBinding.ivBg.height(height)

            // Posting defers the sizing until llBzdt has been laid out. width is computed
            // beforehand and captured by the lambda.
            mBinding.llBzdt.post {
                // The progress ring takes three fifths of the card, and its stroke is 8/85 of
                // that; for width 489, lineW is 293 and the stroke is about 27.6 px.
                val lineW = width * 3 / 5

                mBinding.llBzdt.widthAndHeight(width, width)
                mBinding.llBydt.widthAndHeight(width, width)

                mBinding.progressLeft.widthAndHeight(lineW, lineW)
                mBinding.progressRight.widthAndHeight(lineW, lineW)

                mBinding.progressLeft.setStrokeWidth(lineW * 8F / 85)
                mBinding.progressRight.setStrokeWidth(lineW * 8F / 85)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Screen width and height swap on rotation, so every size derived from them is recomputed.
        changedLayout()
    }
}
