/*
 * Bottom-aligned list dialog whose adapter holds the strings passed to setDialogData. That call
 * must run before the dialog is shown, because it sets the callback both paths use. Tapping an
 * item dismisses the dialog and reports the item's index. The cancel button or back goes through
 * cancel(), whose listener reports the item count instead, so callers tell a cancel from a choice
 * by position == size.
 */
package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.SelectAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;

import java.util.List;

/**
 * Bottom list of choices; a choice reports its position, cancelling reports the list size.
 */
public class SelectDialog extends Dialog {
    private final SelectAdapter mAdapter = new SelectAdapter();
    private OnItemOnClicker mClicker;
    private int mCount;

    public SelectDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_select);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        RecyclerView list = findViewById(R.id.rv_select);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                // dismiss() does not run the cancel listener, so a choice is reported once and is
                // not followed by mCount.
                dismiss();
                mClicker.onItemClick(position);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // With three items, a choice gives 0 to 2 and a cancel gives 3.
                mClicker.onItemClick(mCount);
            }
        });
    }

    public void setDialogData(List<String> items, OnItemOnClicker clicker) {
        mClicker = clicker;
        mCount = items.size();
        mAdapter.setListData(items);
    }

    public interface OnItemOnClicker {
        void onItemClick(int position);
    }
}
