/*
 * Shows one protocol document. startAction passes a code and a type in the Intent; initIntent
 * reads them, and initData asks the presenter to fetch the document with both values. When
 * gotoProtocolSuc receives a document that has a title, it sets the top bar title and renders the
 * contents as HTML; otherwise the body shows the no-data string. The activity is both the view and
 * the owner of a ProtocolsModel and a ProtocolsPrensent.
 */
package com.lanlatra.yyoga.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.widget.CommonTopBar;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.ProtocolBean;
import com.lanlatra.yyoga.ui.model.ProtocolsModel;
import com.lanlatra.yyoga.ui.present.ProtocolsPrensent;
import com.lanlatra.yyoga.ui.view.ProtocolsView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProtocolsPrensent.class)
public class ProtocolsActivity extends BaseActivity<ProtocolsModel, ProtocolsView, ProtocolsPrensent> implements ProtocolsView {

    @BindView(R.id.common_top)
    CommonTopBar common_top;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Both values come from the launching Intent and are passed to the presenter unchanged; either
     * can be null if startAction was not used.
     */
    private String code, type;

    public static void startAction(Context mContext, String code,String type) {
        Intent intent = new Intent(mContext, ProtocolsActivity.class);
        // These keys must match the ones initIntent reads.
        intent.putExtra("PROTOCAL_CODE", code);
        intent.putExtra("PROTOCAL_TYPE", type);
        Utils.toActivity(mContext, intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_protocols;
    }

    @Override
    protected void initIntent() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        code = getIntent().getStringExtra("PROTOCAL_CODE");
        type = getIntent().getStringExtra("PROTOCAL_TYPE");

    }

    @Override
    protected void initData() {
        // Fires as soon as the screen is set up. The reply arrives in gotoProtocolSuc.
        presenter.gotoProtocol(this, code,type);
    }

    @Override
    public ProtocolsModel createModel() {
        return new ProtocolsModel();
    }

    @Override
    public ProtocolsPrensent createPresenter() {
        return new ProtocolsPrensent();
    }

    @Override
    public ProtocolsView createView() {
        return this;
    }

    @Override
    public void gotoProtocolSuc(BaseDTO<ProtocolBean> responseBeas) {
        if (responseBeas.getData() != null) {
            // Only the title is checked; if it is null, the contents are ignored and the top bar
            // keeps its existing text. If the response has no data at all, nothing on screen
            // changes.
            if (responseBeas.getData().title!=null) {
                common_top.setTitleText(responseBeas.getData().title);
                // Html.fromHtml turns the markup in contents into styled text for the TextView.
                tv_content.setText(Html.fromHtml(responseBeas.getData().contents));
            }else {
                tv_content.setText(getResources().getString(R.string.no_data));
            }
        }
    }
}
