/*
 * Connects AllCoursesFragemnt's rv field to the XRecyclerView with id rv under the given root
 * view, and clears it on unbind. ButterKnife's findRequiredViewAsType throws if the view is
 * missing or has the wrong type.
 */
package com.lanlatra.yyoga.ui.fragment.mycourses;

import android.view.View;

import butterknife.internal.Utils;

import com.valtemex.base.widget.reshrecyclerview.XRecyclerView;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseFragment_ViewBinding;

public class AllCoursesFragemnt_ViewBinding extends BaseFragment_ViewBinding {
    private AllCoursesFragemnt target;
    public AllCoursesFragemnt_ViewBinding(AllCoursesFragemnt target, View source) {
        super(target, source);
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        AllCoursesFragemnt target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;
        target.rv = null;
        super.unbind();
    }
}
