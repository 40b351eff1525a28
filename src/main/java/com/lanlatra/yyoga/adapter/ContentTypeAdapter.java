/*
 * Lists class content tags as chips. onCreateViewHolder inflates item_content_type into a Holder
 * tied to this adapter. refreshView writes the tag name and chooses the text colour and background
 * from the bean's checked flag. The adapter only reads that flag, so changing the selection means
 * updating the beans and having the list rebind.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ClassTagsBean;

public class ContentTypeAdapter extends SimpleRecyclerAdapter<ClassTagsBean> {
    public int mheight;
    @Override
    public SimpleViewHolder<ClassTagsBean> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new Holder(inflater.inflate(R.layout.item_content_type, viewGroup, false), this);
    }

    public class Holder extends SimpleViewHolder<ClassTagsBean> {
        @BindView(R.id.item_content_type_tv)
        TextView item_content_type_tv;
        @BindView(R.id.item_constraint)
        ConstraintLayout item_constraint;

        public Holder(View itemView, SimpleRecyclerAdapter<ClassTagsBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(ClassTagsBean bean, int position) {
            super.refreshView(bean, position);
            item_content_type_tv.setText(bean.contentTypeName);

            // checked is a boxed Boolean, so it is tested for null first; null is treated like
            // false, which avoids a NullPointerException from unboxing.
            if (bean.checked != null && bean.checked) {
                item_content_type_tv.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                item_constraint.setBackgroundResource(R.drawable.item_bc_efe7eb);
            } else {
                // Both colour and background are reset here because holders are recycled and may
                // still show the checked look from a previous item.
                item_content_type_tv.setTextColor(getContext().getResources().getColor(R.color.gray_drak));
                item_constraint.setBackgroundResource(R.drawable.item_bcf8f8f8);
            }
        }
    }


}
