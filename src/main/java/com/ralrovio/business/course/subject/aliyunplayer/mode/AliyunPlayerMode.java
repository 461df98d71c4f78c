/*
 * Loads course data for a video player screen, reshapes it, and reports it to a listener. sgDetail
 * and goodsSubset each concat a local source with a network request. The local source, when it has
 * data, emits without completing, so the remote request is never subscribed. Results come back on
 * the main thread. setPosition and convertData work on a three-level ChildrenBean tree.
 * saveWatchRecord turns playback timestamps into watched segments and posts them, and
 * uploadNoteImg compresses an image, uploads it and adds it as a note. All subscriptions except
 * the one in saveWatchRecord go into the caller's CompositeDisposable, which onDestroyed clears.
 */
package com.ralrovio.business.course.subject.aliyunplayer.mode;

import android.content.Context;
import android.text.TextUtils;

import com.ralrovio.WTKApp;
import com.ralrovio.alivcplayer.util.database.DatabaseManager;
import com.ralrovio.base.BaseEntry;
import com.ralrovio.base.BaseObserver;
import com.ralrovio.data.bean.AddNoteBean;
import com.ralrovio.data.bean.GoodsSubsetBean;
import com.ralrovio.data.bean.GoodsSubsetBean.ChildrenBean;
import com.ralrovio.data.bean.RecordTimeBean;
import com.ralrovio.data.bean.SGDetailBean;
import com.ralrovio.data.bean.UploadNoteImgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.greendao.dao.GoodsSubsetDBDaoOpe;
import com.ralrovio.util.LoginUtil;
import com.ralrovio.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * Holds a context for toasts and database queries, a disposable container owned by the caller, and
 * a listener that onDestroyed can set to null; for that reason each callback checks the listener
 * first.
 */
public class AliyunPlayerMode {
	private Context mContext;
	private CompositeDisposable compositeDisposable;
	private IAliyunPlayerModeListener listener;

	public AliyunPlayerMode(Context context, CompositeDisposable compositeDisposable, IAliyunPlayerModeListener listener) {
		this.mContext = context;
		this.compositeDisposable = compositeDisposable;
		this.listener = listener;
	}

	/**
	 * Picks the subject and child to open. A class_id of -1 selects the subject whose subject_info
	 * has is_last 1; any other value selects the subject whose first child has that id.
	 * subject_pos is kept when nothing matches.
	 */
	@SuppressWarnings("ConstantConditions")
	public void sgDetail(final SGDetailBean detailBean, final int id, final int class_id, final int subject_pos) {
		if(listener!= null) listener.showProgressBar();
		//查询缓存
		Observable<BaseEntry<SGDetailBean>> localTask = Observable.create(emitter -> {
			// A non-null detailBean is wrapped like a server reply with code 1 and emitted without
			// onComplete, so concat never calls sgDetail(id). A null detailBean completes at once
			// and the server is asked instead.
			if (detailBean != null) {
				BaseEntry<SGDetailBean> localEntry = new BaseEntry<>();
				localEntry.setCode(1);
				localEntry.setData(detailBean);
				emitter.onNext(localEntry);
			} else {
				emitter.onComplete();
			}
		});
		//在线请求
		Observable<BaseEntry<SGDetailBean>> remoteTask = AppClient.getInstance().getHttpService().sgDetail(id);
		//串联任务
		Observable.concat(localTask, remoteTask)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<SGDetailBean>() {
					@Override
					public void onSubscribe(Disposable disposable) {
						compositeDisposable.add(disposable);
					}

					@SuppressWarnings("ConstantConditions")
					@Override
					protected void onSuccess(BaseEntry<SGDetailBean> sgDetailBeanBaseEntry) {
						if(listener!= null) listener.dismissProgressBar();
						// Mutable copies are needed because the parameters are final for capture
						// by the lambdas.
						int pos_subject = subject_pos, pos_class = class_id;
						if (sgDetailBeanBaseEntry.getData() == null) {
							if(listener!= null){
								listener.showEmpty();
								// With no data the callback still fires, passing null and the
								// positions unchanged, so the listener must accept a null bean.
								listener.sgDetailCallback(sgDetailBeanBaseEntry.getData(), pos_class, pos_subject);
							}
							return;
						} else if (sgDetailBeanBaseEntry.getData().getLists().isEmpty()) {
							// With no subject there is nothing to open, so only the empty view shows.
							if(listener!= null) listener.showEmpty();
							return;
						} else {
							if(listener!= null) listener.dismissEmpty();
						}
						// Each visited subject must have at least one child, or get(0) throws. For
						// example, class_id -1 with is_last 1 on the third subject gives
						// pos_subject 2 and pos_class the id of its first child. A class_id of 57
						// gives the index of the first subject whose first child id is 57.
						for (int i = 0; i < sgDetailBeanBaseEntry.getData().getLists().size(); i++) {
							if (pos_class == -1) {
								if (sgDetailBeanBaseEntry.getData().getLists().get(i).getSubject_info().getIs_last() == 1) {
									pos_class = sgDetailBeanBaseEntry.getData().getLists().get(i).getChild().get(0).getId();
									pos_subject = i;
									break;
								}
							} else {
								if (pos_class == sgDetailBeanBaseEntry.getData().getLists().get(i).getChild().get(0).getId()) {
									pos_subject = i;
									break;
								}
							}
						}
						// If nothing had is_last, fall back to the first subject's first child
						// while pos_subject keeps the passed value.
						if (pos_class == -1) {
							pos_class = sgDetailBeanBaseEntry.getData().getLists().get(0).getChild().get(0).getId();
						}
						if(listener!= null) listener.sgDetailCallback(sgDetailBeanBaseEntry.getData(), pos_class, pos_subject);
					}

					@Override
					protected void onErrorException(int errorCode, String errorMsg) {
						if (listener != null){
							listener.dismissProgressBar();
							listener.showEmpty();
						}
						ToastUtils.showToast(mContext, errorMsg);
					}
				});
	}

	//获取科目集合
	@SuppressWarnings("ConstantConditions")
	public void goodsSubset(final boolean needLocal, final int stage_goods_id, final int class_id) {
		// needLocal chooses the source. When it is true, the database list for stage_goods_id and
		// class_id is emitted and the server is not contacted. When it is false, the local source
		// completes empty and the reshaped server list is delivered.
		if(listener!= null) listener.showProgressBar();
		//查询缓存
		Observable<List<GoodsSubsetBean.ChildrenBean>> localTask = Observable.create(emitter -> {
			if (needLocal) {
				//查询列表
				List<GoodsSubsetBean.ChildrenBean> children = GoodsSubsetDBDaoOpe.queryByIdList(mContext, stage_goods_id, class_id);
				emitter.onNext(children);
				return;
			}
			emitter.onComplete();
		});


		//在线请求
		Observable<List<GoodsSubsetBean.ChildrenBean>> remoteTask = AppClient.getInstance()
				.getHttpService()
				.goodsSubset(class_id, stage_goods_id)
				.map(map -> {
					// convertData adds wrapper levels so data_type 1 leaves end up at the third
					// level, where setPosition looks for them.
					map.getData().setLists(convertData(map.getData().getLists()));
					return map.getData().getLists();
				});
		//串联任务
		Observable.concat(localTask, remoteTask)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<List<GoodsSubsetBean.ChildrenBean>>() {
					@Override
					public void onSubscribe(Disposable disposable) {
						compositeDisposable.add(disposable);
					}

					@SuppressWarnings("ConstantConditions")
					@Override
					public void onNext(List<GoodsSubsetBean.ChildrenBean> childrenBeanList) {
						if(listener!= null){
							listener.dismissProgressBar();
							listener.goodsSubsetCallback(childrenBeanList);
						}
					}

					@Override
					public void onError(Throwable e) {
						if (listener !=null){
							listener.dismissProgressBar();
							listener.goodsSubsetCallback(null);
						}
						ToastUtils.showToast(mContext, e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * 定位观看位置
	 *
	 * @param set_id
	 * @param set_last_second
	 */
	public Map<String, Object> setPosition(List<GoodsSubsetBean.ChildrenBean> listData, int set_id, int set_last_second) {
		//判断上次是否有观看过
		int lv1_pos = 0;
		int lv2_pos = 0;
		int lv3_pos = 0;
		// The three indexes stay 0 when nothing matches, so isHaveLast is what tells "no match"
		// apart from "first item".
		boolean isHaveLast = false;
		// break leaves only the innermost loop, so the outer loops keep going and a later match
		// overwrites the indexes. For example, in [[[a,b]],[[c],[d,e]]] with set_id equal to e's
		// id, the result is 1, 1, 1. With set_id 0, the item with is_last 1 is matched and marked
		// continue.
		for (int i = 0; i < listData.size(); i++) {
			for (int j = 0; j < listData.get(i).getChildren().size(); j++) {
				for (int k = 0; k < listData.get(i).getChildren().get(j).getChildren().size(); k++) {
					if (set_id != 0) {
						if (listData.get(i).getChildren().get(j).getChildren().get(k).getId() == set_id) {
							lv1_pos = i;
							lv2_pos = j;
							lv3_pos = k;
							isHaveLast = true;
							// A set_last_second of 0 leaves the item's stored last_second
							// unchanged.
							if (set_last_second != 0)
								listData.get(i).getChildren().get(j).getChildren().get(k).setLast_second(set_last_second);
							break;
						}
					} else {
						if (listData.get(i).getChildren().get(j).getChildren().get(k).getIs_last() == 1) {
							listData.get(i).getChildren().get(j).getChildren().get(k).setContinue(true);
							lv1_pos = i;
							lv2_pos = j;
							lv3_pos = k;
							isHaveLast = true;
							break;
						}
					}
				}
			}
		}
		// Values are boxed Boolean and Integer, read back by the key names.
		Map<String, Object> positionMap = new HashMap<>();
		positionMap.put("isHaveLast", isHaveLast);
		positionMap.put("lv1_pos", lv1_pos);
		positionMap.put("lv2_pos", lv2_pos);
		positionMap.put("lv3_pos", lv3_pos);
		return positionMap;
	}

	//数据转换
	@SuppressWarnings("ConstantConditions")
	public static List<GoodsSubsetBean.ChildrenBean> convertData(List<GoodsSubsetBean.ChildrenBean> beanLists) {
		// Only the first element's data_type decides the shape. Example: top-level [x,y] of type 1
		// becomes one type 2 node holding one type 2 node whose children are [x,y], so x sits at
		// [0][0][0]. An empty list is returned unchanged.
		if (beanLists.size() == 0) {
			return beanLists;
		} else if (beanLists.get(0).getData_type() == 1) {
			GoodsSubsetBean.ChildrenBean childrenBeanSub2 = new GoodsSubsetBean.ChildrenBean();
			childrenBeanSub2.setData_type(2);
			childrenBeanSub2.setChildren(beanLists);

			List<GoodsSubsetBean.ChildrenBean> listTemps = new ArrayList<>();
			listTemps.add(childrenBeanSub2);

			GoodsSubsetBean.ChildrenBean childrenBeanSub1 = new GoodsSubsetBean.ChildrenBean();
			childrenBeanSub1.setData_type(2);
			childrenBeanSub1.setChildren(listTemps);

			beanLists = new ArrayList<>();
			beanLists.add(childrenBeanSub1);
		} else {
			// Otherwise each top-level item whose first child has data_type 1 gets one type 2
			// wrapper. The wrapper takes over the children and copies the item's is_last. Items
			// already three deep are left alone.
			for (int i = 0; i < beanLists.size(); i++) {
				if (beanLists.get(i).getChildren() != null
						&& beanLists.get(i).getChildren().size() > 0
						&& beanLists.get(i).getChildren().get(0).getData_type() == 1) {
					GoodsSubsetBean.ChildrenBean childrenBean2 = new GoodsSubsetBean.ChildrenBean();
					childrenBean2.setChildren(beanLists.get(i).getChildren());
					childrenBean2.setData_type(2);
					childrenBean2.setIs_last(beanLists.get(i).getIs_last());
					// Arrays.asList returns a fixed-size list, so later code cannot add to or
					// remove from these children.
					beanLists.get(i).setChildren(Arrays.asList(childrenBean2));
				}
			}
		}
		return beanLists;
	}

	//处理时间戳数据,保存观看时间
	/**
	 * @param bean           对象
	 * @param timestampList  时间戳集合
	 * @param currentRate    当前速率
	 * @param currentSecond  当前视频秒
	 * @param stage_goods_id 阶段商品ID
	 */
	public void saveWatchRecord(ChildrenBean bean, List<Long> timestampList, float currentRate, long currentSecond, int stage_goods_id) {
		// timestampList must not be null. Its values are milliseconds, as the divisions by 1000
		// show.
		if (bean == null || !LoginUtil.isLogin() || timestampList.size() <= 0) return;
		//记录时间标签
		long start = -1, end = -1;
		boolean isWatcher = false;
		ArrayList<RecordTimeBean> recordTimeBeans = new ArrayList<>();
		//遍历
		for (Long timestamp : timestampList) {
			if (end == -1) end = timestamp;
			if (start == -1) {
				start = timestamp;
				isWatcher = false;
			} else {
				isWatcher = true;
			}
			//间隔超过规定范围
			if (Math.abs(timestamp - end) > 1500) {
				if (isWatcher) {
					//当end大于start才有记录
					if (end > start) {
						//时间记录,结束时间
						recordTimeBeans.add(new RecordTimeBean(start / 1000, end / 1000));
						//重置开始时间,继续
						start = timestamp;
					} else {
						// When end is not after start, the segment is dropped and a new one begins
						// at this stamp.
						start = timestamp;
					}
				}
			}
			end = timestamp;
		}
		// Example: 1000, 2000, 3000, 10000, 11000, 12000 gives segments (1,3) and (10,12). That is
		// 4 seconds, or 2 at rate 1.5.
		long lastStamp = timestampList.get(timestampList.size() - 1);
		// The segment still open at the end is closed at the last stamp.
		if (lastStamp > start && start != -1) {
			recordTimeBeans.add(new RecordTimeBean(start / 1000, lastStamp / 1000));
		}
		// Joins the segments' toString values with ", " by stripping the list brackets, so the
		// payload format depends on RecordTimeBean.toString.
		String watchData = recordTimeBeans.toString().replace("[", "").replace("]", "");
		// The caller's list is emptied here, so the next call counts only new stamps.
		timestampList.clear();
		//处理一个视频播放多个时间标签的情况, 累计计算实际观看时间
		long watch_time = 0;
		for (RecordTimeBean watchRecord : recordTimeBeans) {
			watch_time += (watchRecord.getTimeEnd() - watchRecord.getTimeStart());
		}
		// The cast truncates. For example, 1 second at rate 2 gives 0, and then nothing is saved
		// or sent.
		watch_time = (long) (watch_time / currentRate);
		if (TextUtils.isEmpty(watchData) || watch_time == 0) return;
		// The local record stores the position in whole seconds before the server call.
		DatabaseManager.getInstance().updateWatchByVid(bean.getVid(), (int) (currentSecond / 1000), bean.getWatch_rate());
		//输出时间
		AppClient.getInstance()
				.getHttpService()
				.saveWatchRecord(bean.getId(), watchData, watch_time, (int) (currentSecond / 1000), stage_goods_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver() {
					// This subscription is not added to the container, so onDestroyed does not
					// cancel it, and its result is ignored.
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					protected void onSuccess(BaseEntry baseEntry) {
					}

					@Override
					protected void onErrorException(int errorCode, String errorMsg) {
					}
				});
	}

	/**
	 * 上传笔记图片
	 *
	 * @param bean       当前播放数据对象
	 * @param second     当前时间
	 * @param stage_goods_id 阶段商品ID
	 * @param imagePath  图片路径
	 */
	public void uploadNoteImg(ChildrenBean bean, long second, int stage_goods_id, String imagePath) {
		// A null bean only toasts; no progress or listener callback fires.
		if (bean == null) {
			ToastUtils.showToast(mContext, "上传、获取剧集失败");
			return;
		}
		// Compression, upload and note creation run in order on the io scheduler. The note uses
		// type 0, the first returned url, empty text and the position in seconds.
		Observable
				.just(imagePath)
				.subscribeOn(Schedulers.io())
				.map((Function<String, File>) s ->
						Luban.with(WTKApp.getAppContext())
								.load(new File(s))
								//小于400k不进行压缩
								.ignoreBy(400)
								.get().get(0)
				)
				.flatMap((Function<File, ObservableSource<BaseEntry<UploadNoteImgBean>>>) s -> {
					// The file is sent under the form field "file_name" with its own name.
					RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), s);
					MultipartBody.Part part = MultipartBody.Part.createFormData("file_name", s.getName(), requestFile);
					return AppClient.getInstance()
							.getHttpService()
							.uploadNoteImg(part);
				})
				.flatMap((Function<BaseEntry<UploadNoteImgBean>, ObservableSource<BaseEntry<AddNoteBean>>>) uploadNoteImgBeanBaseEntry ->
						AppClient.getInstance()
								.getHttpService()
								.addNote(0, bean.getId(), uploadNoteImgBeanBaseEntry.getData().getInfo().get(0).getUrl(), "", (int) (second / 1000), stage_goods_id))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<AddNoteBean>() {
					@Override
					public void onSubscribe(Disposable disposable) {
						compositeDisposable.add(disposable);
					}

					@Override
					protected void onSuccess(BaseEntry<AddNoteBean> addNoteBeanBaseEntry) {
						if(listener!= null){
							listener.dismissProgressBar();
							listener.uploadNoteImgCallback(addNoteBeanBaseEntry.getData());
						}
					}

					@Override
					protected void onErrorException(int errorCode, String errorMsg) {
						ToastUtils.showToast(mContext, errorMsg);
						if(listener!= null){
							listener.dismissProgressBar();
							listener.uploadNoteImgErrorCallback();
						}
					}
				});
	}

	/**
	 * 添加观看次数
	 *
	 * @param subset_id      剧集ID
	 * @param stage_goods_id 阶段商品ID
	 */
	public void addWatchTimes(int subset_id, int stage_goods_id) {
		// Fire and forget: the reply and any error are ignored. The subscription is tracked so
		// onDestroyed can cancel a pending call.
		AppClient.getInstance().getHttpService()
				.addWatchTimes(subset_id, stage_goods_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BaseEntry>() {
					@Override
					public void onSubscribe(Disposable d) {
						compositeDisposable.add(d);
					}

					@Override
					public void onNext(BaseEntry baseEntry) {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * clear() disposes every member of the shared container but leaves it usable, including any
	 * subscriptions the caller added itself. Nulling the listener makes late callbacks skip UI
	 * work.
	 */
	public void onDestroyed() {
		if (compositeDisposable != null) {
			compositeDisposable.clear();
		}
		listener = null;
	}

	/**
	 * Result callbacks run on the main thread because each chain observes on
	 * AndroidSchedulers.mainThread(). showProgressBar runs on the thread that calls sgDetail or
	 * goodsSubset.
	 */
	public interface IAliyunPlayerModeListener{
		void goodsSubsetCallback(List<ChildrenBean> childrenBeans);
		/**
		 * class_id carries the selected child id chosen in sgDetail, not the value passed in.
		 */
		void sgDetailCallback(SGDetailBean sgDetailBean, int class_id, int subject_pos);
		void uploadNoteImgCallback(AddNoteBean addNoteBean);
		void uploadNoteImgErrorCallback();
		void showProgressBar();
		void dismissProgressBar();
		void showEmpty();
		void dismissEmpty();
	}
}
