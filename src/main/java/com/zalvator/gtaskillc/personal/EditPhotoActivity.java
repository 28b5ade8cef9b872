/*
 * Shows the user's current avatar and lets them replace it. Tapping the change button opens a
 * two-item dialog: item 0 picks from the gallery (request 11) and item 1 opens the camera through
 * PictureSelector (request 909). onActivityResult turns either result into a path, and
 * setPhotoFile stores it in photoFile and requests the server time. onServerTime then uploads
 * photoFile with that time, and onFileUploaded posts the file on EventBus and closes the screen.
 */
package com.zalvator.gtaskillc.personal;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.ModifyInfoMessage;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.personal.contract.PersonalView;
import com.zalvator.gtaskillc.personal.dialog.SelectDialog;
import com.zalvator.gtaskillc.personal.presenter.ProfilePresenter;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.PictureImageEngine;
import com.zalvator.gtaskillc.util.ImageUtils;
import com.zalvator.gtaskillc.util.LoadingDialogUtil;
import com.zalvator.gtaskillc.util.Md5Util;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditPhotoActivity extends BaseMvpActivity<ProfilePresenter> implements PersonalView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    /**
     * Dialog labels, filled once in initData; their order must match the positions handled in
     * showPhotoDialog.
     */
    private List<String> photoOptions;
    private SelectDialog photoDialog;

    /**
     * Avatar path from the "photo" extra; when it is empty, a default drawable is chosen by
     * gender.
     */
    private String photoPath;
    private int gender;
    /**
     * Image chosen for upload; set by setPhotoFile and read later by onServerTime, so it must be
     * set before the server-time reply arrives.
     */
    private File photoFile;

    /**
     * With isCameraPhoto true, the image is recompressed at quality 80 into head_temp_compress.jpg
     * in the image directory, replacing any earlier copy; otherwise the path is used as given. An
     * exception is only printed, so the server-time request is skipped.
     */
    private void setPhotoFile(String path, boolean isCameraPhoto) {
        try {
            // 进行压缩处理
            if (isCameraPhoto) {
                String temp = ImageUtils.compressImageFile(path, CharUtils.getImageDir()
                        + File.separator + "head_temp_compress.jpg", 80);
                photoFile = new File(temp);
            } else {
                photoFile = new File(path);
            }
            // The upload needs the server time, so this call starts the two-step upload.
            getPresenter().requestServerTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPhotoDialog() {
        // Built only on the first tap; later taps reuse the same dialog and listener.
        if (photoDialog == null) {
            photoDialog = new SelectDialog(this, photoOptions,
                    new SelectDialog.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(int position) {
                            switch (position) {
                                case 0:
                                    // ACTION_PICK on the external images URI lets the user choose
                                    // an existing photo, which comes back to onActivityResult
                                    // under code 11.
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 11);
                                    break;
                                case 1:
                                    takePhoto();
                                    break;
                            }
                        }
                    });
        }
        photoDialog.show();
    }

    @Override
    public void onServerTime(ServerTimeBean bean) {
        Log.d("EditPhoto", "getServerTimeSuccess ");
        // Both the raw server time and Md5Util.md5Sign of that same time are sent with the file.
        getPresenter().uploadAvatar(photoFile, Md5Util.md5Sign(bean.getCurrentTime()), bean.getCurrentTime());
    }

    @Override
    public void onFailure(ApiError error) {
        Log.d("EditPhoto", "getServerTimeFailed msg=" + error.message);
        LoadingDialogUtil.dismissLoading();
        Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(ApiError error) {
        ToastUtil.show(this, error.message);
    }

    @Override
    public void onFileUploaded(File imagePath) {
        ToastUtil.show(this, "修改成功!");
        // Subscribers to ModifyInfoMessage receive code 1009 with the uploaded File; the activity
        // then finishes.
        EventBus.getDefault().post(new ModifyInfoMessage(1009, imagePath));
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("个人头像");
    }

    @Override
    protected void initData() {
        if (photoOptions == null) {
            photoOptions = new ArrayList<>();
            photoOptions.add("相册");
            photoOptions.add("拍照");
        }
        photoPath = getIntent().getStringExtra("photo");
        gender = getIntent().getIntExtra("gender", 0);
        if (TextUtils.isEmpty(photoPath)) {
            // gender defaults to 0 when the extra is missing, which picks the boy drawable; any
            // other value picks the girl drawable.
            if (gender == 0) {
                mPhotoView.setImageResource(R.drawable.icon_default_boy);
            } else {
                mPhotoView.setImageResource(R.drawable.icon_default_girl);
            }
        } else {
            ImageRequest request = ImageManager.getInstance().load(photoPath);
            // A remote avatar uses the boy drawable as placeholder and error image, whatever the
            // gender.
            request.placeholder(R.drawable.icon_default_boy);
            request.error(R.drawable.icon_default_boy);
            request.into(mPhotoView);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_black_text)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_photo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                // A cancelled pick or a null intent leaves photoFile unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    Uri fileUri = data.getData();
                    String fileNam = null;
                    // A null scheme or a file URI already carries a filesystem path; a content URI
                    // is resolved by reading the MediaStore DATA column of the first row.
                    String scheme = fileUri.getScheme();
                    if (scheme == null)
                        fileNam = fileUri.getPath();
                    else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                        fileNam = fileUri.getPath();
                    } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(fileUri, filePathColumn,
                                null, null, null);
                        if (cursor != null) {
                            int index = cursor
                                    .getColumnIndexOrThrow(filePathColumn[0]);
                            cursor.moveToFirst();
                            fileNam = cursor.getString(index);
                            cursor.close();
                        }
                    }
                    // If the cursor was null, or the scheme was neither file nor content, fileNam
                    // is still null here.
                    setPhotoFile(fileNam, false);
                }
                break;
            case 909:
                // Only the first captured item is used, and its compressed path is taken because
                // takePhoto turns compression on.
                List<LocalMedia> cameraSelectionResult = PictureSelector.obtainMultipleResult(data);
                if (cameraSelectionResult != null && cameraSelectionResult.size() > 0) {
                    setPhotoFile(cameraSelectionResult.get(0).getCompressPath(), false);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_change_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_change_avatar:
                showPhotoDialog();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    public void takePhoto() {
        // Opens the camera for one image and compresses it at quality 80 into the image directory
        // under head_<current millis>.jpg; the result comes back under code 909.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .compressQuality(80)
                .imageEngine(PictureImageEngine.create())
                .compressSavePath(CharUtils.getImageDir())
                .setOutputCameraPath(CharUtils.getImageDir())
                .renameCompressFile("head_" + System.currentTimeMillis() + ".jpg")
                .forResult(909);
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }
}
