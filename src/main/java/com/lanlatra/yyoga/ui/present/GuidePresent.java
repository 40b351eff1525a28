/*
 * Hands GuideView a PagerAdapter over a fixed array of drawables, one full-size image per page.
 */
package com.lanlatra.yyoga.ui.present;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.ui.model.GuideModel;
import com.lanlatra.yyoga.ui.view.GuideView;
import com.valtemex.base.ui.present.BasePresenter;

/**
 * Builds the three guide pages.
 */
public class GuidePresent extends BasePresenter<GuideModel, GuideView> {
    /**
     * Page order and page count both come from this array; adding a drawable adds a page.
     */
    private static final int[] PAGES = {R.drawable.guide_page_one, R.drawable.guide_page_two, R.drawable.guide_page_three};

    public void initPageAdapter() {
        getView().setData(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                // FIT_XY stretches the image to the page in both directions, ignoring its aspect
                // ratio.
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                // The adapter must add the page to the container here; the pager does not add the
                // returned object itself.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem when the pager drops that page.
                container.removeView((View) object);
            }
        });
    }
}
