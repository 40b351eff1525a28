/*
 * Shows the signed-in user's profile and lets the user change it: the picture, gender and birthday
 * are changed here, and the nickname and email through EditInfoActivity. The presenter fetches the
 * profile, and getUserInfoSuc stores it in mUserBean, caches it under PreUtils.SP_USER and fills
 * the views. A picture change runs a chain of activity results: the source dialog, then the album
 * (request 2) or the camera (request 3), then the crop (request 4) into nFile, then updateusrimg,
 * which compresses and uploads on a worker thread. A gender or birthday change sets upIndex and a
 * pending value, sends every field through tekelUpInfo, and commits the pending value into
 * mUserBean only in tekelUpInfoSuc.
 */
package com.lanlatra.yyoga.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtemex.base.glide.GlideUtils;
import com.valtemex.base.utils.FileUtil;
import com.valtemex.base.utils.PermissionsUtils;
import com.belvadex.timedialog.GenderDialog;
import com.belvadex.timedialog.TimePickerDialog;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.CompressUtils;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.event.ChangeUserInfoEvent;
import com.lanlatra.yyoga.event.LoadingEvent;
import com.lanlatra.yyoga.ui.model.UserInforModel;
import com.lanlatra.yyoga.ui.present.UserInforPresent;
import com.lanlatra.yyoga.ui.view.UserInforView;
import com.lanlatra.yyoga.widget.SelectDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息界面
 */
@RequiresPresenter(UserInforPresent.class)
public class UserInforActivity extends BaseActivity<UserInforModel, UserInforView, UserInforPresent> implements UserInforView, SelectDialog.OnItemOnClicker {

    @BindView(R.id.iv_user_header)
    ImageView user_header;
    @BindView(R.id.iv_update_header)
    ImageView update_header;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.postbox_tv)
    TextView postbox_tv;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.bound_phone_tv)
    TextView bound_phone;
    @BindView(R.id.tv_is_authentication)
    TextView is_authentication;
    @BindView(R.id.tv_user_name)
    TextView user_name;

    /**
     * memberBirthday, memberGender and memberGenderLabel hold the value sent by the latest update
     * request until tekelUpInfoSuc copies it into mUserBean.
     */
    private String memberNick, memberBirthday, memberEmail, memberGender, memberGenderLabel, memberId;

    /**
     * Labels for the picture-source dialog, rebuilt on each opening: index 0 is the album and
     * index 1 is the camera, matching the branches in onItemClick.
     */
    private List<String> mStrings = new ArrayList<>();

    private SelectDialog mSelectDialog;
    /**
     * The profile last returned by the server. It is null until getUserInfoSuc sets it, and
     * tekelUpInfoSuc changes it in place after a successful update.
     */
    private UserBean mUserBean;

    /**
     * fileName is where the camera writes its shot. nFile is the crop output that setUpFile
     * compresses and uploads.
     */
    private File fileName, nFile;
    /**
     * File Uri of nFile, handed to the crop app and read back when request 4 returns.
     */
    private Uri outputUri;
    /**
     * Selects which pending value tekelUpInfoSuc commits: 1 for gender, 2 for birthday, and 0
     * before any update.
     */
    private int upIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_information;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera or crop app may outlive this screen; its files come back before initData.
        if (savedInstanceState != null) {
            fileName = (File) savedInstanceState.getSerializable("fileName");
            nFile = (File) savedInstanceState.getSerializable("nFile");
            outputUri = savedInstanceState.getParcelable("outputUri");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping these lets onActivityResult find the camera and crop files for requests 3 and 4
        // after the activity is recreated.
        outState.putSerializable("fileName", fileName);
        outState.putSerializable("nFile", nFile);
        outState.putParcelable("outputUri", outputUri);
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
    /**
     * Refetches the profile only for events whose isUpdate is true; other ChangeUserInfoEvents are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeUserInfoEvent event) {
        if (event.isUpdate) {
            presenter.getUserInfo(this);
        }
    }

    @Override
    protected void initData() {
        presenter.getUserInfo(this);
        // Empties the app's image folder on entry, so camera shots and crop outputs left from
        // earlier visits do not pile up; a screen brought back with a shot or crop keeps them.
        if (fileName == null && nFile == null) {
            FileUtil.deleteAll(FileUtil.createFilePath(this));
        }
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo() {
        // Needs mUserBean to be set. Only the nickname treats an empty string as missing and falls
        // back to the default name; a null birthday or email shows the "unknown" text, but an
        // empty one is shown as it is.
        GlideUtils.loadCircle(this, user_header, mUserBean.memberPicture, R.drawable.icon_default_header);
        if (mUserBean.memberNick == null || mUserBean.memberNick.equals("")) {
            nickname_tv.setText(MyApplication.getContext().getString(R.string.user_default_name));
        } else {
            nickname_tv.setText(mUserBean.memberNick);
        }

        gender_tv.setText(mUserBean.memberGenderLabel);
        bound_phone.setText(mUserBean.memberPhone);
        if (mUserBean.memberBirthday == null) {
            birthday_tv.setText(getResources().getString(R.string.unknown));
        } else {
            birthday_tv.setText(mUserBean.memberBirthday);
        }
        if (mUserBean.memberEmail == null) {
            postbox_tv.setText(getResources().getString(R.string.unknown));
        } else {
            postbox_tv.setText(mUserBean.memberEmail);
        }

    }

    @Override
    @OnClick({R.id.rl_user_header, R.id.nickname_tv, R.id.gender_tv, R.id.postbox_tv, R.id.birthday_tv})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Until the profile has loaded only the picture can be changed.
        if (mUserBean == null && view.getId() != R.id.rl_user_header) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_user_header:
                updateHeader();
                break;
            case R.id.nickname_tv:
                // EditInfoActivity receives the bean, the current value, the field key and the
                // page title.
                EditInfoActivity.startAction(this, mUserBean, mUserBean.memberNick, "nickName", getResources().getString(R.string.nickname));
                break;
            case R.id.gender_tv:
                // The dialog preselects the current label; its choice comes back in
                // onGenderDateSet.
                presenter.initGenderDialog(this, mUserBean.memberGenderLabel);
                break;
            case R.id.postbox_tv:
                EditInfoActivity.startAction(this, mUserBean, mUserBean.memberEmail, "email", getResources().getString(R.string.postbox));
                break;
            case R.id.birthday_tv:
                // The picked date comes back in onDateSet.
                presenter.initDateDialog(this);
                break;
        }
    }

    /**
     * 修改用户头像
     */
    public void updateHeader() {
        // Clearing first stops the two labels from being added again each time the dialog opens.
        mStrings.clear();
        mStrings.add(getResources().getString(R.string.select_form_album));
        mStrings.add(getResources().getString(R.string.take_photos));
        mSelectDialog = new SelectDialog(this);
        mSelectDialog.setDialogData(mStrings, this);
        mSelectDialog.show();
    }

    @Override
    public UserInforModel createModel() {
        return new UserInforModel();
    }

    @Override
    public UserInforPresent createPresenter() {
        return new UserInforPresent();
    }

    @Override
    public UserInforView createView() {
        return this;
    }

    @Override
    public void onItemClick(int position) {
        // Any position other than 0 or 1 does nothing.
        if (position == 0) {
            selectPicture();
        } else if (position == 1) {
            takePhone();
        }
    }

    /**
     * 相册选择头像
     */
    private void selectPicture() {
        // If either storage permission is refused, onFailure does nothing and no picker opens.
        PermissionsUtils.checkPermissions(UserInforActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionsUtils.PERMISSIOM_EXTERNAL_STORAGE, new PermissionsUtils.PermissionsResultListener() {
            @Override
            public void onSuccessful() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request 2 is handled in onActivityResult by cropping the returned content Uri.
                startActivityForResult(intent, 2);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 拍照选择头像
     */
    private void takePhone() {
        // The path is set before the permission check, so onActivityResult and onSaveInstanceState
        // can see it. The timestamp keeps each shot's name unique.
        fileName = new File(FileUtil.createFilePath(this) + "/" + System.currentTimeMillis() + ".png");
        PermissionsUtils.checkPermissions(UserInforActivity.this, new String[]{Manifest.permission.CAMERA}, PermissionsUtils.PERMISSIOM_CAMERA, new PermissionsUtils.PermissionsResultListener() {
            @Override
            public void onSuccessful() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the image to fileName, so case 3 reads
                // that file and ignores the result Intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileName));
                startActivityForResult(intent, 3);
            }

            @Override
            public void onFailure() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. Files already created stay in the folder
        // until a later fresh entry clears it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // An album result without a Uri does nothing.
                    if (data.getData() != null) {
                        cropPhoto(data.getData());
                    }
                    break;
                case 3:
                    cropPhoto(Uri.fromFile(fileName));
                    break;
                case 4:
                    // outputUri was built from nFile, so this path is the crop output file.
                    updateusrimg(outputUri.getPath());
                    break;
            }
        }
    }

    /**
     * 更新头像
     */
    private void updateusrimg(String mLocalUrl) {
        // The local image is shown at once as a preview, before the upload finishes.
        GlideUtils.loadCircle(this, user_header, mLocalUrl);
        setLoadDialog(new LoadingEvent(true, getResources().getString(R.string.be_uploading)));
        // Compressing the image and building the multipart body happen off the main thread. Any
        // exception is printed and closes the loading dialog opened above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // setUpFile reads nFile directly and does not use mLocalUrl.
                    setUpFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new LoadingEvent(false));
                }
            }
        }).start();

    }

    /**
     * 调用系统裁剪
     */
    private void cropPhoto(Uri uri) {
        // The crop output is named by timestamp plus "header.png". Deleting it and creating it
        // again hands the crop app a new empty file. An IOException is only printed, and the crop
        // still starts.
        nFile = new File(FileUtil.createFilePath(this) + "/" + System.currentTimeMillis() + "header.png");
        try {
            if (nFile.exists()) {
                nFile.delete();
            }
            nFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputUri = Uri.fromFile(nFile);

        // Request 4 is handled by updateusrimg once the crop returns RESULT_OK.
        startActivityForResult(FileUtil.cropPhoto(uri, outputUri), 4);
    }


    @Override
    public void uploadImgSuc(BaseDTO<String> userBeanBaseDTO) {
        EventBus.getDefault().post(new ChangeUserInfoEvent(false));
        setLoadDialog(new LoadingEvent(false));
        ToastUtils.showToast(this, getResources().getString(R.string.uploaded_successfully));
    }

    @Override
    public void uploadImgErr(BaseDTO<String> userBeanBaseDTO) {
        // Closes the loading dialog and shows the server's message for a longer time.
        setLoadDialog(new LoadingEvent(false));
        ToastUtils.showLong(this, userBeanBaseDTO.getMessage());
    }

    @Override
    public void tekelUpInfoSuc(BaseDTO<String> userBeanBaseDTO) {
        // For example, choosing gender index 1 sets memberGender to "1" and upIndex to 1, so
        // success copies the code and the label into mUserBean and gender_tv. The updated bean is
        // then cached under PreUtils.SP_USER.
        if (this.upIndex == 1) {
            mUserBean.memberGender = memberGender;
            mUserBean.memberGenderLabel = memberGenderLabel;
            gender_tv.setText(mUserBean.memberGenderLabel);
        } else if (this.upIndex == 2) {
            mUserBean.memberBirthday = memberBirthday;
            birthday_tv.setText(mUserBean.memberBirthday);
        }
        PreUtils.putObject(MyApplication.getContext(), PreUtils.SP_USER, mUserBean);

    }

    /**
     * On failure nothing is committed: mUserBean and the views keep their old values.
     */
    @Override
    public void tekelUpInfoErr(BaseDTO<String> userBeanBaseDTO) {

    }

    @Override
    public void getUserInfoSuc(BaseDTO<UserBean> userBeanBaseDTO) {
        // A null payload leaves mUserBean unchanged. If it is still null, only the picture stays
        // clickable.
        if (userBeanBaseDTO.getData() != null) {
            mUserBean = userBeanBaseDTO.getData();
            PreUtils.putObject(MyApplication.getContext(), PreUtils.SP_USER, userBeanBaseDTO.getData());
            setUserInfo();
        }
    }


    private void setUpFile() {
        // Runs on the worker thread from updateusrimg, and any exception thrown here is caught
        // there.
        File file = CompressUtils.compressImageFromPath(nFile.getPath());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The upload is a single form part named "files" that carries the compressed file under
        // its own name. Only the list of parts is passed on to the presenter.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        presenter.tekelUploadImg(this, parts);
    }


    @Override
    public void onDateSet(TimePickerDialog dialog, long millseconds) {
        // The other fields are sent as mUserBean holds them, as the gender path does.
        upIndex = 2;
        // The date is formatted with the DateStyle.YYYY_MM_DD1 pattern. The same string is sent
        // and, on success, shown in birthday_tv.
        memberBirthday = DateUtil.getFormatTime(millseconds, DateStyle.YYYY_MM_DD1.getValue());
        presenter.tekelUpInfo(this, memberBirthday, mUserBean.memberEmail, mUserBean.memberGender, mUserBean.memberId, mUserBean.memberNick);
    }

    @Override
    public void onGenderDateSet(GenderDialog dialog, String gender, int index) {
        // The gender code is the dialog's index as text (index 2 gives "2"), and the label is the
        // text the dialog reports.
        memberGender = "" + index;
        this.memberGenderLabel = gender;
        upIndex = 1;
        presenter.tekelUpInfo(this, mUserBean.memberBirthday, mUserBean.memberEmail, memberGender, mUserBean.memberId, mUserBean.memberNick);
    }

}
