/*
 * Shows the user's coupons of one status as a paged list and lets each coupon be shared. The
 * status comes from the fragment arguments; every resume asks for a refresh, which requests page
 * 1, and load-more requests the next page. couponSuc and couponErr keep pageNum, the load-more
 * switch and the accumulated list in step, and the share action builds a share payload from the
 * coupon and the customer id taken from the loaded coupons.
 */
package com.lanlatra.yyoga.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.adapter.MyCouponAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CouponBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.ShareBean;
import com.lanlatra.yyoga.ui.model.CouponModel;
import com.lanlatra.yyoga.ui.present.CouponPresent;
import com.lanlatra.yyoga.ui.view.CouponView;
import com.lanlatra.yyoga.widget.EmptyView;
import com.lanlatra.yyoga.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 优惠券
 */

@RequiresPresenter(CouponPresent.class)
public class CouponFragment extends BaseFragment<CouponModel, CouponView, CouponPresent> implements CouponView, XRecyclerView.LoadingListener, SimpleRecyclerAdapter.OnItemClickListener<CouponBean>, MyCouponAdapter.ShareOnclickListener {

    @BindView(R.id.rv_coupon)
    XRecyclerView rv;
    private MyCouponAdapter mAdapter;
    private List<CouponBean> couponList = new ArrayList<>();
    /**
     * Page of the last request; raised before a load-more request and lowered again when it fails.
     */
    private int pageNum = 1;
    private int couponStatus = 1;//优惠劵状态，默认1
    private ShareDialog shareDialog;
    /**
     * Set from the first coupon of each non-empty page and added to share links; it stays empty
     * until such a page arrives.
     */
    private String customerId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle; a bundle without couponStatus gives 1.
        couponStatus = getArguments().getInt("couponStatus", 1);
        mAdapter = new MyCouponAdapter();
        mAdapter.setShareOnclickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setEmptyView(new EmptyView(getActivity(), R.drawable.icon_no_data));
        rv.setLoadingMoreEnabled(false);
        rv.setAdapter(mAdapter);
        rv.setLoadingListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a refresh on every resume, not only the first.
        rv.setAutoRefresh();
    }

    @Override
    public CouponModel createModel() {
        return new CouponModel();
    }

    @Override
    public CouponPresent createPresenter() {
        return new CouponPresent();
    }

    @Override
    public CouponView createView() {
        return this;
    }

    @Override
    public void onItemClick(CouponBean model, int position) {
    }

    @Override
    public void couponSuc(BaseDTO<Page<CouponBean>> baseDTO) {
        Utils.stopLoading(rv);
        rv.setLoadingMoreEnabled(false);
        // Load-more stays on only while pages remain; page 2 of 2 leaves it off.
        if (pageNum < baseDTO.getData().pages) {
            rv.setLoadingMoreEnabled(true);
        }
        if (pageNum == 1) {
            couponList.clear();
        }
        List<CouponBean> componList = baseDTO.getData().dataList;
        // An empty or missing page adds nothing and keeps the previous customerId.
        if (componList != null && componList.size() > 0) {
            customerId = componList.get(0).getCustomerId();
            couponList.addAll(componList);
        }
        mAdapter.setListData(couponList);
    }

    @Override
    public void couponErr() {
        Utils.stopLoading(rv);
        // A failed page is asked for again on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        presenter.coupons(getActivity(), couponStatus, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; a failed request takes it back in couponErr.
        pageNum++;
        presenter.coupons(getActivity(), couponStatus, pageNum);
    }

    @Override
    public void onShare(CouponBean model) {
        // One dialog is created lazily and reused for every share.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), true);
        }
        ShareBean shareBean = new ShareBean();
        shareBean.shareUrl = "https://m.studio.example/present.html?couponId=" + model.getCouponId() + "&customerId=" + customerId;
        shareBean.title = "亲爱的闺蜜，Lotus邀请你免费体验瑜伽的快乐哦~";
        shareBean.desc = "福利券限时放送！可免费享受单次课程卡，多店通用，快来领取吧~";
        shareBean.picUrl = "https://pictures.studio.example/share.jpg";
        shareDialog.setShareUrl(shareBean);
        // A tap while the dialog is open hands it the new share data without showing it again.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }
}
