/*
 * Runs one answering session over a horizontally paged list of questions, in the mode given by the
 * from_type extra: chapter practice, the user's wrong, collected or noted questions, random
 * practice, a timed exam, or a read-only review opened from a report. Setup reads the intent
 * extras, then initView builds the adapter, pager and dialogs, and initData asks the presenter for
 * questions. The presenter answers through the show* callbacks, which fill the adapter and set
 * currentSubject, currentPosition and the toolbar. Page changes update the order label and
 * favorite icon, and at either end of the loaded list they ask the presenter for another batch.
 * Exam and random submissions serialise AnswerExamBean lists to JSON with Gson and then open
 * ReportActivity.
 */
package com.ralrovio.business.answer.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.ralrovio.Injection;
import com.ralrovio.R;
import com.ralrovio.WTKApp;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.business.login.LoginActivity;
import com.ralrovio.business.report.ReportActivity;
import com.ralrovio.data.bean.AccuracyBean;
import com.ralrovio.data.bean.ChapterBean;
import com.ralrovio.data.bean.ContinuesBean;
import com.ralrovio.data.bean.ContinuesExamBean;
import com.ralrovio.data.bean.Exam2Bean;
import com.ralrovio.data.bean.ExamMaxBean;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.bean.QuestionsBean;
import com.ralrovio.data.bean.SubjectUserOption;
import com.ralrovio.data.event.ChapterMessage;
import com.ralrovio.data.event.ChapterUserMessage;
import com.ralrovio.data.event.NoteAddMessage;
import com.ralrovio.data.event.SketchMessage;
import com.ralrovio.dialog_ios.iOSDialog;
import com.ralrovio.dialog_ios.iOSDialogBuilder;
import com.ralrovio.dialog_ios.iOSDialogClickListener;
import com.ralrovio.recyclerview_viewpager.RecyclerViewPager;
import com.ralrovio.status_bar.StatusBarUtil;
import com.ralrovio.util.JumpUtils;
import com.ralrovio.util.TimeUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.dialog.DialogCard100;
import com.ralrovio.widgets.dialog.DialogShareSheet;
import com.ralrovio.widgets.dialog.SketchDialog;
import com.ralrovio.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the share sheet, the answer card dialog and
 * the question adapter, so most callbacks arrive here on the same instance.
 */
public class ChapterAnswerActivity extends BaseActivity implements
		ChapterAnswerContact.View, DialogShareSheet.ShareClick,
		DialogCard100.HandInListener,
		ChapterQuestionAdapter.AnswerCardListener,
		ChapterQuestionAdapter.SingleNextListener,
		ChapterQuestionAdapter.UploadUserAnswer {
	private static final String TAG = "ChapterAnswerActivity";
	@BindView(R.id.ll_top_answer)
	LinearLayout ll_top_answer;
	/**
	 * Values of userSubjectsType; getUserContinue, the title switch and uploadAnswer compare
	 * against them.
	 */
	public static final int user_wrong = 0;
	public static final int user_collection = 1;
	public static final int user_note = 2;
	// 从哪个界面跳转过来的
	public static String from_type_chapter = "from_type_chapter";
	/**
	 * Mode tags are tested with equals in most places, but iv_collectOnclick and showBackDialog
	 * also test with contains("exam"), contains("random") and contains("from_type_report"), so any
	 * new tag must match those substrings consistently.
	 */
	public static String from_type_chapter_user = "from_type_chapter_user";
	public static String from_type_random = "from_type_random";
	public static String from_type_exam = "from_type_exam";
	// 从报告界面进入此界面
	public static String from_type_report_exam = "from_type_report_exam";
	/**
	 * The two report modes take their questions from the key_extra_4 intent extra instead of the
	 * presenter, and they never allow doubt marking.
	 */
	public static String from_type_report_random = "from_type_report_random";
	@BindView(R.id.rvp)
	RecyclerViewPager rvp;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.tv_chapter_title)
	TextView tvChapterTitle;
	@BindView(R.id.iv_share)
	ImageView ivShare;
	@BindView(R.id.iv_collect)
	ImageView ivCollect;
	@BindView(R.id.tv_order)
	TextView tvOrder;
	@BindView(R.id.iv_doubt)
	ImageView ivDoubt;
	@BindView(R.id.rl_delete)
	RelativeLayout rlDelete;
	@BindView(R.id.rl_paper)
	RelativeLayout rlPaper;
	@BindView(R.id.rl_card)
	RelativeLayout rlCard;
	@BindView(R.id.tv_time)
	TextView tv_time;
	/**
	 * Comes from key_extra_1; in chapter mode getCurr and getTotal are parsed with
	 * Integer.parseInt, so they must hold decimal integers.
	 */
	ChapterBean mChapterBean;
	ChapterAnswerContact.Presenter mPresenter;
	// 当前页数
	private int currentPosition = 0;
	ChapterQuestionAdapter mAdapter;
	DialogShareSheet mShareSheet;
	DialogCard100 mCard100;
	Exam2Bean mExamBean;
	/**
	 * Static, so every instance of this activity shares one value, including the anonymous click
	 * listener that reads it later; setup overwrites it from key_extra_2, which must be present
	 * because the mode checks call equals on it.
	 */
	private static String from_type = ChapterAnswerActivity.from_type_chapter;
	/**
	 * Replaced in setup by key_extra_8, which defaults to 1 (user_collection) when absent.
	 */
	private Integer userSubjectsType = -1;
	// 获取到的当前用户选择的答案
	List<SubjectUserOption> mUserOptions = new ArrayList<>();
	/**
	 * Filled only in initView for the report modes; elsewhere it stays empty.
	 */
	List<QuestionsBean> reportBeans = new ArrayList<>();
	/**
	 * Set by the chapter and user "continue" callbacks; chapter paging, favoriting outside
	 * exam/random modes and toReportPage read its chapter id and practice record id, so it must be
	 * loaded before those run.
	 */
	private ContinuesBean mContinuesBean;
	/**
	 * Set only by showStartexam; exam submission reads its exam record id from it.
	 */
	private ContinuesExamBean mContinuesExamBean;
	private SketchDialog sketchDialog;
	/**
	 * 当前题目
	 */
	private QuestionsBean currentSubject;
	/**
	 * Shown in tv_time and passed to ReportActivity as key_extra_3, so it holds the last elapsed
	 * time the timer formatted.
	 */
	private String formatTime = "0'0'";
	public ContinuesExamBean getContinuesExamBean() {
		return mContinuesExamBean;
	}

	public ContinuesBean getContinuesBean() {
		return mContinuesBean;

	}

	/**
	 * Returns the live list rather than a copy, so a caller that changes it changes this
	 * activity's state.
	 */
	public List<SubjectUserOption> getUserOptions() {
		return mUserOptions;
	}

	public QuestionsBean getCurrentSubject() {
		return currentSubject;
	}

	/**
	 * 0 selects the mock-contest title and any other value the past-papers title; it is forwarded
	 * to ReportActivity as key_extra_9.
	 */
	private int examType;
	// 当前的滑动方向
	private int orientation = -1;

	/**
	 * Layout resource that BaseActivity inflates into its view stub.
	 */
	@Override
	protected int getViewStubLayoutResource() {
		return R.layout.activity_chapter_answer;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Wall-clock milliseconds at which the exam would have started, given the elapsed seconds
	 * reported by the server.
	 */
	Long beginExamTime;

	/**
	 * Elapsed exam seconds once updateExamTime has run; submissions send it as the time spent.
	 */
	Long currentExamTime;
	/**
	 * Drives the exam clock: message 0 refreshes the time and re-posts itself one second later,
	 * and message 1 removes any pending message 0, which ends the loop.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				updateExamTime();
			} else if (msg.what == 1) {
				removeMessages(0);
			}
		}
	};

	/**
	 * Example: if beginExamTime is 125000 ms before now, the value is 125 seconds, which is then
	 * formatted and shown; re-posting message 0 keeps the clock ticking every second.
	 */
	private void updateExamTime() {
		currentExamTime = (System.currentTimeMillis() - beginExamTime) / 1000;
		formatTime = TimeUtils.formatTime(currentExamTime);
		tv_time.setText(formatTime);
		mHandler.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * View binding must come before anything touches a bound view, and initView must run before
	 * initData, because initData uses mAdapter and mCard100.
	 */
	@Override
	protected void onCreateViewAfterViewStubInflated(View view, Bundle bundle) {
		ButterKnife.bind(this);
		// Registration is needed for the addNote and sketchFinish subscribers; onDestroy undoes
		// it.
		EventBus.getDefault().register(this);
		StatusBarUtil.setColor(this,
				ContextCompat.getColor(this, R.color.c_ffffff), 0);
		StatusBarUtil.setLightMode(this);
		mChapterBean = getIntent().getParcelableExtra("key_extra_1");
		from_type = getIntent().getStringExtra("key_extra_2");
		mExamBean = getIntent().getParcelableExtra("key_extra_3");
		userSubjectsType = getIntent().getIntExtra("key_extra_8", 1);
		examType = getIntent().getIntExtra("key_extra_9", 0);
		initView();
		initData();
	}

	/**
	 * Builds the presenter, starts the load that suits the mode, then sets the title and order
	 * label.
	 */
	private void initData() {
		mPresenter = new ChapterAnswerPresenter(Injection.provideSubjectRepository(),
				this, Injection.provideSchedulerProvider());
		if (from_type.equals(from_type_chapter)) {
			// 章节练习的章节Id 获取当前的题目和前后十道题目
			mPresenter.getContinues("chapter", mChapterBean.getId());
		} else if (from_type.equals(from_type_chapter_user)) {
			getUserContinue();
		} else if (from_type.equals(from_type_exam)) {
			// For exams the presenter later calls showStartexam with the questions and the elapsed
			// time.
			getExamContinue();
		} else if (from_type.equals(from_type_random)) {
			// The random set comes back through showRandoms.
			mPresenter.randoms(mChapterBean.getId());
		} else if (from_type.equals(from_type_report_exam)
				|| from_type.equals(from_type_report_random)) {
			// In review modes the list is already loaded, so it is appended to the still-empty
			// adapter at position 0, and the pager jumps to the index passed as key_extra_5.
			if (reportBeans.size() > 0) {
				mAdapter.refresh(reportBeans, mAdapter.getItemCount());
				onItemClick(getIntent().getIntExtra("key_extra_5", 0));
			}
		}
		if (from_type.equals(from_type_chapter)) {
			tvChapterTitle.setText("章节练习:" + mChapterBean.getTitle());
			// The chapter's curr is zero-based: curr "4" with total "20" shows "5/20".
			int curr = Integer.parseInt(mChapterBean.getCurr()) + 1;
			int total = Integer.parseInt(mChapterBean.getTotal());
			tvOrder.setText(curr + "/" + total);
		} else if (from_type.equals(from_type_chapter_user)) {
			String s = "";
			// Any other userSubjectsType leaves the title empty.
			switch (userSubjectsType) {
				case 0:
					s = "我的错题:" + mChapterBean.getTitle();
					break;
				case 1:
					s = "我的收藏:" + mChapterBean.getTitle();
					break;
				case 2:
					s = "我的笔记:" + mChapterBean.getTitle() + "）";
					break;
			}
			tvChapterTitle.setText(s);
			tvOrder.setText(currentPosition + 1 + "/" + mChapterBean.getTotal());
		} else if (from_type.equals(from_type_random)
				|| from_type.equals(from_type_report_random)) {
			ivDoubt.setVisibility(View.GONE);
			tvChapterTitle.setText("随机练习");
		} else if (from_type.equals(from_type_report_exam)) {
			if (examType == 0) {
				tvChapterTitle.setText("模考比赛:" + mExamBean.getName());
			} else {
				tvChapterTitle.setText("历年真题:" + mExamBean.getName());
			}
			// Guards the label when the review list is empty.
			if (mAdapter.getItemCount() == 0) {
				tvOrder.setText("0/0");
			} else {
				tvOrder.setText(currentPosition + 1 + "/"
						+ mAdapter.getItemCount());
			}
			ivDoubt.setVisibility(View.VISIBLE);
		} else if (from_type.equals(from_type_exam)) {
			ivDoubt.setVisibility(View.VISIBLE);
			tv_time.setVisibility(View.VISIBLE);
			tv_time.setText(formatTime);
			if (examType == 0) {
				tvChapterTitle.setText("模考比赛:" + mExamBean.getName());
			} else {
				tvChapterTitle.setText("历年真题:" + mExamBean.getName());
			}
			// This replaces the click listener ButterKnife attached to iv_doubt, because a view
			// keeps only one, so in exam mode the doubt button toggles the mark instead of calling
			// iv_doubtOnclick.
			ivDoubt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (from_type.equals(from_type_report_exam)
							|| from_type.equals(from_type_report_random)) {
						return;
					}
					// 切换当前题目的存疑标记
					if (!TextUtils.isEmpty(currentSubject.getVague())) {
						// The vague flag travels with each submitted answer: "1" marks doubt and
						// null clears it.
						currentSubject.setVague(null);
						ivDoubt.setImageResource(R.mipmap.btn_doubt_g);
					} else {
						currentSubject.setVague("1");
						ivDoubt.setImageResource(R.mipmap.btn_doubt_r);
					}
				}
			});
		}

	}

	/**
	 * For category "5" no exam request is made at all.
	 */
	private void getExamContinue() {
		if (!mExamBean.getCategoryId().equals("5")) {
			mPresenter.startexam(mExamBean.getId());
		}
	}

	/**
	 * Any other userSubjectsType sends no request, so nothing loads.
	 */
	private void getUserContinue() {
		if (userSubjectsType == user_wrong) {
			// 章节练习的章节Id 获取当前的题目和前后十道题目
			mPresenter.getWrongsContinue("chapter", mChapterBean.getId());
		} else if (userSubjectsType == user_collection) {
			mPresenter.getcCatfavoriteContinue("chapter", mChapterBean.getId());
		} else if (userSubjectsType == user_note) {
			mPresenter.getCatnotesContinue("chapter", mChapterBean.getId());
		}
	}

	/**
	 * Message 1 stops the exam clock, so no tick touches tv_time after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		mHandler.sendEmptyMessage(1);
	}

	/**
	 * Loads the review data if present, then builds the pager, adapter and dialogs, and sets which
	 * toolbar buttons are visible for each mode.
	 */
	private void initView() {
		// 如果是模考比赛和历年真题传递过来的从报告界面跳转进行的答题，直接获取到数据
		if (from_type.equals(from_type_report_exam)
				|| from_type.equals(from_type_report_random)) {
			dismissProgressBar();
			// The review modes require this extra; each item's expand flags are reset to 0 before
			// display.
			List<QuestionsBean> listExtras = getIntent()
					.getParcelableArrayListExtra("key_extra_4");
			if (listExtras.size() > 0) {
				for (int i = 0; i < listExtras.size(); i++) {
					QuestionsBean bean = listExtras.get(i);
					bean.setResolveExpand(0);
					bean.setAnswerExpand(0);
				}
				reportBeans.addAll(listExtras);
				tv_time.setVisibility(View.GONE);
				// With a non-empty list the review starts on the first question and the exam clock
				// stays hidden.
				currentSubject = reportBeans.get(0);
			}
		}

		LinearLayoutManager layout = new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false);
		mAdapter = new ChapterQuestionAdapter(this, from_type, userSubjectsType);
		mAdapter.setAnswerCardListener(this);
		mAdapter.setNextListener(this);
		mAdapter.setUploadUserAnswer(this);
		rvp.setLayoutManager(layout);
		rvp.setHasFixedSize(true);
		rvp.setLongClickable(true);
		rvp.setAdapter(mAdapter);
		// Tracks swipe direction for the page-change logic: each intercepted event is compared
		// with the previous one's x. For example, 300 followed by 250 sets orientation 1 (finger
		// moving left) and 250 followed by 300 sets 0. It returns false, so it never takes events
		// away from the pager.
		rvp.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			// 记录按下的X坐标
			float lastX = 0;
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				float x = e.getX();
				if (x - lastX > 0) {
					Log.d(TAG, "向右滑");
					orientation = 0;
				} else if (x - lastX < 0) {
					Log.d(TAG, "向左滑");
					orientation = 1;
				}
				lastX = x;
				return false;
			}
			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {
			}
			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
			}
		});

		// Central page logic. When oldPosition equals newPosition, the code treats it as a swipe
		// past the first or last page, and the mode decides what follows: open the report, show a
		// toast, show the answer card, or load another batch.
		rvp.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
					@Override
					public void OnPageChanged(int oldPosition, int newPosition) {
						Log.d(TAG, "oldPosition:" + oldPosition + ";;;;;newPosition:" + newPosition);
						// Ignores positions beyond the loaded list.
						if (newPosition >= mAdapter.getBeans().size()) {
							return;
						}
						currentSubject = mAdapter.getBeans().get(newPosition);
						currentPosition = newPosition;
						if (from_type.equals(from_type_chapter)) {
							// In chapter mode, when the label's left part equals the chapter total
							// (for example "20/20") and the page did not move, the user has swiped
							// past the final question and the report opens, except at position 0
							// with a rightward swipe.
							String[] s = tvOrder.getText().toString().split("/");
							if (mChapterBean.getTotal().equals(s[0]) && oldPosition == newPosition) {
								// 已是最后一题仍继续滑动，进入报告界面
								if (newPosition != 0 || orientation != 0) {
									toReportPage();
									return;
								}
							}
						}
						if (from_type.equals(from_type_chapter_user)) {
							String[] s = tvOrder.getText().toString().split("/");
							// In user modes a left swipe on "5/5" or a right swipe on "1/…" only
							// shows a toast and returns early, so the label and paging below are
							// skipped.
							if (s[0].equals(s[1]) && orientation == 1) {
								// 已是最后一题仍向左滑动
								ToastUtils.showToast(ChapterAnswerActivity.this, "已经是最后一道题了!");
								return;
							} else if (s[0].equals("1") && orientation == 0) {
								ToastUtils.showToast(ChapterAnswerActivity.this, "已经是第一道题了!");
								return;
							}
						}
						// Swiping past the last exam or random question opens the answer card
						// instead of moving.
						if (newPosition == mAdapter.getBeans().size() - 1
								&& oldPosition == newPosition && from_type.equals(from_type_exam)) {
							mCard100.show();
							return;
						}
						if (newPosition == mAdapter.getBeans().size() - 1
								&& oldPosition == newPosition && from_type.equals(from_type_random)) {
							mCard100.show();
							return;
						}

						// Chapter labels use each bean's order, which showContinues and showPages
						// assign; both directions write the same text, and orientation -1 leaves
						// the label as it was.
						if (from_type.equals(from_type_chapter)) {
							int mTotal = Integer.parseInt(mChapterBean.getTotal());
							if (orientation == 0) {
								tvOrder.setText(currentSubject.getOrder() + "/" + mTotal);
							} else if (orientation == 1) {
								// 用户向左滑，显示currentSubject
								tvOrder.setText(currentSubject.getOrder() + "/" + mTotal);
							}
						} else if (from_type.equals(from_type_chapter_user)) {
							tvOrder.setText(currentPosition + 1 + "/" + mChapterBean.getTotal());
						} else if (from_type.equals(from_type_random)) {
							tvOrder.setText(currentPosition + 1 + "/" + mAdapter.getItemCount());
						} else if (from_type.equals(from_type_report_random)) {
							tvOrder.setText(currentPosition + 1 + "/" + mAdapter.getItemCount());
						} else if (from_type.equals(from_type_exam)) {
							tvOrder.setText(currentPosition + 1 + "/" + mAdapter.getItemCount());
						} else if (from_type.equals(from_type_report_exam)) {
							tvOrder.setText(currentPosition + 1 + "/" + mAdapter.getItemCount());
						}

						// A non-empty favorites value means the question is collected.
						if (!TextUtils.isEmpty(currentSubject.getFavorites())) {
							ivCollect.setImageResource(R.mipmap.nav_collect_s);
						} else {
							ivCollect.setImageResource(R.mipmap.nav_collect_n);
						}
						List<QuestionsBean> beans = mAdapter.getBeans();
						// A rightward swipe that stays on page 0 means the user wants the question
						// before the loaded window. In chapter mode this requests the previous
						// batch unless the label already reads 1, and showPages receives it.
						if (oldPosition == 0 && newPosition == 0 && orientation == 0) {
							if (from_type.equals(from_type_chapter_user)) {
								ToastUtils.showToast(ChapterAnswerActivity.this,
										getString(R.string.toast_subject_one));
							} else if (from_type.equals(from_type_chapter)) {
								// 判断text 第一道 上一道显示当前的题目
								String[] split = tvOrder.getText().toString().split("/");
								if (split[0].equals("1")) {
									ToastUtils.showToast(ChapterAnswerActivity.this,
											getString(R.string.toast_subject_one));
								} else {
									// 向前翻页
									QuestionsBean start = beans.get(0);
									mPresenter.getPage("pre", start.getId(),
											mContinuesBean.getChapter_id(),
											mContinuesBean.getPractice_record_id());
								}
							} else if (from_type.equals(from_type_exam)) {
								ToastUtils.showToast(ChapterAnswerActivity.this,
										getString(R.string.toast_subject_one));
							} else if (from_type.equals(from_type_random)) {
								ToastUtils.showToast(ChapterAnswerActivity.this,
										getString(R.string.toast_subject_one));
							}
						}
						// A forward step onto the last loaded item, for example 8 to 9 with 10
						// items, prefetches the next batch using the last question's id. showPages
						// or the user-mode page callbacks append it.
						if (newPosition == oldPosition + 1
								&& newPosition == mAdapter.getBeans().size() - 1) {
							if (from_type.equals(from_type_chapter)) {
								// 向后翻页
								QuestionsBean end = beans.get(beans.size() - 1);
								mPresenter.getPage("next", end.getId(),
										mContinuesBean.getChapter_id(),
										mContinuesBean.getPractice_record_id());
							}
							if (from_type.equals(from_type_chapter_user)) {
								List<QuestionsBean> userBeans = mAdapter.getBeans();
								QuestionsBean endQuestion = userBeans.get(userBeans.size() - 1);
								if (userSubjectsType == user_wrong) {
									// 用户错题模块
									mPresenter.pageWrong(mChapterBean.getId(), endQuestion.getId());
								} else if (userSubjectsType == user_note) {
									// 用户笔记模块
									mPresenter.getPageNote(mChapterBean.getId(), endQuestion.getId());
								} else if (userSubjectsType == user_collection) {
									// 用户收藏模块
									mPresenter.pageFavorite(mChapterBean.getId(), endQuestion.getId());
								}
							}
						}

						// Only forward moves record the question's options in the adapter.
						if (oldPosition < newPosition) {// 向后滑动
							mAdapter.addSubjectUserOptions(currentSubject);
						}
					}
				});

		mShareSheet = new DialogShareSheet(this);
		mShareSheet.setShareClick(this);
		// Question counts for the answer card. Exams start at a fixed 80/20, which showStartexam
		// replaces with real counts. Review modes count reportBeans, where type "1" is single
		// choice, "2" is multiple choice and other types are not counted.
		int single = 0, mutiple = 0;
		if (from_type.equals(from_type_exam)) {
			single = 80;
			mutiple = 20;
		} else if (from_type.equals(from_type_report_exam)
				|| from_type.equals(from_type_report_random)) {
			for (QuestionsBean bean : reportBeans) {
				if (bean.getQuestion_type_id().equals("1")) {// 单选
					single++;
				} else if (bean.getQuestion_type_id().equals("2")) {
					mutiple++;
				}
			}
		}
		// Review modes hand the card the full list and true; other modes pass null and supply data
		// later through setData.
		if (from_type.equals(from_type_report_exam)
				|| from_type.equals(from_type_report_random)) {
			mCard100 = new DialogCard100(this, single, mutiple, true,
					reportBeans, from_type);
		} else {
			mCard100 = new DialogCard100(this, single, mutiple, false, null,
					from_type);
		}
		mCard100.setHandInListener(this);
		// Chapter practice hides both delete and the answer card; in user modes only the notes
		// view shows delete, and it hides the scratch paper.
		if (from_type.equals(from_type_chapter)) {
			rlDelete.setVisibility(View.GONE);
			rlCard.setVisibility(View.GONE);
		} else if (from_type.equals(from_type_chapter_user)) {
			rlCard.setVisibility(View.GONE);
			if (userSubjectsType == user_note) {
				rlPaper.setVisibility(View.GONE);
				rlDelete.setVisibility(View.VISIBLE);
			} else {
				rlDelete.setVisibility(View.GONE);
			}
		} else if (from_type.equals(from_type_random)) {
			rlDelete.setVisibility(View.GONE);
		} else if (from_type.equals(from_type_exam)) {
			rlDelete.setVisibility(View.GONE);
		} else if (from_type.equals(from_type_report_exam)
				|| from_type.equals(from_type_report_random)) {
			rlDelete.setVisibility(View.GONE);
		}
		if (from_type.equals(from_type_report_random)
				|| from_type.equals(from_type_report_exam)) {
			iv_back.setImageResource(R.mipmap.btn_close_b_n);
		}
		sketchDialog = new SketchDialog(this);
	}

	/**
	 * Reads mContinuesBean, so it only works after showContinues has run; the activity finishes so
	 * that back does not return here.
	 */
	private void toReportPage() {
		Bundle bundle = new Bundle();
		bundle.putString("key_extra_4", from_type);
		bundle.putInt("key_extra_9", examType);
		bundle.putString("practice_record_id", mContinuesBean.getPractice_record_id());
		JumpUtils.jumpActivity(this, ReportActivity.class, bundle);
		finish();
	}

	// 更新答题卡数据
	@OnClick(R.id.iv_doubt)
	public void iv_doubtOnclick(View view) {
		// Outside exam mode the answer card refreshes here; review modes do nothing.
		if (from_type.equals(from_type_report_exam)
				|| from_type.equals(from_type_report_random)) {
			return;
		}
		mCard100.updateData();
	}

	// 显示答题卡
	@OnClick(R.id.rl_card)
	public void rl_cardOnclick(View view) {
		mCard100.show();
	}

	// 显示草稿纸
	@OnClick(R.id.iv_paper)
	public void iv_paperOnclick(View view) {
		// The top bar stays hidden until a SketchMessage reaches sketchFinish.
		sketchDialog.show();
		ll_top_answer.setVisibility(View.INVISIBLE);
	}

	// 收藏当前题目
	@OnClick(R.id.iv_collect)
	public void iv_collectOnclick(View view) {
		// Exam and random questions carry their own chapter id; the other modes use the chapter of
		// the loaded continue bean. showFavorites applies the result.
		if (from_type.contains("exam") || from_type.contains("random")) {
			mPresenter.favorites(currentSubject.getChapter_id(),
					currentSubject.getId());

		} else {
			mPresenter.favorites(mContinuesBean.getChapter_id(),
					currentSubject.getId());
		}
	}

	// 分享好友
	@OnClick(R.id.iv_share)
	public void iv_shareOnclick(View v) {
		// Prevents showing the sheet a second time while it is open.
		if (!mShareSheet.isShowing()) {
			mShareSheet.show();
		}
	}

	// 删除用户笔记
	@OnClick(R.id.iv_delete)
	public void iv_deleteOnclick(View v) {
		// An empty note counts as already deleted. Confirming deletes by saving empty content
		// through addNotes, and showAddNotes handles the reply.
		if (TextUtils.isEmpty(currentSubject.getNotes())) {
			ToastUtils.showToast(this, "笔记已经删除");
			return;
		}
		new iOSDialogBuilder(this).setTitle(getString(R.string.dialog_title))
				.setSubtitle("确定删除笔记吗?").setBoldPositiveLabel(true)
				.setCancelable(false)
				.setPositiveListener(getString(R.string.dialog_ok), // 确定
						new iOSDialogClickListener() {
							@Override
							public void onClick(@NonNull iOSDialog dialog) {
								showProgressHud();
								mPresenter.addNotes(mChapterBean.getId(),
										currentSubject.getId(), ""); // 添加笔记的章节ID和当前题目的ID
								dialog.dismiss();
							}
						})
				.setNegativeListener(getString(R.string.dialog_dismiss), // 取消
						new iOSDialogClickListener() {
							@Override
							public void onClick(@NonNull iOSDialog dialog) {
								dialog.dismiss();
							}
						}).build().show();
	}

	// 关闭当前页面
	@OnClick(R.id.iv_back)
	public void iv_backOnclick(View v) {
		showBackDialog();
	}

	/**
	 * 展示提交交卷对话框 或者直接退出
	 */
	public void showBackDialog() {
		// Chapter modes post an event so listing screens refresh, then finish after 300 ms. A
		// running exam is submitted unfinished (flag "0"), and showAnswerExam finishes the
		// activity; review modes just close.
		if (from_type.equals(from_type_chapter_user)) {
			EventBus.getDefault().post(new ChapterUserMessage());
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 300);
			return;
		} else if (from_type.equals(from_type_chapter)) {
			EventBus.getDefault().post(new ChapterMessage());
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 300);
		} else if (from_type.equals(from_type_exam) && mContinuesExamBean != null) {
			// 如果正在考试则直接交卷
			showProgressHud();
			// Only answered questions are sent, with an empty score; without a started exam
			// (mContinuesExamBean null) the code instead stops the clock and finishes.
			List<AnswerExamBean> datas = getAnswerExamBeans();
			Gson gson = new Gson();
			String s = gson.toJson(datas);
			mPresenter.answerExam(mContinuesExamBean.getExam_record_id(),
					currentExamTime + "", "0", s, "");
			return;
		} else if (from_type.contains("from_type_report")) {
			finish();
			return;
		}
		// Stops the exam clock before leaving.
		if (from_type.equals(from_type_exam)) {
			mHandler.sendEmptyMessage(1);
		}
		finish();
	}

	/**
	 * 交卷列表
	 */
	private List<AnswerExamBean> getAnswerExamBeans() {
		// Skips unanswered questions. Judgment is "true" or "false" by exact string match: "A,B"
		// against "A,B" gives "true", and "B,A" against "A,B" gives "false".
		List<AnswerExamBean> list = new ArrayList<>();
		for (int i = 0; i < mAdapter.getBeans().size(); i++) {
			QuestionsBean itemAnswer = mAdapter.getBeans().get(i);
			if (TextUtils.isEmpty(itemAnswer.getUseranswer())) {
				continue;
			}
			AnswerExamBean itemBean = new AnswerExamBean();
			itemBean.setQuestion_id(itemAnswer.getId());
			itemBean.setAnswer(itemAnswer.getUseranswer());
			itemBean.setVague(itemAnswer.getVague());
			itemBean.setJudgment(itemAnswer.getUseranswer().equals(
					itemAnswer.getAnswer())
					+ "");
			list.add(itemBean);
		}

		return list;
	}

	@Override
	public void onBackPressed() {
		// Back goes through the same exit path as the back icon.
		showBackDialog();
	}

	// 添加用户笔记
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addNote(NoteAddMessage message) {
		// Saves the new note on the current question, redraws, and tells the notes list to
		// refresh.
		currentSubject.setNotes(message.getBean().getNodeContent()); // 笔记内容
		mAdapter.notifyDataSetChanged();
		EventBus.getDefault().post(new ChapterUserMessage());
	}

	// 添加用户手绘
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sketchFinish(SketchMessage message) {
		ll_top_answer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	@Override
	public void showAddNotes(MsgBean bean, String content) {
		dismissProgressHud();
		ToastUtils.showToast(this, "笔记删除成功");
		currentSubject.setNotes(content);
		mAdapter.notifyDataSetChanged(); // 更新当前界面的笔记
		// 当前我的笔记页面刷新数据
		EventBus.getDefault().post(new ChapterUserMessage());
	}

	@Override
	public void showFailure(String msg) {

	}

	// 更新用户正确率
	@Override
	public void showPostAnswer(AccuracyBean bean) {
	}

	@Override
	public void showAnswerExam(ExamMaxBean bean, String type) {
		dismissProgressHud();
		if (!TextUtils.isEmpty(type)) {
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("key_extra_1",
					(ArrayList<? extends Parcelable>) mAdapter.getBeans());
			bundle.putParcelable("key_extra_2", mExamBean);
			bundle.putString("key_extra_3", formatTime);
			bundle.putString("key_extra_4", from_type);
			if (!TextUtils.isEmpty(bean.getMax())) {
				bundle.putString("max", bean.getMax());
			} else {
				bundle.putString("max", "0");
			}
			bundle.putString("key_extra_5", mExamBean.getCategoryId());
			bundle.putInt("key_extra_9", examType);
			JumpUtils.jumpActivity(this, ReportActivity.class, bundle);

		}
		finish();

	}

	@Override
	public void showFailureToast(String msg) {

	}

	@Override
	public void showStartexam(ContinuesExamBean mBean) {
		mContinuesExamBean = mBean;
		String curr = mBean.getCurr();
		List<QuestionsBean> questions = mBean.getQuestions();
		int temCurr = 0;
		if (!TextUtils.isEmpty(curr)) {
			// 找到当前位置，找不到时定位到最后一题
			temCurr = questions.size();
			for (int i = 0; i < questions.size(); i++) {
				QuestionsBean bean = questions.get(i);
				if (bean.getId().equals(curr)) {
					temCurr = i;
					break;
				}
			}
		}
		if (temCurr + 1 < questions.size()) {
			currentPosition = temCurr;
			currentSubject = questions.get(currentPosition); // 当前题目
		} else {
			currentPosition = questions.size() - 1;
			currentSubject = questions.get(currentPosition);
		}
		mAdapter.setData(questions);
		rvp.scrollToPosition(currentPosition);
		if (TextUtils.isEmpty(currentSubject.getFavorites())) {
			ivCollect.setImageResource(R.mipmap.nav_collect_n);
		} else {
			ivCollect.setImageResource(R.mipmap.nav_collect_s);
		}
		// 查看已经回答完毕的设置解析答案为展开
		for (QuestionsBean bean : questions) {
			// Answered questions get answer-expand flag 0 so the review shows them as the comment
			// above describes.
			if (!TextUtils.isEmpty(bean.getUseranswer())) {
				bean.setAnswerExpand(0);
			}
		}
		// 这里还要加上之前都已经过去多长时间了
		String curr_time = mBean.getTime();
		// The server's elapsed seconds must parse as a long; "90" places the start 90000 ms back,
		// so the first tick shows 91 s.
		Long aLong = Long.parseLong(curr_time);
		beginExamTime = System.currentTimeMillis() - 1000 * aLong;
		currentExamTime = beginExamTime;
		mHandler.sendEmptyMessageDelayed(0, 1000);
		int single = 0, mutiple = 0;
		// Real single and multiple counts replace the 80/20 placeholders given to the card in
		// initView.
		for (QuestionsBean bean : questions) {
			if (bean.getQuestion_type_id().equals("1")) {// 单选
				single++;
			} else if (bean.getQuestion_type_id().equals("2")) {
				mutiple++;
			}
		}
		mCard100.setNumber(single, mutiple);
		mCard100.setData(questions);
		dismissProgressBar();
	}

	@Override
	public void showFavorites(MsgBean bean) {
		dismissProgressHud();
		ToastUtils.showToast(this, bean.getMessage());
		if (bean.getMessage().contains("成功")) {
			QuestionsBean questionsBean = mAdapter.getBeans().get(
					currentPosition);
			if (TextUtils.isEmpty(currentSubject.getFavorites())) {
				questionsBean.setFavorites("123");
			} else {
				questionsBean.setFavorites(null);
			}
			currentSubject = questionsBean;
		}
		if (!TextUtils.isEmpty(currentSubject.getFavorites())) {
			ivCollect.setImageResource(R.mipmap.nav_collect_s);
		} else {
			ivCollect.setImageResource(R.mipmap.nav_collect_n);
		}

	}

	@Override
	public void showRandomsQuestion(MsgBean bean) {
		dismissProgressHud();
		// 获取到批改的结果 跳转到报告界面
		Exam2Bean exam2Bean = new Exam2Bean();
		exam2Bean.setCategoryId(mChapterBean.getId());
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("key_extra_1",
				(ArrayList<? extends Parcelable>) mAdapter.getBeans());
		bundle.putParcelable("key_extra_2", exam2Bean);
		bundle.putString("key_extra_3", formatTime);
		bundle.putString("key_extra_4", from_type);
		bundle.putString("max", "0");
		bundle.putString("key_extra_5", exam2Bean.getCategoryId());
		bundle.putInt("key_extra_9",examType);
		JumpUtils.jumpActivity(this, ReportActivity.class, bundle);
		finish();
	}

	@Override
	public void showRandoms(List<QuestionsBean> data) {
		dismissProgressBar();
		if (data != null && data.size() > 0) {
			currentSubject = data.get(0);
			for (QuestionsBean bean : data) {
				bean.setResolveExpand(1);
			}
			mAdapter.refresh(data, 0);
			tvOrder.setText("1/" + mAdapter.getItemCount());
			int single = 0, mutiple = 0;
			for (QuestionsBean bean : data) {
				if (bean.getQuestion_type_id().equals("1")) {// 单选
					single++;
				} else if (bean.getQuestion_type_id().equals("2")) {
					mutiple++;
				}
			}
			mCard100.setNumber(single, mutiple);
			mCard100.setData(data);
		} else {
			mAdapter.setData(null);
			showEmpty();
		}
	}

	// 错题向后翻页
	@Override
	public void showPageWrong(List<QuestionsBean> data) {
		dismissProgressHud();
		if (data == null || data.size() == 0) {
			ToastUtils.showToast(this, "已经是最后一道题!");
			return;
		}
		mAdapter.refresh(data, mAdapter.getItemCount());
	}

	// 收藏向后翻页
	@Override
	public void showPageFavorite(List<QuestionsBean> data) {
		dismissProgressHud();
		if (data == null || data.size() == 0) {
			ToastUtils.showToast(this, "已经是最后一道题了");
			return;
		}
		mAdapter.refresh(data, mAdapter.getItemCount());
	}

	@Override
	public void showPageNote(List<QuestionsBean> data) {
		dismissProgressHud();
		if (data == null || data.size() == 0) {
			ToastUtils.showToast(this, "已经是最后一道题了");
			return;
		}
		mAdapter.refresh(data, mAdapter.getItemCount());
	}

	@Override
	public void showCatnotesContinue(ContinuesBean mBean) {
		mContinuesBean = mBean;
		currentSubject = mBean.getQuestions().get(0);
		for (QuestionsBean bean : mBean.getQuestions()) {
			bean.setResolveExpand(0);
			bean.setAnswerExpand(0);
		}
		mAdapter.setData(mBean.getQuestions());
		dismissProgressBar();
	}

	// 获取用户收藏的列表
	@Override
	public void showCatfavoriteContinue(ContinuesBean mBean) {
		mContinuesBean = mBean;
		currentSubject = mBean.getQuestions().get(0);
		for (QuestionsBean bean : mBean.getQuestions()) {
			bean.setResolveExpand(0);
			bean.setAnswerExpand(0);
		}
		mAdapter.setData(mBean.getQuestions());
		if (TextUtils.isEmpty(currentSubject.getFavorites())) {
			ivCollect.setImageResource(R.mipmap.nav_collect_n);
		} else {
			ivCollect.setImageResource(R.mipmap.nav_collect_s);
		}
		dismissProgressBar();
	}

	@Override
	public void showWrongsContinue(ContinuesBean mBean) {
		mContinuesBean = mBean;
		currentSubject = mBean.getQuestions().get(0);
		mAdapter.setData(mBean.getQuestions());
		tvOrder.setText(currentPosition + 1 + "/" + mChapterBean.getTotal());
		if (TextUtils.isEmpty(currentSubject.getFavorites())) {
			ivCollect.setImageResource(R.mipmap.nav_collect_n);
		} else {
			ivCollect.setImageResource(R.mipmap.nav_collect_s);
		}
		dismissProgressBar();
	}

	// 向前向后翻页成功后的列表回调
	@Override
	public void showPages(List<QuestionsBean> datas, String mFlag) {
		dismissProgressHud();
		if (datas == null) {
			return;
		}
		List<QuestionsBean> beans = mAdapter.getBeans();
		if (mFlag.equals("pre")) {
			QuestionsBean start = beans.get(0);
			int order = start.getOrder() - 10;// 获取到序列
			for (int i = 0; i < datas.size(); i++) {
				QuestionsBean bean = datas.get(i);
				bean.setOrder(order + i);
				bean.setAnswerExpand(0);
				bean.setResolveExpand(0);
			}
			mAdapter.refresh(datas, 0);
			rvp.scrollToPosition(datas.size() - 1);
		} else {
			QuestionsBean end = beans.get(beans.size() - 1);
			int order = end.getOrder();
			for (int i = 0; i < datas.size(); i++) {
				datas.get(i).setOrder(order + 1 + i);
			}
			mAdapter.refresh(datas, mAdapter.getItemCount());
		}
	}

	@Override
	public void showContinues(ContinuesBean mBean) {
		mContinuesBean = mBean;
		String curr = mBean.getCurr();
		List<QuestionsBean> questions = mBean.getQuestions();
		int temCurr = 0;
		if (!TextUtils.isEmpty(curr)) {
			// 找到当前位置，找不到时定位到最后一题
			temCurr = questions.size();
			for (int i = 0; i < questions.size(); i++) {
				QuestionsBean bean = questions.get(i);
				if (bean.getId().equals(curr)) {
					temCurr = i;
					break;
				} else {
					bean.setResolveExpand(0);
					bean.setAnswerExpand(0);
				}
			}
		}
		if (temCurr + 1 < questions.size()) {
			currentPosition = temCurr;
			currentSubject = questions.get(currentPosition); // 当前题目
		} else {
			currentPosition = questions.size() - 1;
			currentSubject = questions.get(currentPosition);
		}
		mAdapter.setData(questions);
		rvp.scrollToPosition(currentPosition);
		int mCurrentIndex = Integer.parseInt(mChapterBean.getCurr());
		for (int i = 1; i <= questions.size(); i++) {
			int order = mCurrentIndex / 10 * 10 + i;
			questions.get(i - 1).setOrder(order);
		}
		if (TextUtils.isEmpty(currentSubject.getFavorites())) {
			ivCollect.setImageResource(R.mipmap.nav_collect_n);
		} else {
			ivCollect.setImageResource(R.mipmap.nav_collect_s);
		}
		dismissProgressBar();

	}

	/**
	 * Left empty; initData builds the presenter itself.
	 */
	@Override
	public void setPresenter(ChapterAnswerContact.Presenter mPresenter) {

	}

	@Override
	public void wxOnclick() {
		if (!WTKApp.getIwxapi().isWXAppInstalled()) {
			ToastUtils.showToast(this, "您尚未安装微信客户端");
			return;
		}
		// 分享给微信好友
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = "http://www.share-page.example/";// 分享
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = "哇题库"; // 标题"
		msg.description = "免费海量好题好卷";
		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.mipmap.ic_launcher);
		msg.thumbData = WXEntryActivity.bmpToByteArray(bmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = WXEntryActivity.buildTransaction("Req");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		WTKApp.getIwxapi().sendReq(req);
	}

	@Override
	public void pyqOnclick() {
		if (!WTKApp.getIwxapi().isWXAppInstalled()) {
			ToastUtils.showToast(this, "您尚未安装微信客户端");
			return;
		}
		// 支持微信朋友圈
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = "http://www.share-page.example/";// 分享微信朋友圈
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = "哇题库"; // 标题"
		msg.description = "免费海量好题好卷";
		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.mipmap.ic_launcher);
		msg.thumbData = WXEntryActivity.bmpToByteArray(bmp, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = WXEntryActivity.buildTransaction("Req");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		WTKApp.getIwxapi().sendReq(req);
	}

	@Override
	public void kjOnclick() {
	}

	@Override
	public void qqOnclick() {
	}

	// 子条目点击
	@Override
	public void onItemClick(int position) {

		if (position != 0) {
			position = position - 1;
		}
		rvp.scrollToPosition(position);
		currentPosition = position;
		mCard100.dismiss();
	}

	@Override
	public void backReport() {
		mCard100.dismiss();
		finish();
	}

	@Override
	public void onClickCard() {
		if (mCard100 != null) {
			mCard100.updateData();
		}
	}

	@Override
	public void singleNext() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				rvp.smoothScrollToPosition(currentPosition+1);
			}
		}, 200);

	}

	@Override
	public void uploadAnswer(QuestionsBean bean) {
		String useranswer = "";
		String isRight = "0";
		// 正确率 上传 正确答案 错误答案 选择题答案
		// 如果是章节练习 和 错题 笔记 收藏的时候上报
		if (!TextUtils.isEmpty(bean.getUseranswer())) {
			useranswer = bean.getUseranswer();
			isRight = bean.getUseranswer().equals(bean.getAnswer()) ? "1" : "0"; // 对错情况单选选择
		}
		if (from_type.equals(from_type_chapter)) {
			mPresenter.postAnswer(useranswer, isRight, bean.getQuestion_type_id(),
					mContinuesBean.getPractice_record_id(), mContinuesBean.getChapter_id(), bean.getId());
		} else if (from_type.equals(from_type_chapter_user)) {
			if (userSubjectsType == user_wrong && bean.getUseranswer().equals(bean.getAnswer())) {
				// 我的错题
				mPresenter.wrongAnswer(bean.getId(), "1");
				return;
			}
		}
	}

	@Override
	public void handInOnclick() {
		if (from_type.equals(from_type_random)) {
			showProgressHud();
			List<AnswerExamBean> datas = new ArrayList<>();
			for (int i = 0; i < mAdapter.getBeans().size(); i++) {
				QuestionsBean bean = mAdapter.getBeans().get(i);
				AnswerExamBean itemBean = new AnswerExamBean();
				itemBean.setQuestion_id(bean.getId());
				if (!TextUtils.isEmpty(bean.getUseranswer())) {
					itemBean.setAnswer(bean.getUseranswer());
				} else {
					itemBean.setAnswer("");
				}
				itemBean.setVague(bean.getVague());
				boolean isRight = false;
				if (!TextUtils.isEmpty(bean.getAnswer()) && !TextUtils.isEmpty(bean.getUseranswer())) {
					isRight = bean.getUseranswer().equals(bean.getAnswer());
				}
				itemBean.setJudgment(isRight + "");
				if ("1".equals(bean.getQuestion_type_id())) {
				} else if ("2".equals(bean.getQuestion_type_id())) {
					if (isRight) {
					} else {
						if (!TextUtils.isEmpty(bean.getUseranswer())
								&& bean.getAnswer().contains(bean.getUseranswer())) {
							int length = bean.getUseranswer().split(",").length;
						}
					}
				}
				datas.add(itemBean);
			}
			Gson gson = new Gson();
			String s = gson.toJson(datas);
			mPresenter.randomsQuestion(s);
		} else {
			// 显示交卷
			new iOSDialogBuilder(this).setTitle(getString(R.string.dialog_title))
					.setSubtitle("确定交卷吗？").setBoldPositiveLabel(true)

					.setCancelable(false)
					.setPositiveListener(getString(R.string.dialog_ok), // 确定
							new iOSDialogClickListener() {
								@Override
								public void onClick(@NonNull iOSDialog dialog) {
									mHandler.sendEmptyMessage(1);
									showProgressHud();
									// 跳转到report界面
									List<AnswerExamBean> datas = new ArrayList<>();
									double score = 0;
									for (int i = 0; i < mAdapter.getBeans().size(); i++) {
										QuestionsBean bean = mAdapter.getBeans().get(i);
										AnswerExamBean itemBean = new AnswerExamBean();
										itemBean.setQuestion_id(bean.getId());
										if (!TextUtils.isEmpty(bean.getUseranswer())) {
											itemBean.setAnswer(bean.getUseranswer());
										} else {
											itemBean.setAnswer("");
										}
										itemBean.setVague(bean.getVague());
										boolean isRight = false;
										if (!TextUtils.isEmpty(bean.getAnswer()) && !TextUtils.isEmpty(bean.getUseranswer())) {
											isRight = bean.getUseranswer().equals(bean.getAnswer());
										}
										itemBean.setJudgment(isRight + "");
										// 单选答对得1分，多选答对得2分，少选每项得0.5分
										if ("1".equals(bean.getQuestion_type_id())) {
											if (isRight) {
												++score;
											}
										} else if ("2".equals(bean.getQuestion_type_id())) {
											if (isRight) {
												score += 2;
											} else {
												if (!TextUtils.isEmpty(bean.getUseranswer())
														&& Arrays.asList(bean.getAnswer().split(",")).containsAll(Arrays.asList(bean.getUseranswer().split(",")))) {
													int length = bean.getUseranswer().split(",").length;
													score += 0.5 * length;
												}
											}
										}
										datas.add(itemBean);
									}
									Gson gson = new Gson();
									String s = gson.toJson(datas);
									// Flag "1" marks a completed hand-in, with the score as text;
									// showAnswerExam receives the reply.
									mPresenter.answerExam(mContinuesExamBean.getExam_record_id(),
											currentExamTime + "", "1", s, score + "");
									mCard100.dismiss();
									dialog.dismiss();

								}
							})
					.setNegativeListener(getString(R.string.dialog_dismiss), // 取消
							new iOSDialogClickListener() {
								@Override
								public void onClick(@NonNull iOSDialog dialog) {
									dialog.dismiss();
								}
							}).build().show();
		}
	}

	@Override
	public void toLogin() {
		JumpUtils.jumpActivity(this, LoginActivity.class);
	}

	@Override
	public Context getContext() {
		return this;
	}
}
