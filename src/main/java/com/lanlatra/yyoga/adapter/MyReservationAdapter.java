/*
 * Lists class reservations. Each row shows the teacher photo, class name, booking label, time
 * range, a teacher, level and language line, and the club address. The cancel button depends on
 * bookingStatus being "booked" and, for scheduleType 3 rows, on the flag set by
 * setShowCancelButton_Type3. The check-in button depends on the row's clubId appearing in the
 * string set by setCheckInClubId and on the class starting within the next three hours. Cancel
 * reports the row position to the registered listener. Check-in encodes the customer id and
 * schedule id as a QR code and shows it in one reused dialog.
 */
package com.lanlatra.yyoga.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valtemex.base.glide.GlideUtils;
import com.google.gson.Gson;
import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.ActivityUtils;
import com.lanlatra.yyoga.Utils.PreUtils;
import com.lanlatra.yyoga.Utils.QRCodeUtil;
import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.Utils.date.DateStyle;
import com.lanlatra.yyoga.Utils.date.DateUtil;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.bean.ReservationBean;
import com.lanlatra.yyoga.widget.QRCodeDialog;

import java.util.HashMap;
import java.util.Map;

public class MyReservationAdapter extends SimpleRecyclerAdapter<ReservationBean> {
    /**
     * Must be set before any cancel button is tapped, because the click handler calls it directly.
     */
    private OnItemReservationClickListener mListener;
    /**
     * A row's clubId is matched with String.contains against this string. For example, a clubId of
     * "34" matches "12,34".
     */
    private String showCheckInClubId = "";
    /**
     * Starts as false, so scheduleType 3 rows hide cancel until setShowCancelButton_Type3(true) is
     * called.
     */
    private boolean showCancelButton_type3 = false;
    @Override
    public SimpleViewHolder<ReservationBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new MyReservationAdapter.Holder(inflater.inflate(R.layout.item_my_reservation, viewGroup, false),this);
    }

    public void setOnItemReservationClickListener(OnItemReservationClickListener listener) {
        mListener = listener;
    }

    /**
     * Takes effect on the next bind, because unlike setCheckInClubId it does not call
     * notifyDataSetChanged.
     */
    public void setShowCancelButton_Type3(boolean result) {
        showCancelButton_type3 = result;
    }
    public class Holder extends SimpleViewHolder<ReservationBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView class_name;
        @BindView(R.id.tv_state)
        TextView booking_label;
        @BindView(R.id.tv_reservation_time)
        TextView reservation_time;
        @BindView(R.id.tv_reservation_desc)
        TextView reservation_desc;
        @BindView(R.id.tv_reservation_address)
        TextView reservation_address;
        @BindView(R.id.tv_scheduletype)
        TextView scheduletype;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.check_in)
        TextView checkIn;

        public Holder(View itemView, SimpleRecyclerAdapter<ReservationBean> adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void refreshView(ReservationBean data, int position) {
            super.refreshView(data, position);
            // Loads the teacher picture as a circle and passes icon_default_header as the default
            // image.
            GlideUtils.loadCircle(getContext(), img, data.teacherPicture, R.drawable.icon_default_header);
            Utils.setTextLenght(class_name,data.className,30);
            // bookingStatus must be non-null in this branch, since equals is called on it.
            if (data.bookingLabel != null && !data.bookingLabel.equals("")) {
                booking_label.setVisibility(View.VISIBLE);
                // Only "booked" shows cancel and enables the label. Any other status hides cancel
                // and disables the label.
                if (data.bookingStatus.equals("booked")){
                    cancel.setVisibility(View.VISIBLE);
                    booking_label.setEnabled(true);
                }else {
                    cancel.setVisibility(View.GONE);
                    booking_label.setEnabled(false);
                }
                booking_label.setText(data.bookingLabel);
            } else {
                cancel.setVisibility(View.GONE);
                booking_label.setVisibility(View.GONE);
            }
            // The start uses a date-and-time style and the end only HH_MM, and the two are joined
            // with an em dash.
            reservation_time.setText(DateUtil.getFormatTime(data.startTime, DateStyle.YYYY_MM_DD_HH_MM_EN.getValue()) + "—" + DateUtil.getFormatTime(data.endTime,DateStyle.HH_MM.getValue()));

            // For example, levelName null gives "teacher  |  language", and a levelName gives
            // "teacher  | level | language".
            if (data.levelName == null) {
                reservation_desc.setText(data.teacherName + "  |  " + data.languageOfInstruction);
            } else {
                reservation_desc.setText(data.teacherName + "  | " + data.levelName + " | " + data.languageOfInstruction);
            }

            reservation_address.setText(data.clubAddress);
            // This runs after the booking-label branch and overrides its cancel visibility for
            // scheduleType 3. A booked type-3 row shows cancel only when showCancelButton_type3 is
            // true.
            if (data.scheduleType == 3) {
                scheduletype.setVisibility(View.VISIBLE);
                if (showCancelButton_type3 && data.bookingStatus.equals("booked") ) {
                    cancel.setVisibility(View.VISIBLE);
                }else {
                    cancel.setVisibility(View.GONE);
                }

            } else {
                scheduletype.setVisibility(View.GONE);
            }
            if (showCheckInClubId.contains(data.clubId))
            {
                // check-in is offered during the three hours before the class starts
                long diff = data.startTime - System.currentTimeMillis();
                // 10800000 ms is 3 hours, and diff > 0 excludes classes that have already started.
                // For example, a class starting in 2 hours gives a diff of 7200000 and shows
                // check-in, while one starting in 4 hours hides it. The check runs only at bind
                // time.
                if (diff > 0 && diff < 10800000L  && data.bookingStatus.equals("booked")){
                    checkIn.setText(getContext().getString(R.string.check_in));
                    checkIn.setVisibility(View.VISIBLE);
                }
                else{
                    checkIn.setVisibility(View.GONE);
                }
            }
            else
            {
                checkIn.setVisibility(View.GONE);
            }


            cancel.setText(getContext().getString(R.string.cancel_book));
            // A new listener is attached on each bind, so it reports the position given to that
            // bind.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemCancelClick(position);
                }
            });

            // The listener captures this row's bean, so the QR code is built for the reservation
            // that was bound.
            checkIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQRCode(data,getContext());
                }
            });
        }
    }

    private void showQRCode(ReservationBean data ,Context context){
        // The QR code's size comes from the screen width.
        int code_size = ActivityUtils.getScreenWidth(context.getApplicationContext());
        Gson gson=new Gson();
        Map<String,Object> qrcode_map = new HashMap<>();
        // The customer id is read from preferences and is "" if none is stored. It is serialized
        // by Gson together with scheduleId into a small JSON object.
        qrcode_map.put("customerId",PreUtils.getString(MyApplication.getContext(),PreUtils.SP_USER_ID,""));
        qrcode_map.put("scheduleClassId",data.scheduleId);
        String qrcodeJson = gson.toJson(qrcode_map);
        // The launcher icon is passed as the QR logo, with colorAccent as the code color.
        Bitmap logo= BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap= QRCodeUtil.createQRCodeBitmap( qrcodeJson, code_size, logo, ContextCompat.getColor(context,R.color.colorAccent));
        // The dialog is created once, with the first context, and then reused. While it is already
        // showing, a new tap still builds the bitmap but does not show it.
        if (qrCodeDialog == null) qrCodeDialog = new QRCodeDialog(context);
        if(!qrCodeDialog.isShowing())qrCodeDialog.show(bitmap);
    }

    private QRCodeDialog qrCodeDialog;

    /**
     * null is ignored and keeps the earlier ids. A non-null value replaces them and rebinds all
     * rows.
     */
    public void setCheckInClubId(String clubIds) {
        if(clubIds!=null)
        {
            showCheckInClubId=clubIds;
            notifyDataSetChanged();
        }

    }

    /**
     * Receives the adapter position captured when the row was last bound.
     */
    public interface OnItemReservationClickListener {
        void onItemCancelClick(int position);
    }


}
