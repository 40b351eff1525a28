/*
 * Shows course entries in a RecyclerView, one item_home_course row per CourseBean, using the list
 * handling of SimpleRecyclerAdapter. Each Holder fills its row in refreshView: the teacher avatar,
 * the class name with an optional status label, the time span with booking counts, a description
 * line and an action button. The button's look and enabled state depend on actionNum. Taps on the
 * button and on the avatar go to the OnSubscribeLisenter set on the adapter, which is called with
 * the row position.
 */
package com.lanlatra.yyoga.adapter;

import android.graphics.Color;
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
import com.lanlatra.yyoga.bean.CourseBean;

public class HomeCourseListAdapter extends SimpleRecyclerAdapter<CourseBean> {


    /**
     * The stored listener is read by every holder's click handlers. It must be set before any row
     * is tapped, because those handlers call it without a null check.
     */
    public void setOnSubscribeLisenter(OnSubscribeLisenter onSubscribeLisenter) {
        this.onSubscribeLisenter = onSubscribeLisenter;
    }

    private OnSubscribeLisenter onSubscribeLisenter;


    @Override
    public SimpleViewHolder<CourseBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself. Passing this adapter lets the holder reach the shared listener.
        return new Holder(inflater.inflate(R.layout.item_home_course, parent, false), this);
    }

    /**
     * Holder is an inner class rather than a static one, so its click handlers can read the
     * enclosing adapter's onSubscribeLisenter field.
     */
    public class Holder extends SimpleViewHolder<CourseBean> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_option)
        TextView tv_option;


        public Holder(View itemView, SimpleRecyclerAdapter<CourseBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(CourseBean info, int position) {
            super.refreshView(info, position);

            // The teacher picture is loaded as a circle, with icon_default_header passed as the
            // default drawable.
            GlideUtils.loadCircle(getContext(), img, info.teacherPicture, R.drawable.icon_default_header);
            // A null or empty scheduleStatus hides the status label and shows the full class name.
            // Otherwise the label is shown and the name goes through Utils.setTextLenght with 30.
            if (info.scheduleStatus == null || info.scheduleStatus.equals("")) {
                tv_state.setVisibility(View.GONE);
                tv_name.setText(info.className);
            } else {
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText(info.scheduleStatus);
                Utils.setTextLenght(tv_name,info.className,30);
            }

            if (info.startTime != null && info.endTime != null) {
                tv_time.setVisibility(View.VISIBLE);
                // startTime and endTime are strings holding numbers. A value that is not numeric
                // throws NumberFormatException while the row is being bound.
                long start = Long.parseLong(info.startTime);
                long end = Long.parseLong(info.endTime);
                String startTimeString = DateUtil.getFormatTime(start, DateStyle.MM_DD_HH_MM_EN.getValue());
                String endTimeString = DateUtil.getFormatTime(end, DateStyle.HH_MM.getValue() + "   " + info.bookedStudents + "/" + info.maxStudents);
                tv_time.setText(startTimeString + "-" + endTimeString);
            } else {
                tv_time.setVisibility(View.GONE);
            }

            // With no teacher name and a null levelCode, tv_desc is cleared.
            if (info.levelCode==null) {
                if (info.teacherName!=null)
                tv_desc.setText(info.teacherName + "  |  " + info.languageOfInstruction);
                else tv_desc.setText("");
            } else {
                // When levelCode is set, a present teacher gives "<teacher>  | <level> |
                // <language>". A null teacher leaves only levelName.
                if (info.teacherName!=null) {
                    tv_desc.setText(info.teacherName + "  | " + info.levelName + " | " + info.languageOfInstruction);

                } else {
                    tv_desc.setText(info.levelName);
                }
            }

            // actionNum chooses the button style. Below 5: white text on bg_subscribe_three,
            // disabled. Exactly 5: white on bg_subscribe_one, enabled. 6: colored text on
            // bg_subscribe_two, enabled. 7: colored on bg_subscribe_four, enabled. 8 or more:
            // colored on bg_subscribe_two, disabled. The status label follows the button's enabled
            // state in every case.
            if (info.actionNum < 5) {
                tv_option.setTextColor(Color.WHITE);
                tv_option.setBackgroundResource(R.drawable.bg_subscribe_three);
                tv_state.setEnabled(false);
                tv_option.setEnabled(false);
            } else {
                // Values below 5 were caught above and 6 is excluded here, so only 5 reaches this
                // branch.
                if (info.actionNum < 7 && info.actionNum != 6) {
                    tv_option.setEnabled(true);
                    tv_state.setEnabled(true);
                    tv_option.setTextColor(Color.WHITE);
                    tv_option.setBackgroundResource(R.drawable.bg_subscribe_one);
                } else {
                    if (info.actionNum == 7) {
                        tv_option.setEnabled(true);
                        tv_state.setEnabled(true);
                        tv_option.setTextColor(Color.parseColor("#914B62"));
                        tv_option.setBackgroundResource(R.drawable.bg_subscribe_four);
                    } else {
                        if (info.actionNum == 6) {
                            tv_option.setEnabled(true);
                            tv_state.setEnabled(true);
                            tv_option.setTextColor(Color.parseColor("#914B62"));
                            tv_option.setBackgroundResource(R.drawable.bg_subscribe_two);

                        } else {
                            tv_state.setEnabled(false);
                            tv_option.setEnabled(false);
                            tv_option.setTextColor(Color.parseColor("#914B62"));
                            tv_option.setBackgroundResource(R.drawable.bg_subscribe_two);
                        }

                    }
                }
            }

            // The button text always comes from actionName, whichever style branch ran.
            tv_option.setText(info.actionName);
            // Both listeners capture the position that was passed to refreshView. They are
            // replaced on every bind, so a recycled row reports its current position.
            tv_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubscribeLisenter.onSubscribe(position);
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  onSubscribeLisenter.onTeacherItem(position);
                }
            });
        }
    }

    /**
     * onSubscribe receives the position of a tapped action button. onTeacherItem receives the
     * position of a tapped avatar.
     */
    public interface OnSubscribeLisenter {
        void onSubscribe(int position);
        void onTeacherItem(int position);
    }

}
