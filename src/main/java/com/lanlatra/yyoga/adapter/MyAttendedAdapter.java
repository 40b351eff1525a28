/*
 * Lists reservations the user has attended, one item_attender row per ReservationBean, with list
 * handling inherited from SimpleRecyclerAdapter. refreshView fills the avatar, the class name, a
 * time line with booking counts, the teacher/level/language line and the club address. It also
 * sets up two buttons. The review button opens appraiseUrl in MyWebViewActivity once the class
 * start time has passed, and shows a toast before that. The second button appears only for
 * scheduleType 3 and opens an assessment page for the schedule.
 */
package com.lanlatra.yyoga.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ToastUtils;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.ui.activity.MyWebViewActivity;

public class MyAttendedAdapter extends SimpleRecyclerAdapter<ReservationBean> {


    @Override
    public SimpleViewHolder<ReservationBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(R.layout.item_attender, parent, false), this);
    }

    public class Holder extends SimpleViewHolder<ReservationBean> {

        @BindView(R.id.tv_name)
        TextView class_name;
        @BindView(R.id.tv_reservation_time)
        TextView reservation_time;
        @BindView(R.id.tv_reservation_desc)
        TextView reservation_desc;
        @BindView(R.id.tv_reservation_address)
        TextView reservation_address;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btn_review)
        TextView btnReview;
        @BindView(R.id.btn_review2)
        TextView btnReview2;


        public Holder(View itemView, SimpleRecyclerAdapter<ReservationBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(ReservationBean info, int position) {
            super.refreshView(info, position);

            GlideUtils.loadCircle(getContext(), img, info.teacherPicture, R.drawable.icon_default_header);
            Utils.setTextLenght(class_name, info.className, 30);

            // An appraiseStatus of 2 selects the review string and attende_bg. Any other value
            // selects reviews and attende_nomal_bg.
            if (info.appraiseStatus == 2) {
                btnReview.setText(getContext().getString(R.string.review));
                btnReview.setBackground(getContext().getResources().getDrawable(R.drawable.attende_bg));
            } else {
                btnReview.setText(getContext().getString(R.string.reviews));
                btnReview.setBackground(getContext().getResources().getDrawable(R.drawable.attende_nomal_bg));
            }

            // The second button shows only when scheduleType is 3. For every other type it is GONE
            // and takes no space.
            btnReview2.setVisibility(info.scheduleType == 3 ? View.VISIBLE : View.GONE);

            // The time line is the start date and time, a dash, the end time, two spaces, then
            // booked/max students, for example "...—<end>  4/10".
            reservation_time.setText(DateUtil.getFormatTime(info.startTime, DateStyle.YYYY_MM_DD_HH_MM_EN.getValue())
                    + "—" + DateUtil.getFormatTime(info.endTime, DateStyle.HH_MM.getValue()) + "  " + info.bookedStudents + "/" + info.maxStudents);


            // A null levelName gives "<teacher>  |  <language>". Otherwise the level sits between
            // the teacher and the language.
            if (info.levelName == null) {
                reservation_desc.setText(info.teacherName + "  |  " + info.languageOfInstruction);
            } else {
                reservation_desc.setText(info.teacherName + "  | " + info.levelName + " | " + info.languageOfInstruction);
            }
            reservation_address.setText(info.clubAddress);


            btnReview.setOnClickListener((view) -> {
                // startTime is compared with System.currentTimeMillis, so it must be in
                // milliseconds. Review opens only after the class has started, and before that a
                // toast with review_class is shown.
                if (System.currentTimeMillis() > info.startTime) {
                    MyWebViewActivity.startAction(getContext(), info.appraiseUrl);
                } else {
                    ToastUtils.showLong(getContext(), getContext().getResources().getString(R.string.review_class));
                }

            });
            btnReview2.setOnClickListener((view) -> {
                // The assessment page address is fixed, and scheduleId is appended as its id query
                // parameter.
                MyWebViewActivity.startAction(getContext(), "https://m.studio.example/assessment.html?id=" + info.scheduleId);
            });
        }
    }

}
