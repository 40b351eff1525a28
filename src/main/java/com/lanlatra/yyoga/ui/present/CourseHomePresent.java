/*
 * Drives the course home screen. It fetches class tags, content types and a filtered page of
 * classes from the model. It also builds two selectors: a TabLayout of tags and a horizontal
 * RecyclerView of filter chips. Tab changes restyle the tab text through setTabState and report
 * the tab to the view. Chip clicks leave exactly one DictNameBean selected, scroll the list, and
 * send the selected values to the view through getAllChecked. The holder, adapter, layout manager
 * and classStatus fields are overwritten on each use.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtemex.base.ui.present.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.TabSelectAdapter;
import com.lanlatra.yyoga.adapter.viewholder.TabLayoutViewHolder;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassBean;
import com.lanlatra.yyoga.bean.ClassTagsBean;
import com.lanlatra.yyoga.bean.DictNameBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.net.http.RequestSubscriber;
import com.lanlatra.yyoga.ui.model.CourseHomeModel;
import com.lanlatra.yyoga.ui.view.CourseHomeView;

import java.util.ArrayList;
import java.util.List;

public class CourseHomePresent extends BasePresenter<CourseHomeModel, CourseHomeView> {

    /**
     * Reassigned for every tab that is built or toggled, so it holds only the most recent tab's
     * views.
     */
    private TabLayoutViewHolder holder;
    private TabSelectAdapter selectAdapter;
    private LinearLayoutManager manager;
    /**
     * Reused as the output of getAllChecked; that method returns the same list instance each time.
     */
    private List<String> classStatus = new ArrayList<>();

    public void getClassTags(Context context) {
        model.getClassTags(context)
                .subscribe(new RequestSubscriber<BaseDTO<List<ClassTagsBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<List<ClassTagsBean>> listBaseDTO) {
                        // There is no else branch: a non-200 code produces no view callback at
                        // all, unlike getGoodsClass.
                        if (listBaseDTO.getCode() == 200) {
                            getView().getClassTagsSuc(listBaseDTO);
                        }
                    }
                });
    }

    public void getListContentType(Context context) {
        model.getListContentType(context)
                .subscribe(new RequestSubscriber<BaseDTO<List<ClassTagsBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<List<ClassTagsBean>> listBaseDTO) {
                        if (listBaseDTO.getCode() == 200) {
                            getView().getListContentTypeSuc(listBaseDTO);
                        }
                    }
                });
    }

    public void getGoodsClass(Context context, String courseType, List<String> status, int pageNum, List<String> contentTypeIds
            , String teacherName) {
        // All filter arguments reach the model in the order received; the result is routed by code
        // 200 to getGoodsClassSuc, and to getGoodsClassErr otherwise.
        model.getGoodsClass(context, courseType, status, pageNum, contentTypeIds, teacherName)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<ClassBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<ClassBean>> classBeanBaseDTO) {
                        if (classBeanBaseDTO.getCode() == 200) {
                            getView().getGoodsClassSuc(classBeanBaseDTO);
                        } else {
                            getView().getGoodsClassErr(classBeanBaseDTO);
                        }
                    }
                });
    }

    public void setTab1View(TabLayout tab_layout, List<ClassTagsBean> tagsList, String SortType) {
        int select = getSelectInx(tagsList, SortType);
        // Tabs are rebuilt from scratch on each call, and only the tab at index select gets the
        // selected style; the others keep whatever tab_class_top_item defines.
        tab_layout.removeAllTabs();
        for (int i = 0; i < tagsList.size(); i++) {
            tab_layout.addTab(tab_layout.newTab());
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            // The custom view has to be set before the holder is made, because the holder wraps
            // tab.getCustomView().
            tab.setCustomView(R.layout.tab_class_top_item);
            holder = new TabLayoutViewHolder(tab.getCustomView());
            holder.tvTabName.setText(tagsList.get(i).dictName);
            if (i == select) {
                setTabState(holder.tvTabName, true);
            }
        }
        tab_layout.selectTab(tab_layout.getTabAt(select));
        // Posted so that the tabs are laid out before the selected one's left edge is read.
        tab_layout.post(() -> tab_layout.smoothScrollTo(tab_layout.getTabAt(select).view.getLeft(), 0));
        // The listener is added after selectTab, so the initial selection does not reach
        // getView().onTabSelected through it. Each later selection restyles the new tab and
        // reports it to the view.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new TabLayoutViewHolder(tab.getCustomView());
                setTabState(holder.tvTabName, true);
                getView().onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new TabLayoutViewHolder(tab.getCustomView());
                setTabState(holder.tvTabName, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setTabState(TextView tv_name, boolean selected) {
        if (selected) {
            // setTextSize(float) works in sp. Selected tabs show 20 sp bold text in colorPrimary,
            // and unselected ones show 14 sp normal text in gray_drak.
            tv_name.setTextSize(20);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            tv_name.setTextSize(14);
            tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_name.setTextColor(MyApplication.getContext().getResources().getColor(R.color.gray_drak));
        }
        tv_name.setSelected(selected);
    }

    /**
     * 获取选中状态
     */
    public int getSelectInx(List<ClassTagsBean> listType, String sortType) {
        // Example: with dictValues [A, B, C], sortType B gives 1 and sortType null gives 0.
        // sortType D matches nothing and gives 3, one past the last index. The first dictValue
        // that equals sortType wins.
        int selectId = 0;
        if (sortType == null) {
            return selectId;
        } else {
            for (int m = 0; m < listType.size(); m++) {
                if (listType.get(m).dictValue.equals(sortType)) {
                    selectId = m;
                    return selectId;
                }
            }
            return listType.size();
        }
    }

    public void setRecyclerViewView(Context mContext, RecyclerView rv_tab, List<DictNameBean> mFilters) {
        // Every filter is cleared and then the first one selected, so the list starts with exactly
        // one chip checked; an empty list gets no adapter or listener.
        setAllNotChecked(mFilters);
        if (mFilters.size() > 0) {
            int size = mFilters.size();
            mFilters.get(0).selected = true;

            selectAdapter = new TabSelectAdapter();
            manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rv_tab.setLayoutManager(manager);
            rv_tab.setAdapter(selectAdapter);
            selectAdapter.setListData(mFilters);
            selectAdapter.setTabSelectClickListener(new TabSelectAdapter.OnCheckedItemClickListener() {
                @Override
                public void onCheckedItemClick(View view, int position) {
                    // Proceeds unless the tapped chip is already the only selection; afterwards
                    // only the tapped chip is selected.
                    if (getCheckedCount(mFilters, position)) {
                        clearAllChecked(mFilters);
                        mFilters.get(position).selected = true;

                        //根据item的所在位置移动recyclerview显示的位置，使用户所选在中间
                        if (size > 2) {
                            // Example with size 6: positions 2 and 3 are centred, 0 and 1 scroll
                            // to the start, and 4 and 5 scroll to the end. With a size of 2 or
                            // less, nothing scrolls.
                            if (position > 1 && position < size - 2) {
                                moveToCenter(mContext, rv_tab, view);
                            } else {
                                if (position >= 0 && position < 2) {
                                    rv_tab.smoothScrollToPosition(0);
                                } else {
                                    rv_tab.smoothScrollToPosition(size - 1);
                                }
                            }
                        }
                        //重新赋值
                        getView().onTabChecked(getAllChecked(mFilters));
                        selectAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void moveToCenter(Context mContext, RecyclerView rv_tab, View view) {
        //将点击的View移动到RecyclerView的中间
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //该view的宽度
        int x = view.getWidth();
        //屏幕的宽度
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        // The target is half the display's width, not the RecyclerView's. Example: on a display
        // 1080 px wide, a view whose left edge is at 700 px and which is 200 px wide scrolls by
        // 700 - 540 + 100 = 260. That moves the view's centre from 800 to 540.
        int width = outMetrics.widthPixels / 2;
        //滑到正中间
        rv_tab.smoothScrollBy(location[0] - width + x / 2, 0);
    }

    /**
     * Clears every selection, the same as setAllNotChecked.
     */
    public void clearAllChecked(List<DictNameBean> mFilters) {
        //全不选中
        for (int i = 0; i < mFilters.size(); i++) {
            mFilters.get(i).selected = false;
        }
    }

    public void setAllNotChecked(List<DictNameBean> mFilters) {
        //全都不选中
        for (int i = 0; i < mFilters.size(); i++) {
            mFilters.get(i).selected = false;
        }
    }

    /**
     * The same classStatus list is cleared and refilled on each call, so a list returned earlier
     * changes too.
     */
    public List<String> getAllChecked(List<DictNameBean> mFilters) {
        //获得被选中的所有内容
        classStatus.clear();
        for (int i = 0; i < mFilters.size(); i++) {
            if (mFilters.get(i).selected) {
                classStatus.add(mFilters.get(i).dictValue);
            }
        }
        return classStatus;
    }

    public boolean getCheckedCount(List<DictNameBean> mFilters, int position) {
        // An empty list returns false, so the click is not processed.
        if (mFilters.size() < 1) {
            return false;
        }
        // Example: one chip is selected at position 2. Tapping 2 gives a count of 1 on a selected
        // chip, so the result is false; tapping 4 gives true. With zero or several chips selected,
        // the result is always true.
        int count = 0;
        for (int i = 0; i < mFilters.size(); i++) {
            if (mFilters.get(i).selected) {
                count++;
            }
        }
        //如果只有一个item被选中，并且选中的是被点击的这个，就不处理
        return count != 1 || !mFilters.get(position).selected;
    }
}
