/*
 * Edits a nickname of at most MAX_NUM characters, starting from the "key_extra_1" intent extra,
 * and sends it to the server on save. A text watcher keeps the remaining-count label current, cuts
 * longer input back to MAX_NUM, and shows the save button only for non-empty text that differs
 * from the starting value. When the server replies with code 200, the new name is returned to the
 * caller under the same extra key with RESULT_OK. Backing out with changed text first asks for
 * confirmation.
 */
package com.ralrovio.business.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovio.R;
import com.ralrovio.base.BaseActivity;
import com.ralrovio.data.bean.MsgBean;
import com.ralrovio.data.http.AppClient;
import com.ralrovio.data.http.error.NetErrorException;
import com.ralrovio.data.http.subscriber.ABApiSubscriber;
import com.ralrovio.dialog_ios.IOSDialogBuilder;
import com.ralrovio.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModifyTextActivity extends BaseActivity {
	/**
	 * Measured in EditText length units, so this counts UTF-16 chars.
	 */
	private static final int MAX_NUM = 8;
	EditText et;
	/**
	 * The starting nickname, used to detect changes. It is null when the extra is absent.
	 */
	private String hintStr;
	TextView tvLastW;

	TextView tvRight;
	TextView tvSave;
	RelativeLayout rl_top;

	@Override
	protected void onCreateViewAfterViewStubInflated(View view, Bundle savedInstanceState) {
		// bindView must run first because initView and initData use the fields it sets.
		bindView(getWindow().getDecorView());

		initStatus();
		initView();
		// initData runs after initView, so the watcher is already attached when setText fills in
		// the starting name. The counter and save button therefore reflect that text.
		initData();
	}

	@Override
	protected int getViewStubLayoutResource() {
		return R.layout.activity_modify_text;
	}

	private void initView() {
		dismissProgressBar();
		et.addTextChangedListener(watcher);
		tvLastW.setText("0/" + MAX_NUM);
	}

	private void initData() {
		hintStr = getIntent().getStringExtra("key_extra_1");
		if (!TextUtils.isEmpty(hintStr)) {
			et.setText(hintStr);
			// Puts the cursor after the prefilled name.
			et.setSelection(et.getText().length());
		}
	}

	void tv_saveClick(View view) {
		String s = et.getText().toString().trim();
		// Whitespace-only input trims to empty and only shows a toast.
		if (TextUtils.isEmpty(s.trim())) {
			ToastUtils.showToast(this, "昵称不能为空");
		} else {
			// The trimmed text is compared with the original. For example, with "Tom" as the
			// original, the input "Tom " trims to "Tom" and sends nothing.
			if (!s.equals(hintStr)) {
				setNickName(s);
			}
		}
	}

	private void setNickName(final String name) {
		showProgressHud();
		Disposable d = AppClient.getInstance().getHttpService().nickname(name)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new ABApiSubscriber<MsgBean>() {
					@Override
					public void onNext(MsgBean data) {
						dismissProgressHud();
						ToastUtils.showToast(mContext, data.getMessage());
						// Only code 200 closes the screen and returns the name. Other codes show
						// the server message and keep the screen open.
						if (data.getCode() == 200) {
							Intent resultIntent = new Intent();
							resultIntent.putExtra("key_extra_1", name);
							setResult(RESULT_OK, resultIntent);
							finish();
						}
					}

					@Override
					protected void onFail(NetErrorException error) {
						dismissProgressHud();
						ToastUtils.showToast(mContext, error.getMessage());
					}
				});
		// The request is tracked in compositeDisposable together with the activity's other
		// subscriptions.
		compositeDisposable.add(d);
	}

	void iv_backClick(View view) {
		String s = et.getText().toString();
		int length = 0;
		if (!TextUtils.isEmpty(s)) {
			length = et.length();
		}
		// This compares the untrimmed text. When hintStr is null, even empty text differs, so the
		// confirmation dialog appears.
		if (!s.equals(hintStr)) {
			new IOSDialogBuilder(this)
					.setSubtitle(getString(R.string.dialog_nickname_close))
					.setBoldPositiveLabel(true)
					.setCancelable(false)
					.setPositiveListener(getString(R.string.dialog_ok), dialog -> {
						finish();
						dialog.dismiss();
					})
					.setNegativeListener(getString(R.string.dialog_dismiss), dialog -> dialog.dismiss())
					.build()
					.show();
		} else {
			finish();
		}
	}

	private void bindView(View view) {
		et = view.findViewById(R.id.et);
		tvLastW = view.findViewById(R.id.tv_last_w);
		tvRight =view.findViewById(R.id.tv_right);
		tvSave =view.findViewById(R.id.tv_save);
		rl_top=view.findViewById(R.id.rl_top);

		// CLICK EVENT

		view.findViewById(R.id.tv_save).setOnClickListener(v -> tv_saveClick(v));
		view.findViewById(R.id.iv_back).setOnClickListener(v -> iv_backClick(v));
	}

	TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			Editable editable = et.getText();
			String cs = editable.toString();
			int len = 0;
			if (!TextUtils.isEmpty(cs)) {
				len = et.length();
			}
			// Save appears only for non-empty text that differs from the original.
			if (!cs.equals(hintStr) && len > 0) {
				tvSave.setVisibility(View.VISIBLE);
			} else {
				tvSave.setVisibility(View.GONE);
			}
			// Calling et.setText inside this watcher triggers afterTextChanged again. That second
			// pass sees length MAX_NUM and takes the else branch. For example, typing a 9th char
			// at the end gives a selection end of 9, cuts the text to 8, and clamps the cursor to
			// 8.
			if (len > MAX_NUM) {
				int selEndIndex = Selection.getSelectionEnd(editable);
				String str = editable.toString();
				String newStr = str.substring(0, MAX_NUM);
				et.setText(newStr);
				editable = et.getText();

				int newLen = editable.length();
				if (selEndIndex > newLen) {
					selEndIndex = editable.length();
				}
				Selection.setSelection(editable, selEndIndex);
				tvLastW.setText(MAX_NUM + "/" + MAX_NUM);
				ToastUtils.showToast(ModifyTextActivity.this, "超过最大字数限制");
			} else {
				// Shows the characters left, for example "5/8" after typing 3.
				tvLastW.setText(MAX_NUM - len + "/" + MAX_NUM);
			}
		}
	};
}
