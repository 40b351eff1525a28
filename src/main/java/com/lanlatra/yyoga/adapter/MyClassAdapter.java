/*
 * Fills rows of a class list from MyClassesBean items. onCreateViewHolder inflates item_my_class
 * and passes it with this adapter to Holder, and Holder's refreshView override writes the teacher
 * picture, label, name, date range and address for one item. Every optional view gets its
 * visibility set in both branches, so a reused row does not keep the previous item's visibility.
 */
package com.lanlatra.yyoga.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.MyClassesBean;

public class MyClassAdapter extends SimpleRecyclerAdapter<MyClassesBean> {

    @Override
    public SimpleViewHolder<MyClassesBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false inflates the row with parent's layout params but does not attach it,
        // because the RecyclerView attaches rows itself.
        return new Holder(inflater.inflate(R.layout.item_my_class, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<MyClassesBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_class_time)
        TextView class_time;
        @BindView(R.id.tv_class_address)
        TextView class_address;
        @BindView(R.id.tv_course_sell_price)
        TextView sell_price;
        @BindView(R.id.tv_course_origin_price)
        TextView origin_price;


        public Holder(View view, SimpleRecyclerAdapter<MyClassesBean> adapter) {
            super(view, adapter);
        }

        @Override
        protected void refreshView(MyClassesBean mClassData, int position) {
            super.refreshView(mClassData, position);
            GlideUtils.loadGlidesRound(getContext(),img,mClassData.teacherPicture);
            // Strike-through is added to the paint's other flags.
            origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // A non-null, non-empty label is shown and the name goes to Utils.setTextLenght with
            // 24. Otherwise the label is removed with GONE and the name gets 30.
            if (mClassData.classLabel != null && !mClassData.classLabel.equals("")) {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(mClassData.classLabel);
                Utils.setTextLenght(tv_name, mClassData.goodsName, 24);
            } else {
                tv_state.setVisibility(View.GONE);
                Utils.setTextLenght(tv_name, mClassData.goodsName, 30);
            }


            // Both times must be present. They arrive as strings and are parsed with
            // Long.parseLong, which throws NumberFormatException on non-numeric text. Each is
            // formatted with the YYYY_MM_DD_EN style and joined with an em dash. If either is
            // missing, the row is hidden with INVISIBLE, which keeps its space unlike GONE.
            if (mClassData.startTime != null && mClassData.endTime != null) {
                class_time.setVisibility(View.VISIBLE);
                long startTime = Long.parseLong(mClassData.startTime);
                long endTime = Long.parseLong(mClassData.endTime);
                class_time.setText(DateUtil.getFormatTime(startTime, DateStyle.YYYY_MM_DD_EN.getValue()) + "—" + DateUtil.getFormatTime(endTime, DateStyle.YYYY_MM_DD_EN.getValue()));
            } else {
                class_time.setVisibility(View.INVISIBLE);
            }

            // A null or empty address is also made INVISIBLE rather than GONE, so the row keeps
            // the same height with or without an address.
            if (mClassData.clubAddress != null && !mClassData.clubAddress.equals("")) {
                class_address.setVisibility(View.VISIBLE);
                class_address.setText(mClassData.clubAddress);
            } else {
                class_address.setVisibility(View.INVISIBLE);
            }
        }
    }
}
