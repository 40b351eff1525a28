/*
 * Shows a paged list of the user's classes for status 2 in a pull-to-refresh XRecyclerView.
 * initView prepares the list without loading. The first request is made from
 * onFragmentFirstVisible. onRefresh and onLoadMore update pageNum and call presenter.getMyClass,
 * which reports through getMyClassSuc or getMyClassErr. The shared pageNum and mCourseBeans decide
 * whether a result replaces the rows (page 1) or is appended (later pages), and whether load-more
 * stays enabled.
 */
package com.lanlatra.yyoga.ui.fragment.mycourses;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.RecyclerViewDivider;
import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyClassAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.MyClassesBean;
import com.lanlatra.yyoga.bean.Pages;
import com.lanlatra.yyoga.ui.model.MyCoursesModel;
import com.lanlatra.yyoga.ui.present.MyCoursesPresent;
import com.lanlatra.yyoga.ui.view.MyCoursesView;
import com.lanlatra.yyoga.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class NotCoursesFragment extends BaseFragment<MyCoursesModel, MyCoursesView, MyCoursesPresent> implements MyCoursesView, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<MyClassesBean> {
    @BindView(R.id.rv)
    XRecyclerView rv;
    private MyClassAdapter myClassAdapter;
    private List<MyClassesBean> mCourseBeans = new ArrayList<>();
    /**
     * Page last requested; every refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Status passed with each request this fragment makes.
     */
    private int classStatus = 2;

    @Override
    protected void initView() {
        myClassAdapter = new MyClassAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new RecyclerViewDivider(getActivity()));
        rv.setErrorView(mEmptyView = new EmptyView(getActivity(), R.drawable.icon_no_data));
        rv.setAdapter(myClassAdapter);
        // Off until a successful result shows that pages remain.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(this);
        myClassAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Deferred to this callback rather than initView, so nothing is fetched before it runs.
        rv.setAutoRefresh();
    }

    @Override
    public MyCoursesModel createModel() {
        return new MyCoursesModel();
    }

    @Override
    public MyCoursesPresent createPresenter() {
        return new MyCoursesPresent();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item;
    }

    @Override
    public MyCoursesView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.getMyClass(getActivity(), classStatus, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Raised before the call so the handler appends the returned rows after the existing ones.
        pageNum++;
        presenter.getMyClass(getActivity(), classStatus, pageNum);
    }

    @Override
    public void onItemClick(MyClassesBean myClassesBean, int i) {

    }

    @Override
    public void getMyClassSuc(BaseDTO<Pages<MyClassesBean>> myClass) {
        Utils.stopLoading(rv);
        // Worked case: pages = 2 gives load-more on after page 1 and off after page 2.
        rv.setLoadingMoreEnabled(false);
        if (pageNum < myClass.getData().pages) {
            rv.setLoadingMoreEnabled(true);
        }
        // Only a page-1 result drops the earlier rows, which keeps a refresh from stacking
        // duplicates.
        if (pageNum == 1) {
            mCourseBeans.clear();
        }
        mCourseBeans.addAll(myClass.getData().list);
        myClassAdapter.setListData(mCourseBeans);
    }

    @Override
    public void getMyClassErr(BaseDTO<Pages<MyClassesBean>> myClass) {
        // Failure only stops the loading indicator and leaves the shown rows unchanged.
        Utils.stopLoading(rv);
    }
}
