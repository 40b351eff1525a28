/*
 * Bottom sheet listing map apps; tapping one dismisses the sheet and opens the place through that
 * app's URI scheme. The three URIs are built once from the latitude and longitude strings, and a
 * list position picks the URI at the same index. If no installed app handles the URI, a toast is
 * shown instead of launching.
 */
package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.adapter.MapAdapter;

import java.util.Arrays;

/**
 * Chooser of the map app that shows a place (Amap, Baidu Map or Tencent Map).
 */
public class MapDialog extends Dialog {

    public MapDialog(final Context context, String latitude, String longitude) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_map);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // The coordinates are inserted as given, with no checks or encoding. Indexes 0, 1 and 2
        // must stay in the same order as the entries of R.array.map_apps.
        final String[] uris = {
                "androidamap://viewMap?sourceApplication=yyoga&lat=" + latitude + "&lon=" + longitude + "&dev=0",
                "baidumap://map/marker?location=" + latitude + "," + longitude + "&coord_type=gcj02&src=yyoga",
                "qqmap://map/marker?marker=coord:" + latitude + "," + longitude + "&referer=yyoga"};
        RecyclerView list = findViewById(R.id.rv_map);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MapAdapter(context, Arrays.asList(context.getResources().getStringArray(R.array.map_apps)),
                new MapAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int postion) {
                        // The sheet is dismissed before the launch, so it is already gone whether
                        // the launch succeeds or falls back to the toast.
                        dismiss();
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uris[postion])));
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showToast(context, context.getString(R.string.map_not_installed));
                        }
                    }
                }));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
