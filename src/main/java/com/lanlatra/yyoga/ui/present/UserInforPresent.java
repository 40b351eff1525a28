/*
 * Backs the profile-editing screen. It shows a birthday picker and a gender picker and forwards
 * the user's choice to the view. It also uploads image parts, saves profile fields and loads the
 * current user through model observables. The presenter is the listener of both pickers, so picks
 * reach the view through onDateSet and onAddressDateSet. Each picker is built once, on first use,
 * and kept in a field, so later calls reuse it with its first settings.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.belvadex.timedialog.GenderDialog;
import com.belvadex.timedialog.TimePickerDialog;
import com.belvadex.timedialog.data.Type;
import com.belvadex.timedialog.listener.OnDateSetListener;
import com.belvadex.timedialog.listener.OnGenderListener;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.net.http.UpImgRequestSubscriber;
import com.lanlatra.yyoga.ui.activity.UserInforActivity;
import com.lanlatra.yyoga.ui.model.UserInforModel;
import com.lanlatra.yyoga.ui.view.UserInforView;

import java.util.List;

import okhttp3.MultipartBody;

public class UserInforPresent extends BasePresenter<UserInforModel, UserInforView> implements OnDateSetListener, OnGenderListener {
    /**
     * Both pickers are cached here for the presenter's lifetime and created lazily by the init
     * methods.
     */
    private TimePickerDialog timePickerDialog;
    private GenderDialog genderDialog;

    public void initDateDialog(BaseActivity context) {
        if (timePickerDialog == null) {
            // The range runs from 60 × 365 days before now up to now, and the picker opens at 20 ×
            // 365 days back. 60L × 365 × 24 × 60 × 60 × 1000 = 1,892,160,000,000 ms, and the long
            // suffix keeps this from overflowing int. Leap days are ignored, so the span is about
            // two weeks short of 60 calendar years. All these times are taken at first build only.
            timePickerDialog = new TimePickerDialog.Builder()
                    .setCyclic(false)
                    .setTitleStringId(context.getResources().getString(R.string.birthday))
                    .setType(Type.YEAR_MONTH_DAY)//设置年月日
                    .setMinMillseconds(System.currentTimeMillis() - 60L * 365 * 24 * 60 * 60 * 1000)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis() - 20L * 365 * 24 * 60 * 60 * 1000)
                    .setYearText(null)
                    .setMonthText(null)
                    .setDayText(null)
                    .setThemeColor(context.getResources().getColor(R.color.violetRed))
                    .setWheelItemTextNormalColor(context.getResources().getColor(R.color.violetRed))
                    .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.violetRed))
                    .setWheelItemTextSize(14)
                    .setCallBack(this)
                    .build();
        }
        // isAdded stops the same fragment instance from being shown a second time while it is
        // already open, which would fail. Both pickers use the tag "all".
        if (!timePickerDialog.isAdded()) {
            timePickerDialog.show(context.getSupportFragmentManager(), "all");
        }
    }

    /**
     * 出生时间
     *
     * @param timePickerView 时间dialog本身
     * @param millseconds    时间戳
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Forwards the dialog and the chosen timestamp unchanged; formatting the birthday is left
        // to the view.
        getView().onDateSet(timePickerView, millseconds);
    }

    //=================================性别dialog========================================

    public void initGenderDialog(UserInforActivity context, String gender) {
        // The gender text is set only when the dialog is first built, so a different gender passed
        // on a later call does not change the preselection.
        if (genderDialog == null) {
            genderDialog = new GenderDialog.Builder()
                    .setCyclic(false)
                    .setTitleStringId(context.getResources().getString(R.string.gender))
                    .setThemeColor(context.getResources().getColor(R.color.violetRed))
                    .setWheelItemTextNormalColor(context.getResources().getColor(R.color.violetRed))
                    .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.violetRed))
                    .setWheelItemTextSize(14)
                    .setGenderBack(this)
                    .setGenderText(gender)
                    .build();
        }
        if (!genderDialog.isAdded()) {
            genderDialog.show(context.getSupportFragmentManager(), "all");
        }
    }

    @Override
    public void onAddressDateSet(GenderDialog genderDialog, String gender, int tag) {
        // The gender pick reaches the view's onGenderDateSet with the dialog, value and tag
        // unchanged.
        getView().onGenderDateSet(genderDialog, gender, tag);
    }

    public void tekelUploadImg(Context context, List<MultipartBody.Part> value) {
        model.tekelUploadImg(context, value).subscribe(new UpImgRequestSubscriber<BaseDTO<String>>() {
            @Override
            public void _onSuccess(BaseDTO<String> o) {
                // A null reply also takes the error branch, so uploadImgErr can receive null.
                if (o != null && o.getCode() == 200) {
                    getView().uploadImgSuc(o);
                } else {
                    getView().uploadImgErr(o);
                }
            }
        });
    }

    public void tekelUpInfo(Context context, String memberBirthday, String memberEmail, String memberGender, String memberId, String memberNick) {
        model.tekelUpInfo(context, memberBirthday, memberEmail, memberGender, memberId, memberNick).subscribe(new UpImgRequestSubscriber<BaseDTO<String>>() {
            @Override
            public void _onSuccess(BaseDTO<String> o) {
                // Same rule as the upload: a null reply or any code other than 200 goes to
                // tekelUpInfoErr.
                if (o != null && o.getCode() == 200) {
                    getView().tekelUpInfoSuc(o);
                } else {
                    getView().tekelUpInfoErr(o);
                }
            }
        });
    }

    public void getUserInfo(Context context) {
        model.getUserInfo(context).subscribe(new RequestSubscriber<BaseDTO<UserBean>>() {
            @Override
            public void _onSuccess(BaseDTO<UserBean> o) {
                // Unlike the upload calls, a null reply or a non-200 code is dropped here with no
                // view callback.
                if (o != null) {
                    if (o.getCode() == 200) {
                        getView().getUserInfoSuc(o);
                    }
                }
            }
        });
    }
}
