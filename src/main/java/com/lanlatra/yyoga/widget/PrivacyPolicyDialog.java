package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.ui.activity.ProtocolsActivity;

/**
 * The privacy policy a new user agrees to or declines before anything else; back does not close
 * it. Its links open the user agreement and the privacy policy in the user's language.
 */
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    private final OnAgreeClicker mListener;

    public PrivacyPolicyDialog(Context context, OnAgreeClicker listener) {
        super(context, R.style.normal_dialog);
        mListener = listener;
        setContentView(R.layout.dialog_privacy_policy);
        // Not cancelable, so back and outside taps do nothing; only agree or disagree closes it.
        setCancelable(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
        findViewById(R.id.tv_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_user_agreement) {
            // The links open pages over the dialog without closing it.
            ProtocolsActivity.startAction(getContext(), "user", PreUtils.getLanguage(getContext()));
        } else if (v.getId() == R.id.tv_privacy_policy) {
            ProtocolsActivity.startAction(getContext(), "privacy", PreUtils.getLanguage(getContext()));
        } else {
            // Closes before the listener runs; tv_agree reports true, tv_disagree false.
            dismiss();
            mListener.onAgree(v.getId() == R.id.tv_agree);
        }
    }

    public interface OnAgreeClicker {
        void onAgree(boolean isAgree);
    }
}
