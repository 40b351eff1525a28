/*
 * Feeds a ViewPager with one rounded banner image per ActivityBean, and reuses page views through
 * a queue. destroyItem removes a page from the container and parks it, and instantiateItem takes a
 * parked view before it inflates a new one. When an item has a detailUrl, tapping its image opens
 * that URL in MyWebViewActivity. The list is held by reference, so getCount and clicks read it as
 * it is when they run.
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
import com.lanlatra.yyoga.bean.ActivityBean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ActivityBannerAdapter extends PagerAdapter {
    /**
     * Detached page views waiting for reuse, filled by destroyItem and drained by instantiateItem
     * in first-in, first-out order.
     */
    private Queue<View> views = new LinkedList<>();
    private LayoutInflater lay;
    private List<ActivityBean> dataList;
    private Context context;

    public ActivityBannerAdapter(Context context, List<ActivityBean> dataList) {
        this.dataList = dataList;
        this.context = context;
        lay = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.poll();
        if (view == null) {
            view = lay.inflate(R.layout.item_home_banner, null);
        }
        ImageView img = view.findViewById(R.id.img);
        GlideUtils.loadGlideRound(context, img, dataList.get(position).fileUrl, 6);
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
        // Pages are keyed by the view itself, because instantiateItem returns the view it added.
        return view == object;
    }
}
