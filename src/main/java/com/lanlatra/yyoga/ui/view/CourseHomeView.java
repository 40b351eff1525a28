/*
 * Mixes UI events from a Material TabLayout with results for a paged ClassBean list and for two
 * lists of ClassTagsBean.
 */
package com.lanlatra.yyoga.ui.view;

import com.valtemex.base.ui.view.BaseView;
import com.google.android.material.tabs.TabLayout;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ClassBean;
import com.lanlatra.yyoga.bean.ClassTagsBean;
import com.lanlatra.yyoga.bean.Page;

import java.util.List;

public interface CourseHomeView extends BaseView {
    /**
     * Receives the TabLayout.Tab object itself, so the implementer reads the tab's details from
     * it.
     */
    void onTabSelected(TabLayout.Tab tab);
    void onTabChecked(List<String> titles);
    void getGoodsClassSuc(BaseDTO<Page<ClassBean>>baseDTO);
    void getGoodsClassErr(BaseDTO<Page<ClassBean>>baseDTO);
    /**
     * The two ClassTagsBean list callbacks have no matching error method here.
     */
    void getListContentTypeSuc(BaseDTO<List<ClassTagsBean>>baseDTO);
    void getClassTagsSuc(BaseDTO<List<ClassTagsBean>>baseDTO);


}
