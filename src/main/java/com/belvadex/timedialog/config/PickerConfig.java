/*
 * A mutable holder for picker settings that a Builder fills and a dialog reads. Fields start at
 * Java defaults, except mType. In the date dialog, a colour or size of 0 keeps the wheel's
 * default, and millis of 0 mean the epoch.
 */
package com.belvadex.timedialog.config;

import com.belvadex.timedialog.data.Type;
import com.belvadex.timedialog.listener.OnDateSetListener;
import com.belvadex.timedialog.listener.OnGenderListener;

/**
 * Settings that a picker's Builder collects and its dialog and wheels read.
 */
public class PickerConfig {
    public Type mType = Type.YEAR_MONTH_DAY;
    public int mThemeColor;
    public String mCancelString;
    public String mSureString;
    public String mTitleString;
    public int mToolBarTVColor;
    public int mWheelTVNormalColor;
    public int mWheelTVSelectorColor;
    public int mWheelTVSize;
    public boolean cyclic;

    public String mYear;
    public String mMonth;
    public String mDay;
    public long mMinMillseconds;
    public long mMaxMillseconds;
    public long mCurrentMillseconds;
    public OnDateSetListener mCallBack;

    public String mGenderName;
    public OnGenderListener mGenderBack;
    public int mGenderIndex;
}
