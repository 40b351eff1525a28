/*
 * Feeds a ViewPager with one banner image per BannerBrean, in the same way as the activity banner.
 * Page views are parked in a queue by destroyItem and reused by instantiateItem. When an item has
 * a detailUrl, tapping its image opens that URL in MyWebViewActivity. Images load without
 * rounding, and each newly inflated page view gets its own id.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.bean.BannerBrean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BannerAdapter extends PagerAdapter {
    private Queue<View> views = new LinkedList<>();
    private LayoutInflater lay;
    private List<BannerBrean> dataList;
    private Context context;
    /**
     * The next id to give a freshly inflated page view. It starts at 100 and grows by one per
     * inflation, so the first three pages get 100, 101 and 102.
     */
    private int count = 100;

    public BannerAdapter(Context context, List<BannerBrean> dataList) {
        this.dataList = dataList;
        this.context = context;
        lay = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.poll();
        if (view == null) {
            view = lay.inflate(R.layout.item_home_banner, null);
            // Reused views keep the id they got here, so a new id is handed out only when the
            // queue is empty.
            view.setId(count++);
        }
        ImageView img = view.findViewById(R.id.img);
        GlideUtils.load(context, img, dataList.get(position).fileUrl);
        container.addView(view);
        // A reused view loses its old click listener when the current item has no detail URL.
        if (!TextUtils.isEmpty(dataList.get(position).detailUrl)) img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebViewActivity.startAction(context, dataList.get(position).detailUrl);
            }
        });
        else img.setOnClickListener(null);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        views.add(view);
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
