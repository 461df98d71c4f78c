/*
 * Shows a course's lecture handouts and manages their downloads. The subject list comes from a
 * copy of the host activity's detail bean, and the selected subject's first class id drives a
 * server request for a two-level handout tree, which is checked against the local cache and saved
 * before display. A directory switcher chooses which top-level group's children the list adapter
 * shows. Each handout item's state is set to 1 when a download starts, 2 on completion and 0 on
 * failure or a missing file, and the local lecture table mirrors it. Selection positions and the
 * detail bean are saved to and restored from instance state.
 */
package com.ralrovio.business.course.subject.aliyunplayer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralrovio.R;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.base.BaseViewStubFragment;
import com.ralrovio.business.course.subject.aliyunplayer.adapter.CourseSelectionProjectAdapter;
import com.ralrovio.business.course.subject.aliyunplayer.mode.AliyunPlayerMode;
import com.ralrovio.business.down.select.CacheHandoutAdapter;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.UserBean;
import com.ralrovio.data.bean.course.LectureNote;
import com.ralrovio.data.common.Constant;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.greendao.dao.HandoutBeanDBDaoOpe;
import com.ralrovio.greendao.dao.LectureDaoOpe;
import com.ralrovio.polyvsdk.PolyvUserClient;
import com.ralrovio.util.ConstantConfig;
import com.ralrovio.util.FileUtils;
import com.ralrovio.util.ShareUtils;
import com.ralrovio.util.SharedPrefsUtils;
import com.ralrovio.util.ToastUtils;
import com.ralrovio.widgets.SwitchDirectoryView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class FrgHandout extends BaseViewStubFragment {
    public static FrgHandout newInstance() {
        return new FrgHandout();
    }

    /**
     * Index of the top-level group in levelList1 whose children the list shows; initData resets it
     * to 0 on every load.
     */
    private int lv1_pos = 0;
    /**
     * Index into sgDetailBean.getLists() and selectAdapter's data; that entry's subject_info holds
     * the selection flag and the purchase flag.
     */
    private int subject_pos = 0;
    /**
     * Id of the selected subject's first child class, sent with every handout request; it keeps
     * its previous value when the subject has no children.
     */
    private int class_id = 0;
    private RecyclerView rv;
    private CacheHandoutAdapter mAdapter;
    private CourseDetailsActivity mActivity;
    private RecyclerView rvProject;
    public CourseSelectionProjectAdapter selectAdapter;
    private SwitchDirectoryView2 switch_directory_view;
    private LectureDaoOpe lectureDaoOpe;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is CourseDetailsActivity, whose
        // sgDetailBean, stage_goods_id and progress bar this fragment uses.
        mActivity = (CourseDetailsActivity) context;
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.frg_handout;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View inflatedView, Bundle savedInstanceState) {
        // Order matters: initView needs the views bound here, and setData needs the adapters that
        // initView creates.
        bindView(inflatedView);
        initView();
        setData();
    }

    private void initView() {
        lectureDaoOpe = new LectureDaoOpe();

        /**
         * 导航选择
         */
        switch_directory_view.setOnBtnClickListener((lv1_pos, list) -> {
            // Tapping the group already shown does nothing, so the list is not rebuilt for no
            // change.
            if (this.lv1_pos == lv1_pos) {
                return;
            }
            this.lv1_pos = lv1_pos;
            switch_directory_view.setLv1_pos(lv1_pos);
            // Only the local switch happens here; the handout tree stays the one already loaded
            // and no request is made.
            switch_directory_view.setTitle(list.get(this.lv1_pos).getName());
            //切换父目录
            mAdapter.setNewData(list.get(this.lv1_pos).getChildren());
        });

        /**
         * 项目选择
         */
        selectAdapter = new CourseSelectionProjectAdapter(null);
        selectAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvProject.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvProject.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == subject_pos) return;
            // Clears the old subject's flag before setting the new one, so exactly one subject
            // stays marked as selected.
            selectAdapter.getData().get(subject_pos).getSubject_info().setSelect(false);
            selectAdapter.getData().get(position).getSubject_info().setSelect(true);
            subject_pos = position;
            selectAdapter.notifyDataSetChanged();
            // A subject with no child classes leaves class_id unchanged, so the reload below asks
            // again for the previous class.
            if (null != selectAdapter.getData().get(subject_pos).getChild() && selectAdapter.getData().get(subject_pos).getChild().size() > 0) {
                class_id = selectAdapter.getData().get(subject_pos).getChild().get(0).getId();
            }
            // Reloads handouts for the new class, which also returns the switcher to the first
            // group.
            initData();
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CacheHandoutAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setCourseDetails(true);
        rv.setAdapter(mAdapter);
        // Shown by the adapter whenever its data is set to null, as on a failed or empty load.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_content, null);
        mAdapter.setEmptyView(emptyView);

        // groupPos indexes the rows of the currently shown group, and childPos indexes that row's
        // handout items.
        mAdapter.setOnItemClickListener2((view, adapter, groupPos, childPos) -> {
            switch (view.getId()) {
                case R.id.tv_xia_zai:
                    // getSubjectPosIsBuy returns 1 only for a purchased subject; any other value
                    // blocks the download.
                    if (getSubjectPosIsBuy() != 1) {
                        ToastUtils.showToast(getContext(), "请购买课程后下载");
                        return;
                    }
                    // Only items in state 0 start a download, so repeated taps during a download
                    // (state 1) or after it (state 2) start nothing.
                    if (mAdapter.getData().get(groupPos).getChildren().get(childPos).getState() == 0) {
                        createDownloadTask(mAdapter.getData().get(groupPos).getChildren().get(childPos));
                    }
                    break;
                case R.id.tv_da_yin:
                    try {
                        File file = new File(mAdapter.getData().get(groupPos).getChildren().get(childPos).getFilePath());
                        if (file.exists()) {
                            ShareUtils.sharePdfWX(getActivity(), file.getPath());
                        } else {
                            ToastUtils.showToast(getActivity(), "本地文件不存在，请重新下载");
                            // A missing file resets the item to state 0 so it can be downloaded
                            // again, refreshes its row and removes its lecture record by id.
                            mAdapter.getData().get(groupPos).getChildren().get(childPos).setState(0);
                            mAdapter.notifyItemChanged(groupPos);
                            lectureDaoOpe.deleteData(getActivity(), mAdapter.getData().get(groupPos).getChildren().get(childPos).getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                    break;
                case R.id.tv_cha_kan:
                    try {
                        File file = new File(mAdapter.getData().get(groupPos).getChildren().get(childPos).getFilePath());
                        if (file.exists()) {
                            // Opens the PDF in an external app; an ActivityNotFoundException means
                            // no installed app handles the intent.
                            Intent intent = FileUtils.getPdfFileIntent(getActivity(), file.getPath());
                            getActivity().startActivity(intent);
                        } else {
                            ToastUtils.showToast(getActivity(), "本地文件不存在，请重新下载");
                            mAdapter.getData().get(groupPos).getChildren().get(childPos).setState(0);
                            mAdapter.notifyItemChanged(groupPos);
                            lectureDaoOpe.deleteData(getActivity(), mAdapter.getData().get(groupPos).getChildren().get(childPos).getId());
                        }
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast(getActivity(), "未找到可打开讲义的程序");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                    break;
            }
        });
    }

    private void setData() {
        // Serialising and parsing again gives this fragment its own object tree, so selection
        // flags set here do not change the activity's bean. A null activity bean parses back to
        // null and shows the empty state.
        String jsonString = new Gson().toJson(mActivity.sgDetailBean);
        sgDetailBean = new Gson().fromJson(jsonString, SGDetailBean.class);
        if (sgDetailBean == null) {
            showEmpty();
            return;
        }

        switch_directory_view.setButtonText(ConstantConfig.switchDirectoryName);
        selectAdapter.setNewData(sgDetailBean.getLists());
        // Assumes getLists() holds an entry at subject_pos; its first child class, if any, becomes
        // the class to load.
        if (null != sgDetailBean.getLists().get(subject_pos).getChild() && !sgDetailBean.getLists().get(subject_pos).getChild().isEmpty()) {
            class_id = sgDetailBean.getLists().get(subject_pos).getChild().get(0).getId();
        }
        sgDetailBean.getLists().get(subject_pos).getSubject_info().setSelect(true);
        initData();
    }

    /**
     * Clears the list, resets the switcher to the first group and shows the progress bar before
     * requesting the selected class's handouts for this stage goods id.
     */
    private void initData() {
        // Every load starts on the first top-level group and replaces any earlier lv1_pos.
        lv1_pos = 0;
        switch_directory_view.reset();
        mAdapter.setNewData(null);
        mActivity.showProgressBar();
        AppClient.getInstance().getHttpService().classDocumentLists(class_id, mActivity.stage_goods_id)
                .map(entry -> {
                    // A response with no data passes through unchanged, and onSuccess then clears
                    // the list.
                    if (entry.getData() == null) return entry;
                    //比较缓存中是否存在
                    entry.getData().setLists(mAdapter.cacheCompare(AliyunPlayerMode.convertData(entry.getData().getLists())));
                    //缓存
                    HandoutBeanDBDaoOpe.insertData(getActivity(), mActivity.stage_goods_id, class_id, entry.getData());
                    return entry;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsSubsetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request in the inherited compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry<GoodsSubsetBean> baseEntry) {
                        mActivity.dismissProgressBar();
                        if (baseEntry.getData() != null && baseEntry.getData().getLists() != null && baseEntry.getData().getLists().size() != 0) {
                            List<GoodsSubsetBean.ChildrenBean> levelList = baseEntry.getData().getLists();
                            // Keeps the full tree so notifyData can find items from any group
                            // after later download callbacks.
                            levelList1 = levelList;
                            mAdapter.setNewData(levelList.get(lv1_pos).getChildren());
                            switch_directory_view.setLv1_pos(lv1_pos);
                            switch_directory_view.setTitle(levelList.get(lv1_pos).getName());
                            switch_directory_view.setList(levelList);
                            // The switcher is shown only when the first group has a non-empty
                            // name; unnamed groups hide it.
                            switch_directory_view.setVisibility(levelList != null && levelList.size() > 0 && !TextUtils.isEmpty(levelList.get(0).getName()) ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.setNewData(null);
                        }
                    }

                    @Override
                    protected void onErrorException(int errorCode, String message) {
                        // On failure the progress bar closes, the message is shown and the list
                        // falls back to the empty view.
                        mActivity.dismissProgressBar();
                        ToastUtils.showToast(getActivity(), message);
                        mAdapter.setNewData(null);
                    }

                });
    }

    /**
     * Reports a handout download to the server with its id, URL, the stage goods id and a fixed 1;
     * both the result and any error are ignored.
     */
    private void ddRecord(int doc_id, String doc_file) {
        AppClient.getInstance().getHttpService().ddRecord(doc_id, doc_file, mActivity.stage_goods_id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntry baseEntry) {

                    }

                    @Override
                    protected void onErrorException(int errorCode, String message) {

                    }
                });
    }

    /**
     * 下载讲义
     */
    private void createDownloadTask(final GoodsSubsetBean.ChildrenBean bean) {
        // Without a URL nothing is recorded, saved or downloaded.
        if (TextUtils.isEmpty(bean.getD_url())) {
            ToastUtils.showToast(getActivity(), "地址不存在!");
            return;
        }

        // The download is reported before it starts, whatever its outcome.
        ddRecord(bean.getId(), bean.getD_url());

        String url = bean.getD_url();
        // Local name is item name, an underscore, then the URL's last path segment. Example: name
        // "Ch1" and URL ".../docs/a.pdf" give DEFAULT_DOWNLOAD_LECTURE_FILE + "/Ch1_a.pdf". A URL
        // with no slash gives index -1 + 1 = 0, so the whole URL is used.
        final String filePath = PolyvUserClient.DEFAULT_DOWNLOAD_LECTURE_FILE + "/" + bean.getName() + "_" + url.substring(url.lastIndexOf("/") + 1);
        String lecture_file_url;
        try {
            lecture_file_url = URLEncoder.encode(url, "utf-8");
            lecture_file_url = lecture_file_url.replaceAll("\\+", "%20");
            lecture_file_url = lecture_file_url.replaceAll("%3A", ":");
            lecture_file_url = lecture_file_url.replaceAll("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            lecture_file_url = url;
        }

        String jsonString = SharedPrefsUtils.getStringPreference(getActivity(), Constant.loginUser);
        // The logged-in user comes from shared preferences as JSON; a missing user or phone stores
        // an empty phone string.
        UserBean userBean = new Gson().fromJson(jsonString, UserBean.class);

        // Saves the lecture row in state 0 before the download, keyed by the handout id as both
        // uuid and id, with the target file path.
        LectureNote lectureNote = new LectureNote();
        lectureNote.setUuid((long) bean.getId());
        lectureNote.setId(bean.getId());
        lectureNote.setName(bean.getName());
        lectureNote.setPhone(userBean == null || userBean.getPhone() == null ? "" : userBean.getPhone());
        lectureNote.setFile(bean.getD_url());
        lectureNote.setFilePath(filePath);
        lectureNote.setState(0);
        lectureDaoOpe.insertData(getActivity(), lectureNote);

        // State 1 marks the item as downloading, which the click handler checks to ignore further
        // download taps.
        bean.setState(1);
        notifyData(bean);

        // setPath with false treats filePath as the full file path rather than a directory.
        // Progress callbacks are limited to 300 and spaced at least 1000 ms apart.
        FileDownloader.getImpl().create(lecture_file_url).setPath(filePath, false)
                .setCallbackProgressTimes(300)
                .setCallbackProgressMinInterval(1000)
                .setMinIntervalUpdateSpeed(1000)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // Storing filePath on the item lets the view and share actions find the
                        // file; the database row is updated by URL, not by id.
                        bean.setState(2);
                        bean.setFilePath(filePath);
                        notifyData(bean);
                        lectureDaoOpe.updateDataState(getActivity(), bean.getD_url(), 2);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        ToastUtils.showToast(getActivity(), "下载失败" + e.getMessage());
                        // A failed download returns the item and its database row to state 0 so it
                        // can be tried again.
                        bean.setState(0);
                        notifyData(bean);
                        lectureDaoOpe.updateDataState(getActivity(), bean.getD_url(), 0);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }
                }).start();
    }

    /**
     * 刷新指定的讲义数据
     */
    private void notifyData(final GoodsSubsetBean.ChildrenBean bean) {
        // Does nothing before the first successful load. It searches three levels (groups, their
        // rows, the rows' handout items) for the item's id, copies its state, and refreshes row j
        // only when group i is the one shown.
        if (levelList1 == null) return;

        for (int i = 0; i < levelList1.size(); i++) {
            for (int j = 0; j < levelList1.get(i).getChildren().size(); j++) {
                for (GoodsSubsetBean.ChildrenBean levelTwo : levelList1.get(i).getChildren().get(j).getChildren()) {
                    if (levelTwo.getId() == bean.getId()) {
                        levelTwo.setState(bean.getState());
                        //更新选中的二级目录
                        if (i == lv1_pos) {
                            mAdapter.notifyItemChanged(j);
                        }
                        // Stops at the first match, so only one item per id is updated.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Full handout tree from the last successful load; null until then.
     */
    private List<GoodsSubsetBean.ChildrenBean> levelList1;

    /**
     * 获取当前的课程是否已购买
     *
     * @return 1：已购买 2：未购买
     */
    public int getSubjectPosIsBuy() {
        // Returns 2 (not purchased) when the activity or bean is missing; otherwise the selected
        // subject's purchase flag.
        if (null != mActivity && null != sgDetailBean) {
            return sgDetailBean.getLists().get(subject_pos).getSubject_info().getIs_buy();
        }
        return 2;
    }

    private SGDetailBean sgDetailBean;

    @Override
    public void onDestroy() {
        if (null != switch_directory_view) {
            // Releases the switcher's own resources before the fragment is destroyed.
            switch_directory_view.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selection and the detail bean as JSON so they can be rebuilt after the
        // fragment is recreated.
        outState.putInt("class_id", class_id);
        outState.putInt("subject_pos", subject_pos);
        outState.putInt("lv1_pos", lv1_pos);

        if (null != sgDetailBean) {
            outState.putString("sgDetailBean", new Gson().toJson(sgDetailBean));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            class_id = savedInstanceState.getInt("class_id");
            subject_pos = savedInstanceState.getInt("subject_pos");
            lv1_pos = savedInstanceState.getInt("lv1_pos");
            String midSgDetailBean = savedInstanceState.getString("sgDetailBean");
            // The saved bean replaces the current one only when a non-empty string parses to a
            // non-null object.
            if (!TextUtils.isEmpty(midSgDetailBean)) {
                SGDetailBean sgDetailBean = new Gson().fromJson(midSgDetailBean, SGDetailBean.class);
                if (null != sgDetailBean) {
                    this.sgDetailBean = sgDetailBean;
                }
            }
        }
    }

    private void bindView(View inflatedView) {
        // Looks up the two lists and the directory switcher from the stub's inflated layout.
        rv = (RecyclerView) inflatedView.findViewById(R.id.rv);
        rvProject = (RecyclerView) inflatedView.findViewById(R.id.rv_project);
        switch_directory_view = (SwitchDirectoryView2) inflatedView.findViewById(R.id.switch_directory_view);
    }
}
