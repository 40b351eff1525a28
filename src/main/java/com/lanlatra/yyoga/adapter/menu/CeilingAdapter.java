/*
 * Shows a list of CourseBean class entries, optionally preceded by a single header view. A
 * non-null header adds one to the item count, makes position 0 the header type and shifts every
 * course row down by one; getRealPosition undoes that shift to get the list index. Each course
 * holder fills the avatar, title, status tag, time, description and an action button styled by
 * actionNum. The bind step wires three click targets that report the list index to the one
 * registered listener.
 */
package com.lanlatra.yyoga.adapter.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.bean.CourseBean;

import java.util.List;

/**
 * 描述 ： 筛选悬浮标头
 */
public class CeilingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * TYPE_HEADER is only returned while a header view is set.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    private View mHeaderView;
    private OnItemSubscribeClickListener mListener;//item预约取消点击监听回调
    /**
     * Null until setData runs. It is held by reference, so clearDataSetChanged empties the
     * caller's list.
     */
    private List<CourseBean> stickyExampleModels;

    public CeilingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CourseBean> stickyExampleModels) {
        this.stickyExampleModels = stickyExampleModels;
        notifyDataSetChanged();
    }

    public void setOnItemSubscribeClickListener(OnItemSubscribeClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the very view given to setHeaderView rather than inflating a new
        // one.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_expandalbe_sub, parent, false);
            return new HomeRecyclerViewHolder(view);
        }
    }

    //RecyclerView的headView的添加
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // getItemCount adds one for a non-null header, so the insert reported at the top matches
        // the grown count.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    //获取布局头位置
    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and positions 1 and up are courses.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //头部项目，不需要设置数据
        if (getItemViewType(position) == TYPE_HEADER) return;

        // The data index is the layout position less the header, if one is set.
        final int pos = getRealPosition(holder);
        if (holder instanceof HomeRecyclerViewHolder) {
            HomeRecyclerViewHolder homeHolder = (HomeRecyclerViewHolder) holder;
            homeHolder.setData(pos);
            // With no listener registered, the row is still filled but no click handlers are set.
            if (mListener == null) return;
            //item预约点击事件
            homeHolder.tv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemSubscribeClick(pos);
                }
            });
            //item点击事件
            homeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemeClick(pos);
                }
            });
            //老师头像点击事件
            homeHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemeImgClick(pos);
                }
            });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Uses the layout position. With a header, a holder at layout position 4 maps to list
        // index 3; without one, the two are equal.
        return mHeaderView == null ? holder.getLayoutPosition() : holder.getLayoutPosition() - 1;
    }

    @Override
    public int getItemCount() {
        // The count covers the data list and one more for the header, if one is set.
        return (stickyExampleModels == null ? 0 : stickyExampleModels.size()) + (mHeaderView == null ? 0 : 1);
    }

    /**
     * Item预约取消事件监听
     */
    public interface OnItemSubscribeClickListener {
        //预约取消item监听
        void onItemSubscribeClick(int position);

        //整个item点击监听
        void onItemeClick(int position);

        //老师头像点击事件
        void onItemeImgClick(int position);

    }

    /**
     * Clears the list in place and redraws, and the header stays. When no list has been set,
     * nothing happens.
     */
    public void clearDataSetChanged() {
        if (stickyExampleModels != null) {
            stickyExampleModels.clear();
            notifyDataSetChanged();
        }
    }

    //Header处理
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img; //老师的图
        @BindView(R.id.tv_name)
        TextView tv_name;//课程标题
        @BindView(R.id.tv_state)
        TextView tv_state;//课程状态标签
        @BindView(R.id.tv_time)
        TextView tv_time;//时间安排
        @BindView(R.id.tv_desc)
        TextView tv_desc;//老师、等级和语言
        @BindView(R.id.tv_option)
        TextView tv_option;//事件选择

        /**
         * This holder extends RecyclerView.ViewHolder directly, so it binds its own annotated
         * fields.
         */
        public HomeRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * position is already a list index, with any header offset removed.
         */
        public void setData(int position) {
            CourseBean courseBean = stickyExampleModels.get(position);

            //头像
            GlideUtils.loadCircle(context, img, courseBean.teacherPicture, R.drawable.icon_default_header);
            //标题,赋值前先处理名称长度问题
            if (courseBean.scheduleStatus == null || courseBean.scheduleStatus.equals("")) {
                tv_state.setVisibility(View.GONE);
                tv_name.setText(courseBean.className);
            } else {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(courseBean.scheduleStatus);
                Utils.setTextLenght(tv_name, courseBean.className, 30);
            }
            //时间安排
            if (courseBean.startTime == null || courseBean.endTime == null) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
                long start = Long.parseLong(courseBean.startTime);
                long end = Long.parseLong(courseBean.endTime);
                tv_time.setText(DateUtil.getFormatTime(start, DateStyle.MM_DD_HH_MM_EN.getValue())
                        + "-" + DateUtil.getFormatTime(end, DateStyle.HH_MM.getValue()
                        + "   " + courseBean.bookedStudents + "/" + courseBean.maxStudents));
            }
            //老师，语言，还有课程等级
            if (courseBean.levelCode == null) {
                // With no level code and no teacher name, the description is cleared.
                if (courseBean.teacherName != null) {
                    tv_desc.setText(courseBean.teacherName + "  |  " + courseBean.languageOfInstruction);
                } else {
                    tv_desc.setText("");
                }
            } else {
                // With a level code, the level name is included; without a teacher name, the level
                // name is shown alone.
                if (courseBean.teacherName != null) {
                    tv_desc.setText(courseBean.teacherName + "  |" + " "+courseBean.levelName  + " | " + courseBean.languageOfInstruction);
                } else {
                    tv_desc.setText(courseBean.levelName);
                }

            }

            //文字，和特殊显示样式
            if (courseBean.actionNum < 5) {
                tv_option.setTextColor(Color.WHITE);
                tv_option.setBackgroundResource(R.drawable.bg_subscribe_three);
                tv_state.setEnabled(false);
                tv_option.setEnabled(false);
            } else {
                //状态显示样式的更改，
                if (courseBean.actionNum < 7 && courseBean.actionNum != 6) {
                    tv_option.setEnabled(true);
                    tv_state.setEnabled(true);
                    tv_option.setTextColor(Color.WHITE);
                    tv_option.setBackgroundResource(R.drawable.bg_subscribe_one);

                } else {
                    if (courseBean.actionNum == 7) {
                        tv_option.setEnabled(true);
                        tv_state.setEnabled(true);
                        tv_option.setTextColor(Color.parseColor("#914B62"));
                        tv_option.setBackgroundResource(R.drawable.bg_subscribe_four);
                    } else {
                        if (courseBean.actionNum == 6 || courseBean.actionNum == 8) {
                            tv_option.setEnabled(true);
                            tv_state.setEnabled(true);
                            tv_option.setTextColor(Color.parseColor("#914B62"));
                            tv_option.setBackgroundResource(R.drawable.bg_subscribe_two);
                        } else {
                            // Any actionNum of 9 or more lands here.
                            tv_state.setEnabled(false);
                            tv_option.setEnabled(false);
                            tv_option.setTextColor(Color.parseColor("#914B62"));

                            tv_option.setBackgroundResource(R.drawable.bg_subscribe_two);

                        }


                    }
                }
            }
            //赋值字
            tv_option.setText(courseBean.actionName);
        }
    }
}
