/*
 * Shows a bottom-anchored dialog holding a single gender wheel, configured through the nested
 * Builder, which fills one PickerConfig and hands it to the dialog. initView reads the title and
 * theme color from that config and passes it to GenderWheel, which writes the selected index back
 * into it as the wheel turns. Confirming sends the wheel's current label and the config's index to
 * the listener stored in the config, then dismisses; cancelling or touching outside only
 * dismisses.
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
import androidx.fragment.app.FragmentManager;

import com.belvadex.timedialog.config.PickerConfig;
import com.belvadex.timedialog.data.Type;
import com.belvadex.timedialog.listener.OnGenderListener;

public class GenderDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by initialize before the dialog is shown; null after the framework recreates the
     * fragment, which onCreate checks.
     */
    PickerConfig mPickerConfig;
    /**
     * Created together with the view in initView; it holds the label that sureClicked reports.
     */
    private GenderWheel mGenderWheel;

    /**
     * Only reachable through Builder.build(); an instance the framework recreates has no config and
     * closes in onCreate.
     */
    private static GenderDialog newIntance(PickerConfig pickerConfig) {
        GenderDialog dialog = new GenderDialog();
        dialog.initialize(pickerConfig);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPickerConfig == null) {
            // Recreated by the framework (screen turned, process restored) without the builder's
            // config: the picker closes instead of building a view that reads it.
            setShowsDialog(false);
            dismiss();
        }
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initialize(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the window is sized each time: full screen width, the fixed
        // picker height from resources, pinned to the bottom edge.
        int dialogHeight = getResources().getDimensionPixelSize(R.dimen.picker_height);
        final Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelable and cancelled on outside touch, so back or a tap outside the panel closes it
        // without calling the listener.
        Dialog mDialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(initView());
        return mDialog;
    }

    View initView() {
        // Reads mPickerConfig directly for the title and toolbar color, so it depends on the
        // config set through build.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gender_dialog_lauout, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View llToolbar = view.findViewById(R.id.toolbar);
        tvTitle.setText(mPickerConfig.mTitleString);
        llToolbar.setBackgroundColor(mPickerConfig.mThemeColor);
        // Constructing the wheel selects its starting row and writes mGenderIndex into the shared
        // config as a side effect.
        mGenderWheel = new GenderWheel(view, mPickerConfig);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            sureClicked();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes any earlier transaction holding this fragment before adding it again; any
            // exception here or in show is only printed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void sureClicked() {
        if (mPickerConfig.mGenderBack != null) {
            // Reports the wheel's label together with the index last stored in the config;
            // onChanged updates both at once, so they name the same row. With no listener set the
            // dialog just closes.
            mPickerConfig.mGenderBack.onAddressDateSet(this, mGenderWheel.mCurrentGender, mPickerConfig.mGenderIndex);
        }
        dismiss();
    }

    public static class Builder {
        /**
         * One config per builder; build passes this same object without copying, so dialogs built
         * twice from one builder share it, including the index the wheel writes.
         */
        PickerConfig mPickerConfig;

        public Builder() {
            mPickerConfig = new PickerConfig();
        }

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            mPickerConfig.mThemeColor = color;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            mPickerConfig.mCancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            mPickerConfig.mSureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mPickerConfig.mTitleString = title;
            return this;
        }

        public Builder setToolBarTextColor(int textColor) {
            mPickerConfig.mToolBarTVColor = textColor;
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

        /**
         * Must be non-null before the wheel is built, since GenderWheel calls equals on it; text
         * matching neither of the first two labels selects the third row.
         */
        public Builder setGenderText(String gender) {
            mPickerConfig.mGenderName = gender;
            return this;
        }

        public Builder setGenderBack(OnGenderListener listener) {
            mPickerConfig.mGenderBack = listener;
            return this;
        }

        public GenderDialog build() {
            return GenderDialog.newIntance(mPickerConfig);
        }
    }
}
