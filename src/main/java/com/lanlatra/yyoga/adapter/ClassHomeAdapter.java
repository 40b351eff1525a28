/*
 * Shows ClassBean items as RecyclerView rows that switch between two cards inside one item view. A
 * value of 5 shows the teacher card; any other value shows the course card. The switch works by
 * showing one container and hiding the other. Each bind also sets the hot tag, the date range and
 * the address, and hides any of them whose data is missing. Course card images take their height
 * from mheight, which callers set through setMheight.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ActivityUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ClassBean;

public class ClassHomeAdapter extends SimpleRecyclerAdapter<ClassBean> {

    public int getMheight() {
        return mheight;
    }

    public void setMheight(int mheight) {
        this.mheight = mheight;
    }

    /**
     * Height input for course card images, read by setImgGight on every bind. It is 0 until
     * setMheight is called, and a change reaches only rows bound after it.
     */
    public int mheight;

    public class Holder extends SimpleViewHolder<ClassBean> {
        @BindView(R.id.img)
        ImageView img;//课程头像
        @BindView(R.id.sj_img)
        ImageView sj_img;//师教头像
        @BindView(R.id.not_sljiao_rl)
        RelativeLayout not_sljiao_rl;//非师教课程布局
        @BindView(R.id.sj_rl)
        RelativeLayout sj_rl;//师教布局
        @BindView(R.id.img_desc)
        TextView img_desc;//课程头像右上角
        @BindView(R.id.sj_name)
        TextView sj_name;//名字
        @BindView(R.id.sj_content)
        TextView sj_content;//内容
        @BindView(R.id.sj_memberprice)
        TextView sj_memberprice;//会员价
        @BindView(R.id.sj_liupai)
        TextView sj_liupai;//流派
        @BindView(R.id.tv_hot)
        TextView tv_hot;//热度
        @BindView(R.id.tv_class_origin_price)
        TextView origin_price;//原价
        @BindView(R.id.tv_class_sell_price)
        TextView sell_price;//现价
        @BindView(R.id.tv_class_name)
        TextView class_name;//课程名字
        @BindView(R.id.tv_class_time)
        TextView class_time;//课程时间
        @BindView(R.id.tv_class_address)
        TextView class_address;//课程地址
        @BindView(R.id.tv_class_sell_memberprice)
        TextView tv_class_sell_memberprice;//课程会员价
        @BindView(R.id.tv_class_sell_price_name)
        TextView tv_class_sell_price_name;//会员价格标签

        public Holder(View v, SimpleRecyclerAdapter<ClassBean> adapter) {
            super(v, adapter);
        }

        @Override
        protected void refreshView(ClassBean data, int position) {
            super.refreshView(data, position);

            //现价文本
            String sell_price_money = "￥" + Utils.getMoneyNumber(data.price);

            int classCount = data.classCount;
            switch (data.value) {
                case 5://师教
                    not_sljiao_rl.setVisibility(View.GONE);
                    sj_rl.setVisibility(View.VISIBLE);

                    GlideUtils.loadCircle(getContext(), sj_img, data.squareImg);
                    sj_name.setText(data.teacherName);
                    sj_liupai.setText(data.contentTypes);
                    sj_content.setText(data.teacherCountry + "  " + data.teachingYears);
                    // An isMember of 1 selects memberPrice; any other value shows the regular
                    // price.
                    if (data.isMember == 1) {
                        sj_memberprice.setText("￥" + Utils.getMoneyNumber(data.memberPrice));
                    } else {
                        sj_memberprice.setText(sell_price_money);
                    }

                    break;
                default:
                    not_sljiao_rl.setVisibility(View.VISIBLE);
                    sj_rl.setVisibility(View.GONE);
                    setImgGight(getContext(), img, data.goodsImg);
                    class_name.setText(data.teacherName);
                    //原价
                    origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    Utils.setOriginMoney(origin_price, data.standardPrice);
                    // Member pricing needs both an isMember of 1 and a non-null memberPrice. Then
                    // the member label shows next to memberPrice; otherwise the label hides and
                    // the regular price is shown.
                    if (data.isMember == 1 && data.memberPrice != null) {
                        tv_class_sell_price_name.setVisibility(View.VISIBLE);
                        sell_price.setText("￥" + Utils.getMoneyNumber(data.memberPrice));
                    } else {
                        sell_price.setText(sell_price_money);
                        tv_class_sell_price_name.setVisibility(View.GONE);
                    }
                    break;
            }

            //热度
            tv_hot.setVisibility(View.GONE);
            if (data.hotTagName != null && !data.hotTagName.equals("")) {
                tv_hot.setVisibility(View.VISIBLE);
                tv_hot.setText(data.hotTagName);
            }

            //时间
            if (data.startDate != null && data.endDate != null) {
                class_time.setVisibility(View.VISIBLE);
                long startTime = Long.parseLong(data.startDate);
                long endTime = Long.parseLong(data.endDate);

                String language = getContext().getResources().getConfiguration().locale.getLanguage();
                String text_time = "共" + data.classCount + "期  最近期别";

                // Any language code not ending in zh gets the English count text in singular or
                // plural form. For example, a classCount of 3 gives "3 ", then the
                // Classes_in_total string, then two spaces; a classCount of 1 uses Class_in_total.
                // Chinese keeps the text built above.
                if (!language.endsWith("zh")) {
                    if (data.classCount > 1) {
                        text_time = data.classCount + " " + getContext().getResources().getString(R.string.Classes_in_total) + "  ";

                    } else {
                        text_time = data.classCount + " " + getContext().getResources().getString(R.string.Class_in_total) + "  ";
                    }
                }
                // The start and end dates, both formatted in the YYYY_MM_DD_EN style, are joined
                // by a dash after the count text.
                class_time.setText(text_time + DateUtil.getFormatTime(startTime, DateStyle.YYYY_MM_DD_EN.getValue()) + "—" + DateUtil.getFormatTime(endTime, DateStyle.YYYY_MM_DD_EN.getValue()));
            } else {
                class_time.setVisibility(View.GONE);
            }

            //地址
            if (data.clubsAddress != null && !data.clubsAddress.equals("") && !data.courseType.equals("5")) {
                class_address.setVisibility(View.VISIBLE);
                class_address.setText(data.clubsAddress);
            } else {
                class_address.setVisibility(View.GONE);
            }
        }
    }

    //设置图片控件的高度
    private void setImgGight(Context cx, ImageView img, String url) {

        // Only the height of the existing layout params changes, so the layout's width is kept.
        // The view must already have layout params, which the item inflated with its parent
        // provides.
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = ActivityUtils.dip2px(cx, getMheight());
        img.setLayoutParams(layoutParams);
        GlideUtils.load(cx, img, url);

    }


    @Override
    public SimpleViewHolder<ClassBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.item_home_calss, parent, false);
        return new Holder(itemView, this);
    }
}
