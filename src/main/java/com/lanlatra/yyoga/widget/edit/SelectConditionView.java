/*
 * Shows one condition label with an image in a row inflated from widget_select_condition_view, and
 * reports clicks on the whole row to an OnSelectClickListener. A click toggles isSelect only while
 * a listener is set, then passes the clicked view on.
 */
package com.lanlatra.yyoga.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.yyoga.R;

/**
 * 该类表示选择条件视图
 */
public class SelectConditionView extends LinearLayout {

    private Context mContext;

    //判断是否选中
    private boolean isSelect = true;

    private TextView condition;
    private ImageView iv;


    //点击
    private OnSelectClickListener onClickListener;

    public SelectConditionView(Context context) {
        this(context, null);
    }

    public SelectConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        //加载上布局
        initView();
    }

    /**
     * 加载布局并设置点击监听
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.widget_select_condition_view, this);

        condition = findViewById(R.id.tv_condition);
        iv = findViewById(R.id.lv_condition);

        // This call passes a View.OnClickListener, so it goes to the base View method, not to the
        // overload below that stores an OnSelectClickListener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored and leave isSelect unchanged.
                if (onClickListener != null) {
                    isSelect = !isSelect;
                    onClickListener.onOnClick(v);
                }
            }
        });

    }

    /**
     * 设置文本值 *
     *
     * @param s
     */
    public void setCondtionContext(String s) {
        condition.setText(s);
    }

    /**
     * 点击监听接口 *
     *
     * @param listener
     */
    public void setOnClickListener(OnSelectClickListener listener) {
        // Only stores the listener; the row's own click handler reads it at click time, so it can
        // be set or replaced after construction.
        onClickListener = listener;
    }

    /**
     * 接口 *
     */
    public interface OnSelectClickListener {
        void onOnClick(View v);
    }
}
