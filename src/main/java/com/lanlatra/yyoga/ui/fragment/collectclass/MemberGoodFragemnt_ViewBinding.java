/*
 * Binds MemberGoodFragemnt's list view from its layout and clears it again on unbind(). The lookup
 * throws if the root has no view with that ID or the view is not an XRecyclerView. A second
 * unbind() throws because target is already null.
 */
package com.lanlatra.yyoga.ui.fragment.collectclass;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class MemberGoodFragemnt_ViewBinding extends BaseFragment_ViewBinding {
    private MemberGoodFragemnt target;

    public MemberGoodFragemnt_ViewBinding(MemberGoodFragemnt target, View source) {
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberGoodFragemnt target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
