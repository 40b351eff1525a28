/*
 * Backs a three-row wheel with the women, man and secrecy strings, picks the starting row by
 * matching the configured gender text, and keeps the selected label and index current as the wheel
 * turns. The index is written into the shared PickerConfig, which the dialog reads when the user
 * confirms.
 */
package com.belvadex.timedialog;

import android.content.Context;
import android.view.View;

import com.belvadex.timedialog.adapters.ArrayWheelAdapter;
import com.belvadex.timedialog.config.PickerConfig;
import com.belvadex.timedialog.wheel.OnWheelChangedListener;
import com.belvadex.timedialog.wheel.WheelView;

public class GenderWheel implements OnWheelChangedListener {
    Context mContext;
    /**
     * Row order is the index reported to the listener: 0 women, 1 man, 2 secrecy.
     */
    String[] genderData = new String[3];

    WheelView wGender;
    String mCurrentGender;
    PickerConfig mPickerConfig;

    public GenderWheel(View view, PickerConfig config) {
        mPickerConfig = config;
        mContext = view.getContext();
        initialize(view);
    }


    public void initialize(View view) {
        initView(view);
        setUpData();
    }

    void initView(View view) {
        wGender = view.findViewById(R.id.gender);
        genderData[0] = mContext.getResources().getString(R.string.women);
        genderData[1] = mContext.getResources().getString(R.string.man);
        genderData[2] = mContext.getResources().getString(R.string.secrecy);
    }

    private void setUpData() {
        wGender.setViewAdapter(new ArrayWheelAdapter<>(mContext, genderData));
        wGender.setVisibleItems(3);
        getGenderIndex();
        // getGenderIndex has already set the fields and the row, so the listener is attached only
        // to follow later moves.
        wGender.addChangingListener(this);
        wGender.setCyclic(mPickerConfig.cyclic);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is the wheel row, 0 to 2 for these three items; the label and the index stay
        // paired.
        mCurrentGender = genderData[newValue];
        mPickerConfig.mGenderIndex = newValue;
    }

    private void getGenderIndex() {
        // Exact match against the localized labels: text equal to the man string gives index 1,
        // and anything else, including a label from another locale, falls to 2.
        if (mPickerConfig.mGenderName.equals(genderData[0])) {
            mPickerConfig.mGenderIndex = 0;
            mCurrentGender = genderData[0];
            wGender.setCurrentItem(0);
        } else if (mPickerConfig.mGenderName.equals(genderData[1])) {
            mPickerConfig.mGenderIndex = 1;
            mCurrentGender = genderData[1];
            wGender.setCurrentItem(1);
        } else {
            mPickerConfig.mGenderIndex = 2;
            mCurrentGender = genderData[2];
            wGender.setCurrentItem(2);
        }
    }
}
