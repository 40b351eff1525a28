/*
 * Lets the user edit one profile value. startAction packs the current value, the field key, the
 * user object and a screen title into the intent, and initIntent reads them back. initData shows
 * the title and current value and wires the top bar's right button. That button validates the
 * input and hands key, value and user to the presenter, which answers through tekelUpInfoSuc or
 * tekelUpInfoErr.
 */
package com.lanlatra.yyoga.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;

import butterknife.BindView;

import com.valtemex.base.utils.ValidatorUtils;
import com.valtemex.base.widget.CommonTopBar;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.event.ChangeUserInfoEvent;
import com.lanlatra.yyoga.ui.model.EditInfoModel;
import com.lanlatra.yyoga.ui.present.EditInfoPresent;
import com.lanlatra.yyoga.ui.view.EditInfoView;
import com.lanlatra.yyoga.widget.edit.MyClearEditView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 修改用户信息
 */
@RequiresPresenter(EditInfoPresent.class)
public class EditInfoActivity extends BaseActivity<EditInfoModel, EditInfoView, EditInfoPresent> implements EditInfoView {

    /**
     *需要修改的内容
     */
    private String valueName;
    private UserBean mUserBean;
    /**
     * Key of the field being changed; passed to the presenter unchanged, next to the new value.
     */
    private String upName;
    /**
     * 标题内容
     */
    private String title;
    @BindView(R.id.et_view)
    MyClearEditView et_view;
    @BindView(R.id.common_top)
    CommonTopBar common_top;
    /**
     * The extra keys written here must match the ones initIntent reads. The user bean travels as a
     * Serializable extra.
     */
    public static void startAction(Context context, UserBean UserBean, String valueName,String upName,String title){
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("valueName", valueName);
        intent.putExtra("mUserBean", UserBean);
        intent.putExtra("upName", upName);
        intent.putExtra("title", title);
        Utils.toActivity(context,intent);
    }

    @Override
    protected void initIntent() {
        //设置状态栏亮色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        valueName = getIntent().getStringExtra("valueName");
        upName = getIntent().getStringExtra("upName");
        title = getIntent().getStringExtra("title");
        // Cast back from the Serializable extra; this is null if the caller put none.
        mUserBean = (UserBean) getIntent().getSerializableExtra("mUserBean");
    }

    @Override
    protected void initData() {
        common_top.setTitleText(title);
        // Sets up the field with the please_input text followed by the title, a gray colour and
        // plain text input. The one-argument call two lines down then fills in the current value.
        et_view.setEditText(getResources().getString(R.string.please_input) + title, R.color.gray, InputType.TYPE_CLASS_TEXT);
        et_view.setEditTextColor();
        et_view.setEditText(valueName);
        //确认
        common_top.setOnTopbarClickListenerRight(new CommonTopBar.TopBarClickListenerRight() {
            @Override
            public void rightClick() {
                String upValueName = et_view.getEditText();
                // Blank input reuses the same please_input-plus-title text as a toast and sends
                // nothing.
                if(upValueName.isEmpty()){
                    ToastUtils.showToast(EditInfoActivity.this, getResources().getString(R.string.please_input) + title);
                    return;
                }
                // Email validation runs only when the title equals the postbox string. Under any
                // other title, any non-empty text is sent as typed.
                if(title.equals(getString(R.string.postbox))){
                    if(!ValidatorUtils.isEmail(upValueName)){
                        ToastUtils.showToast(EditInfoActivity.this, getResources().getString(R.string.email_format_rror));
                        return;
                    }
                }
                // upName tells the presenter which field the value belongs to. The bean is passed
                // exactly as it was read from the intent.
                presenter.tekelUpInfo(EditInfoActivity.this, upName, upValueName, mUserBean);
            }
        });
    }

    @Override
    public EditInfoModel createModel() {
        return new EditInfoModel();
    }

    @Override
    public EditInfoPresent createPresenter() {
        return new EditInfoPresent();
    }

    @Override
    public void tekelUpInfoSuc(BaseDTO<String> dto) {
        // Shows the server's message, then posts ChangeUserInfoEvent(true) on the default EventBus
        // so its subscribers can refresh before this screen closes.
        ToastUtils.showToast(this, dto.getMessage());
        EventBus.getDefault().post(new ChangeUserInfoEvent(true));
        finish();
    }

    @Override
    public void tekelUpInfoErr(BaseDTO<String> dto) {
        // On failure the screen stays open with the typed value, so the user can retry.
        ToastUtils.showLong(this, dto.getMessage());
    }

    @Override
    public EditInfoView createView() {
        // The activity itself implements EditInfoView, so it serves as the view the presenter
        // calls back.
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_info;
    }
}
