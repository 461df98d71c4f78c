/*
 * Shows one pager page per subject, built from a JSON subject list passed in the intent, with a
 * tab strip kept in step with the pager. The subject_id extra picks the starting tab. Choosing a
 * tab stores its id and posts a QuestionSelectSubjectEvent. Changing page copies the page
 * fragment's po_name into the toolbar title, and the right toolbar button opens that fragment's
 * year dialog. The activity registers with EventBus in initView and unregisters in onDestroy.
 * Night-mode events only update the flag, and the tab colours are applied again on every onResume.
 */
package com.ralrovio.business.questionbank.questiobanklist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrovio.R
import com.ralrovio.base.BaseDataBindActivity
import com.ralrovio.base.adapter.MyViewPagerAdapter
import com.ralrovio.business.questionbank.questiobanklist.viewmodel.BankListViewModel
import com.ralrovio.data.bean.questionbank.SubjectListsBean
import com.ralrovio.data.event.ChangeNightModeEvent
import com.ralrovio.data.event.QuestionSelectSubjectEvent
import com.ralrovio.databinding.ActivityPoChapterListBinding
import com.ralrovio.ext.click
import com.ralrovio.ext.color
import com.ralrovio.ext.compoundDrawable
import com.ralrovio.ext.gone
import com.ralrovio.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PoChapterListActivity :
    BaseDataBindActivity<ActivityPoChapterListBinding, BankListViewModel>() {

    /**
     * Kept as a field so the page-change listener and the right-button click can fetch a fragment
     * by position after initView has run.
     */
    private var pagerAdapter: MyViewPagerAdapter? = null

    /**
     * Starts from the "subject_id" extra, or 0 when it is missing, and is overwritten on every tab
     * selection.
     */
    private var subject_id = 0

    /**
     * Index i of this list matches tab i, pager page i and fragment i, so a tab position can index
     * it directly.
     */
    private var subjectList: MutableList<SubjectListsBean.Lists> = mutableListOf()

    override fun getViewStubLayoutResource(): Int {
        return R.layout.activity_po_chapter_list
    }

    override fun initData() {

    }

    override fun dataObserver() {

    }

    /**
     * Only stores the flag here: the toolbar colours set in initView stay as they are, and the tab
     * colours follow on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightModeEvent(event: ChangeNightModeEvent) {
        nightMode = event.isNightMode
    }

    override fun initView(inflatedView: View, savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        subject_id = intent.getIntExtra("subject_id", 0)
        val subjectListString = intent.getStringExtra("subjectList")
        // The TypeToken keeps the generic element type, so Gson builds SubjectListsBean.Lists
        // objects rather than untyped maps.
        subjectList = Gson().fromJson(
            subjectListString,
            object : TypeToken<MutableList<SubjectListsBean.Lists>>() {}.type
        )

        mBinding.apply {
            toolbar.viewLine.gone()
            // Adds 10dp of right padding to the title, converted to pixels for the current screen.
            toolbar.tvTitle.setPadding(0, 0, ScreenUtils.dipTopx(mContext, 10), 0)
            toolbar.tvTitle.text = "破题"
            toolbar.tvRight.text = "切换年份"

            // The toolbar colours are chosen only once, from the nightMode value at the time
            // initView runs.
            if (nightMode) {
                toolbar.tvRight.setTextColor(color(R.color.c_1a1a1a_night))
                toolbar.tvRight.compoundDrawable(
                    R.drawable.ima_bank_fqb_qh_km_night
                )
            } else {
                toolbar.tvRight.setTextColor(color(R.color.c_1a1a1a))
                toolbar.tvRight.compoundDrawable(
                    R.drawable.ima_bank_fqb_qh_km
                )
            }


            if (nightMode) {
                subjectTabLayout.setTabTextColor(
                    R.color.c_999999_night,
                    R.color.c_1a1a1a_night
                )
            } else {
                subjectTabLayout.setTabTextColor(
                    R.color.c_999999,
                    R.color.c_1a1a1a
                )
            }

            // The returned index is used below as the pager's starting page, so the tab and the
            // page line up on the subject passed in the intent.
            val currentIndex = subjectTabLayout.addTabData(subject_id, subjectList)

            val fragments = mutableListOf<Fragment>()
            val titles = mutableListOf<String>()
            // Builds one title and one fragment per subject, in list order. Each fragment gets
            // platform_id, the constant 6, and the subject's id, is_select and is_case.
            subjectList.forEach {
                titles.add(it.name)
                fragments.add(PoChapterListFragment.newInstance(platform_id, 6, it.id,it.is_select,it.is_case))
            }

            pagerAdapter =
                MyViewPagerAdapter(supportFragmentManager, fragments, titles)
            viewpager.adapter = pagerAdapter
            // Sets the limit to the page count so every page around the current one is retained
            // while the user switches.
            viewpager.offscreenPageLimit = fragments.size

            subjectTabLayout.setViewPager(viewpager)

            // Jumps without animation. The listener is added only after this call, so this first
            // jump does not change the toolbar title.
            viewpager.setCurrentItem(currentIndex, false)

            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // If the item at this position is not a PoChapterListFragment, the cast throws,
                // the exception is caught, and the title stays unchanged.
                override fun onPageSelected(position: Int) {
                    try {
                        (pagerAdapter?.getItem(position) as PoChapterListFragment).apply {
                            toolbar.tvTitle.text = this.po_name
                        }
                    }catch (e:Exception){}

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // For example, selecting tab 2 stores subjectList[2].id, passes it to the tab layout,
            // and posts it together with subjectList[2].name.
            subjectTabLayout.setOnTabSelectedListener {
                subject_id = subjectList[it.position].id
                subjectTabLayout.setSubjectId(subject_id)
                EventBus.getDefault()
                    .post(
                        QuestionSelectSubjectEvent(
                            subject_id,
                            subjectList[it.position].name
                        )
                    )
            }
        }
    }

    /**
     * Applies the tab colours again on each resume, so a night-mode change received while the
     * activity was in the background shows up here.
     */
    override fun onResume() {
        super.onResume()
        if (nightMode) {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999_night,
                R.color.c_1a1a1a_night
            )
        } else {
            mBinding.subjectTabLayout.setTabTextColor(
                R.color.c_999999,
                R.color.c_1a1a1a
            )
        }
    }

    override fun initOnClick() {
        mBinding.apply {
            toolbar.tvBack.click {
                finish()
            }

            // Opens the year dialog of the fragment on the current page; if the cast fails, the
            // tap does nothing.
            toolbar.tvRight.click {
                try {
                    (pagerAdapter?.getItem(mBinding.viewpager.currentItem) as PoChapterListFragment).apply {
                        poYearListDialog.showDialog()
                    }
                }catch (e:Exception){}
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
