package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.VersionUpdateAdapter;
import com.lanlatra.yyoga.bean.CheckVersionEntity;

import java.util.ArrayList;

/**
 * The update prompt: the new version, its change notes and an update button.
 */
public class VersionUpdateDialog extends Dialog {
    private final VersionUpdateAdapter mAdapter = new VersionUpdateAdapter();
    private final TextView mVersion;
    private OnUpdateListener mListener;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_version_update);
        mVersion = findViewById(R.id.tv_version);
        RecyclerView list = findViewById(R.id.rv_release);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUpdate();
            }
        });
    }

    public void setInitView(CheckVersionEntity entity, OnUpdateListener listener) {
        mListener = listener;
        mVersion.setText(getContext().getString(R.string.new_version, entity.version));
        mAdapter.setListData(entity.content == null ? new ArrayList<String>() : entity.content);
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}
