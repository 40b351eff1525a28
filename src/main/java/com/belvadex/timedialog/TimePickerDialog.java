/*
 * Shows a bottom-anchored dialog with year, month and day wheels bounded by the configured min and
 * max instants and starting at the current one. The Builder fills one PickerConfig, and build
 * hands it to a new fragment. initView fills the year wheel and calls update, which refills the
 * month and day wheels for the chosen year and month. The from fields turn wheel positions into
 * values, so every refill resets them, and onChanged reruns update whenever the year or month
 * wheel moves. On sure, onClick turns the three positions into local midnight for the callback,
 * and any click dismisses.
 */
package com.belvadex.timedialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belvadex.timedialog.adapters.ArrayWheelAdapter;
import com.belvadex.timedialog.config.PickerConfig;
import com.belvadex.timedialog.data.Type;
import com.belvadex.timedialog.listener.OnDateSetListener;
import com.belvadex.timedialog.wheel.OnWheelChangedListener;
import com.belvadex.timedialog.wheel.WheelView;

import java.util.Calendar;

/**
 * Bottom date picker: year, month and day wheels limited to the min..max range; sure hands the
 * chosen day (local midnight, in milliseconds) to the callback.
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {
    /**
     * Only newIntance sets this; nothing stores it in the fragment's arguments.
     */
    PickerConfig mPickerConfig;
    private WheelView year, month, day;
    /**
     * These hold the value shown at position 0 of each wheel, so a wheel's value is its from plus
     * its current item. monthFrom and dayFrom change on every update.
     */
    private int yearFrom, monthFrom, dayFrom;
    /**
     * True while onChanged runs update. Update's own fills move the month wheel, whose listener
     * would otherwise re-enter onChanged.
     */
    private boolean updating;

    /**
     * Stores the config directly on the instance, where only this object holds it.
     */
    private static TimePickerDialog newIntance(PickerConfig pickerConfig) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mPickerConfig = pickerConfig;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPickerConfig == null) {
            // Recreated by the framework without the builder's config: closes instead of reading it.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Full width, with the height taken from a dimension resource, pinned to the bottom of the
        // screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.picker_height));
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside closes the dialog without calling the callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(initView());
        return dialog;
    }

    View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.timepicker_layout, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mPickerConfig.mTitleString);
        view.findViewById(R.id.toolbar).setBackgroundColor(mPickerConfig.mThemeColor);
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        for (WheelView wheel : new WheelView[]{year, month, day}) {
            wheel.setCyclic(mPickerConfig.cyclic);
            wheel.setTextStyle(mPickerConfig.mWheelTVNormalColor, mPickerConfig.mWheelTVSelectorColor, mPickerConfig.mWheelTVSize);
        }
        Calendar min = calendar(mPickerConfig.mMinMillseconds), max = calendar(mPickerConfig.mMaxMillseconds);
        Calendar current = calendar(mPickerConfig.mCurrentMillseconds);
        yearFrom = min.get(Calendar.YEAR);
        // Min's year must not be after max's. A range of 2020..2022 gives the items 2020, 2021 and
        // 2022 with yearFrom 2020, and the current year is clamped into that range.
        fill(year, yearFrom, max.get(Calendar.YEAR), current.get(Calendar.YEAR), mPickerConfig.mYear);
        // Calendar months are 0-based and the wheel's months are 1-based, hence the +1.
        update(current.get(Calendar.MONTH) + 1, current.get(Calendar.DAY_OF_MONTH));
        // Listeners are added only after the first fills, so building the wheels never calls
        // onChanged.
        year.addChangingListener(this);
        month.addChangingListener(this);
        return view;
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (!updating) {
            updating = true;
            // Keeps the chosen month and day where the new range allows them. Moving from 31 March
            // to April gives update(4, 31), and fill then clamps the day to 30.
            update(monthFrom + month.getCurrentItem(), dayFrom + day.getCurrentItem());
            updating = false;
        }
    }

    /** Limits the month and day wheels to what the chosen year and month allow. */
    private void update(int monthValue, int dayValue) {
        // The bounds are re-read on every call. Only the min year starts the months at min's
        // month, and only the max year ends them at max's month.
        Calendar min = calendar(mPickerConfig.mMinMillseconds), max = calendar(mPickerConfig.mMaxMillseconds);
        int y = yearFrom + year.getCurrentItem();
        boolean minYear = y == min.get(Calendar.YEAR), maxYear = y == max.get(Calendar.YEAR);
        monthFrom = minYear ? min.get(Calendar.MONTH) + 1 : 1;
        // With min 15 Mar 2020 and max 10 Jun 2022, year 2020 offers months 3..12, 2021 offers
        // 1..12 and 2022 offers 1..6.
        int m = fill(month, monthFrom, maxYear ? max.get(Calendar.MONTH) + 1 : 12, monthValue, mPickerConfig.mMonth);
        Calendar first = Calendar.getInstance();
        // clear() drops the current time fields, so getActualMaximum sees only the year and month:
        // February 2024 gives 29 and February 2023 gives 28.
        first.clear();
        first.set(y, m - 1, 1);
        // The day range narrows only in min's own year and month and in max's. With the bounds
        // above, March 2020 starts at 15 and June 2022 ends at 10.
        dayFrom = minYear && m == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int dayTo = maxYear && m == max.get(Calendar.MONTH) + 1 ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(day, dayFrom, dayTo, dayValue, mPickerConfig.mDay);
    }

    /** Shows from..to (with the unit text) and selects value kept in that range; returns it. */
    private int fill(WheelView wheel, int from, int to, int value, String unit) {
        // The wheel shows to - from + 1 items, so to must not fall below from - 1.
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + (unit == null ? "" : unit);
        }
        // A value outside the range is clamped to the nearer end; for example, day 31 in a 1..30
        // range becomes 30.
        value = Math.max(from, Math.min(to, value));
        // setViewAdapter first clamps the old position into the new item count. setCurrentItem
        // then moves to value - from, and that move fires the wheel's listeners.
        wheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), items));
        wheel.setCurrentItem(value - from);
        return value;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure && mPickerConfig.mCallBack != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the hour through the millisecond, so the result is local midnight.
            // The month goes back to 0-based here.
            calendar.clear();
            calendar.set(yearFrom + year.getCurrentItem(), monthFrom + month.getCurrentItem() - 1, dayFrom + day.getCurrentItem());
            mPickerConfig.mCallBack.onDateSet(this, calendar.getTimeInMillis());
        }
        // Runs for cancel as well as for sure. The callback is skipped when none was set.
        dismiss();
    }

    /**
     * Each setter writes one field into the shared PickerConfig and returns this for chaining.
     * Because build passes that same object, two builds share settings. Millis that are never set
     * stay 0, the epoch.
     */
    public static class Builder {
        PickerConfig mPickerConfig = new PickerConfig();

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            mPickerConfig.mThemeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mPickerConfig.mTitleString = title;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mPickerConfig.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mPickerConfig.mWheelTVSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            mPickerConfig.mWheelTVSize = size;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mPickerConfig.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mPickerConfig.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setYearText(String year) {
            mPickerConfig.mYear = year;
            return this;
        }

        public Builder setMonthText(String month) {
            mPickerConfig.mMonth = month;
            return this;
        }

        public Builder setDayText(String day) {
            mPickerConfig.mDay = day;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mPickerConfig.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return newIntance(mPickerConfig);
        }
    }
}
