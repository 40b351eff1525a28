/*
 * Base dialog with the normal_dialog style whose constructor sets the subclass layout, binds views
 * with ButterKnife, then calls initContent, before subclass field initializers run.
 */
package com.valtemex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.valtemex.base.R;

public abstract class BaseNormalDialog extends Dialog{

    public BaseNormalDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        initContent();
    }

    protected abstract int getLayoutResId();

    protected abstract void initContent();

}
