/*
 * Shows the identity-card fields read by the OCR SDK in editable boxes, lets the user correct
 * them, and on submit validates them before starting FaceAuthActivity with the card data, the
 * front image and the auth type and id from the intent. initData fills cardResult and the extras,
 * and initView reads cardResult, so initData must have run first. The presenter fetches the user's
 * stored real-name info, and showFaceInfo turns mismatching name or ID fields red. Editing a field
 * turns it grey again, and submit reads those colors to decide whether the user must confirm
 * before continuing. The EventBus subscription lasts from initView to onDestroy.
 */
package com.zalvator.gtaskillc.auth;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHolder;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.FaceAuthFailMessage;
import com.zalvator.gtaskillc.bean.UserFaceInfoBean;
import com.zalvator.gtaskillc.contract.FaceInfoView;
import com.zalvator.gtaskillc.presenter.UserFaceInfoPresenter;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;
import com.webank.facelight.tools.IdentifyCardValidate;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*身份证结果确认页*/

public class OCRResultActivity extends BaseMvpActivity<UserFaceInfoPresenter> implements FaceInfoView {

	private static final String TAG = "OCRResultActivity";

	@BindView(R.id.user_name) EditText mUserName;
	@BindView(R.id.user_id_no) EditText mUserIdNo;
	@BindView(R.id.user_sex) EditText mUserSex;
	@BindView(R.id.user_nation) EditText mUserNation;
	@BindView(R.id.user_birth) EditText mUserBirth;
	@BindView(R.id.user_address) EditText mUserAddress;

	@BindView(R.id.status_view) View mStatus;

	private EXIDCardResult cardResult;

	private int faceAuthType;
	private String faceAuthId;

	@Override
	protected UserFaceInfoPresenter createPresenter() {
		return new UserFaceInfoPresenter();
	}

	/**
	 * Mismatch state lives only in the text color: showFaceInfo sets it, the text watchers clear
	 * it, and submit reads it.
	 */
	private boolean isErrorColor(int color) {
		return color == getResources().getColor(R.color.error_text_color);
	}

	/**
	 * Runs on the main thread when a face-auth failure event is posted, and drops the presenter's
	 * pending subscription.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void authFailed(FaceAuthFailMessage failMessage) {
		getPresenter().unsubscribe();
	}

	@Override
	protected void initView() {
		super.initView();
		// Unregistered in onDestroy, so authFailed can be delivered only while this screen is
		// alive.
		EventBus.getDefault().register(this);
		mUserName.setText(cardResult.name);
		mUserSex.setText(cardResult.sex);
		mUserNation.setText(cardResult.nation);
		mUserBirth.setText(cardResult.birth);
		mUserAddress.setText(cardResult.address);
		mUserIdNo.setText(cardResult.cardNum);
		// The result comes back through showFaceInfo, which compares it with the values just
		// filled in above.
		getPresenter().loadUserFaceInfo();
	}

	@Override
	protected void initData() {
		super.initData();

		// initView dereferences cardResult without a null check, so the SDK must already hold a
		// result when this screen opens.
		cardResult = WbCloudOcrSDK.getInstance().getResultReturn();
		// If an extra is missing, faceAuthType stays 0 and faceAuthId stays null, and both are
		// passed on to FaceAuthActivity as they are.
		if (getIntent().hasExtra("face_auth_type")) {
			faceAuthType = getIntent().getIntExtra("face_auth_type", 0);
		}
		if (getIntent().hasExtra("face_auth_id")) {
			faceAuthId = getIntent().getStringExtra("face_auth_id");
		}
	}

	@Override
	protected void addTextWatchers() {
		super.addTextWatchers();
		mUserName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				// Any edit to a name shown in red resets it to grey, so submit no longer asks for
				// confirmation about it.
				if (OCRResultActivity.this.isErrorColor(mUserName.getCurrentTextColor())) {
					mUserName.setTextColor(getResources().getColor(R.color.grey_text_color));
				}
			}

		});

		mUserIdNo.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				if (OCRResultActivity.this.isErrorColor(mUserIdNo.getCurrentTextColor())) {
					mUserIdNo.setTextColor(getResources().getColor(R.color.grey_text_color));
				}
			}
		});
	}

	/**
	 * 提交数据
	 */
	private void submit() {
		String name = mUserName.getText().toString().trim();
		String idNo = mUserIdNo.getText().toString().trim();
		String sex = mUserSex.getText().toString().trim();
		String nation = mUserNation.getText().toString().trim();
		String birth = mUserBirth.getText().toString().trim();
		String address = mUserAddress.getText().toString().trim();

		// Every check runs, and each failing one shows its own toast; focusView ends on the last
		// failing field. For example, an empty name and an empty address give two toasts and focus
		// the address.
		boolean cancel = false;
		View focusView = null;

		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, "用户姓名不能为空", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserName;
		}

		if (TextUtils.isEmpty(idNo)) {
			Toast.makeText(this, "用户证件号不能为空", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserIdNo;
		}
		//将用户性别转换为后台格式
		int sexCode = 0;
		// An empty sex also falls into the else branch below, so it produces two toasts.
		if (TextUtils.isEmpty(sex)) {
			Toast.makeText(this, "用户性别不能为空", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserSex;
		}
		// Only the exact strings 男 (code 0) and 女 (code 1) are accepted.
		if ("男".equals(sex)) {
			sexCode = 0;
		} else if ("女".equals(sex)) {
			sexCode = 1;
		} else {
			Toast.makeText(this, "用户性别只能为男或者女", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserSex;
		}

		if (TextUtils.isEmpty(nation)) {
			Toast.makeText(this, "用户民族不能为空", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserNation;
		}

		if (TextUtils.isEmpty(birth)) {
			Toast.makeText(this, "用户出生日期不能为空", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserBirth;
		}

		if (TextUtils.isEmpty(address)) {
			Toast.makeText(this, "用户证件地址不能为空", Toast.LENGTH_SHORT).show();
			cancel = true;
			focusView = mUserAddress;
		}


		if (cancel) {
			focusView.requestFocus();
			return;
		} else {
			// A lowercase check letter is uppercased before validation, so 11010519491231002x is
			// checked as 11010519491231002X.
			if (idNo.contains("x")) {
				idNo = idNo.replace('x', 'X');
			}
			// The number passes only when validate_effective returns a string equal to the input.
			// Any other return only shows a toast.
			if (IdentifyCardValidate.validate_effective(idNo).equals(idNo)) {
				Log.i(TAG, "Called Face Verify Sdk MODE=");
				// If either field still shows the mismatch color, a dialog asks the user to
				// continue or edit. Otherwise the flow proceeds at once.
				if (this.isErrorColor(mUserName.getCurrentTextColor()) || this.isErrorColor(mUserIdNo.getCurrentTextColor())) {
					// The lambda below can capture only effectively final locals, and idNo was
					// reassigned above, so the values are copied here.
					final String cardNo = idNo;
					final int authSexCode = sexCode;
					Dialogs.newInstance().setLayoutRes(R.layout.dialog_face_auth).setConvertListener(new ADialogsConvertListener() {
						@Override
						protected void convert(DialogHolder holder, final ADialogs dialogs) {
							TextView mTitle = (TextView) holder.getView(R.id.tv_title);
							TextView mPrompt = (TextView) holder.getView(R.id.content);
							TextView mConfirm = (TextView) holder.getView(R.id.confirm);
							TextView mCancel = (TextView) holder.getView(R.id.tv_cancel);

							mTitle.setText("温馨提示");
							mPrompt.setText("经检测您的姓名与身份证信息不匹配，请确认是否修改？");
							mConfirm.setText("继续");
							mCancel.setText("修改信息");

							// The edit choice only closes the dialog, leaving the user on this
							// page to change the fields.
							mCancel.setOnClickListener(view -> {
								dialogs.dismiss();
								dialogs.onDestroy();
							});

							mConfirm.setOnClickListener(view -> {
								dialogs.dismiss();
								dialogs.onDestroy();
								FaceAuthActivity.start(OCRResultActivity.this, name, cardNo, authSexCode, nation, birth, address, cardResult.frontFullImageSrc, faceAuthType, faceAuthId);
							});
						}
					}).setOutCancel(false).setWidth(300).show(getSupportFragmentManager());
				} else {
					FaceAuthActivity.start(OCRResultActivity.this, name, idNo, sexCode, nation, birth, address, cardResult.frontFullImageSrc, faceAuthType, faceAuthId);
				}
			} else {
				Toast.makeText(this, "用户证件号错误", Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public void onFaceInfoFailed(ApiError error) {

	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this).statusBarView(mStatus).init();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ocr_result;
	}

	//提示用户实名信息，不强制校验
	@Override
	public void showFaceInfo(UserFaceInfoBean faceInfoBean) {
		if (faceInfoBean != null) {
			String userId = faceInfoBean.getIdcard();
			String personName = faceInfoBean.getRealName();
			if (!TextUtils.isEmpty(personName)) {
				if (!personName.equals(mUserName.getText().toString().trim())) {
					mUserName.setTextColor(getResources().getColor(R.color.error_text_color));
				}
			}
			if (!TextUtils.isEmpty(userId)) {
				if (!userId.equals(mUserIdNo.getText().toString().trim())) {
					mUserIdNo.setTextColor(getResources().getColor(R.color.error_text_color));
				}
			}
		}
	}

	/**
	 * Back and cancel both close the screen. Submit runs the validation and launch in submit().
	 */
	@OnClick({R.id.back, R.id.submit, R.id.cancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.back:
			case R.id.cancel:
				finish();
				break;
			case R.id.submit:
				submit();
				break;
		}
	}

}
