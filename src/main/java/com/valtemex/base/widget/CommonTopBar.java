/*
 * Builds a title bar by inflating the common_topbar layout into this view, reading the
 * CommonTopBar styled attributes into fields, and then showing and filling each child only when
 * its attribute supplies content. The constructor runs these steps in a fixed order: read the
 * attributes, bind the child views, apply the styles, and then attach the click handlers. The left
 * button calls the left listener, or finishes the hosting Activity if none is set. The right text
 * and the right image both call the right listener. The public setters later show and update the
 * text views.
 */
package com.valtemex.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtemex.base.R;

/**
 * Title bar built from the common_topbar layout and configured from CommonTopBar XML attributes.
 * Every constructor inflates the layout and binds the child views through the three-argument one.
 */
public class CommonTopBar extends RelativeLayout {

    private String mTitle, mLeftText, mRightText, mRight2Text;
    private Drawable mLeftImg, mRightImg, mBarImg;
    private int mTitleTextColor, mLeftTextColor, mRightTextColor, mRight2TextColor;
    private int backgroundColor, topBarTextColor;
    private Boolean mShowLeft, mShowRight, mShowBg;

    private ImageButton TopBarLeftImg;
    private ImageView topBarImg, topBarRightImg;
    private TextView topBarTitle, topBarRightText, topBarLeftText;
    private RelativeLayout rlTopBarLayout;

    private Context context;

    private TopBarClickListenerLeft listenerLeft;
    private TopBarClickListenerRight listenerRight;
    private TopBarClickListenerRight2 listenerRight2;


    public interface TopBarClickListenerLeft {
        public void leftClick();
    }

    public void setOnTopbarClickListenerLeft(TopBarClickListenerLeft listener) {
        this.listenerLeft = listener;
    }

    public interface TopBarClickListenerRight {
        public void rightClick();
    }

    public void setOnTopbarClickListenerRight(TopBarClickListenerRight listener) {
        this.listenerRight = listener;
    }

    public interface TopBarClickListenerRight2 {
        public void rightClick2();
    }

    public void setOnTopbarClickListenerRight2(TopBarClickListenerRight2 listener) {
        this.listenerRight2 = listener;
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Passing this as the root attaches the inflated children to this bar, so the findViewById
        // calls in initView search those children.
        View view = View.inflate(context, R.layout.common_topbar, this);

        // The one- and two-argument constructors reach this point with null attrs and a defStyle
        // of 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar, defStyle, 0);

        mLeftTextColor = ta.getColor(R.styleable.CommonTopBar_TopBarLeftTextColor, 0);
        mLeftText = ta.getString(R.styleable.CommonTopBar_TopBarLeftText);

        mBarImg = ta.getDrawable(R.styleable.CommonTopBar_TopBarImg);
        mLeftImg = ta.getDrawable(R.styleable.CommonTopBar_TopBarLeftImg);
        mRightImg = ta.getDrawable(R.styleable.CommonTopBar_TopBarRightImg);

        // When unset, the right text colour defaults to opaque 0xFF0062BD, while the left text
        // colour defaults to 0, which is fully transparent.
        mRightTextColor = ta.getColor(R.styleable.CommonTopBar_TopBarRightTextColor, 0xFF0062BD);
        mRightText = ta.getString(R.styleable.CommonTopBar_TopBarRightText);

        mTitleTextColor = ta.getColor(R.styleable.CommonTopBar_TopBarTitleTextColor, 0);
        mTitle = ta.getString(R.styleable.CommonTopBar_TopBarTitle);

        mShowLeft = ta.getBoolean(R.styleable.CommonTopBar_TopBarShowLeftImg, false);
        mShowRight = ta.getBoolean(R.styleable.CommonTopBar_TopBarShowRightImg, false);
        mShowBg = ta.getBoolean(R.styleable.CommonTopBar_TopBarShowBg, true);
        backgroundColor = ta.getColor(R.styleable.CommonTopBar_TopBarBackground, context.getResources().getColor(R.color.white));
        // This reads the same title attribute as mTitleTextColor, but with the opaque default. It
        // is the value initViewStyle applies, so an unset title colour still draws visibly.
        topBarTextColor = ta.getColor(R.styleable.CommonTopBar_TopBarTitleTextColor, 0xFF0062BD);

        // All attribute reads must come before recycle, because the TypedArray cannot be read
        // after it is returned.
        ta.recycle();

        // initView must run before initViewStyle and before the click handlers are set up, since
        // both of those dereference the bound view fields.
        initView(view);
        initViewStyle();

        // 设置点击监听事件
        TopBarLeftImg.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The listener is checked at click time, so a listener set after construction
                // still takes effect.
                if (listenerLeft != null) {
                    listenerLeft.leftClick();
                } else {
                    ((Activity) context).finish();
                }
            }
        });

        topBarRightText.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (listenerRight != null) {
                    listenerRight.rightClick();
                }
            }
        });

        // The right image shares listenerRight with the right text, so both views trigger the same
        // rightClick callback.
        topBarRightImg.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (listenerRight != null) {
                    listenerRight.rightClick();
                }
            }
        });

    }

    public CommonTopBar(Context context) {
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Images are made VISIBLE only when a drawable was given; otherwise they keep whatever
     * visibility the layout declares. A null or empty text hides its view with INVISIBLE, which
     * keeps its space in the RelativeLayout.
     */
    private void initViewStyle() {

        if (mLeftImg != null) {
            TopBarLeftImg.setVisibility(VISIBLE);
            TopBarLeftImg.setImageDrawable(mLeftImg);
        }

        if (mBarImg != null) {
            topBarImg.setVisibility(VISIBLE);
            topBarImg.setImageDrawable(mBarImg);
        }
        if (mRightImg != null) {
            topBarRightImg.setVisibility(VISIBLE);
            topBarRightImg.setImageDrawable(mRightImg);
        }

        if (mTitle != null && !mTitle.equals("")) {
            topBarTitle.setVisibility(VISIBLE);
            topBarTitle.setTextColor(topBarTextColor);
            topBarTitle.setText(mTitle);
        } else {
            topBarTitle.setVisibility(INVISIBLE);
        }
        if (mLeftText != null && !mLeftText.equals("")) {
            topBarLeftText.setVisibility(VISIBLE);
            topBarLeftText.setTextColor(mLeftTextColor);
            topBarLeftText.setText(mLeftText);
        } else {
            topBarLeftText.setVisibility(INVISIBLE);
        }
        if (mRightText != null && !mRightText.equals("")) {
            topBarRightText.setVisibility(VISIBLE);
            topBarRightText.setText(mRightText);
            topBarRightText.setTextColor(mRightTextColor);
        } else {
            topBarRightText.setVisibility(INVISIBLE);
        }

        // The background is always applied; it falls back to the white colour resource when the
        // attribute is absent.
        rlTopBarLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * 绑定控件
     */
    private void initView(View view) {

        rlTopBarLayout = view.findViewById(R.id.rl_top_bar_layout);
        topBarImg = view.findViewById(R.id.top_bar_img);
        topBarTitle = view.findViewById(R.id.top_bar_title);
        topBarRightImg = view.findViewById(R.id.top_bar_right_img);
        topBarRightText = view.findViewById(R.id.top_bar_right_text);
        topBarLeftText = view.findViewById(R.id.top_bar_left_text);
        TopBarLeftImg = view.findViewById(R.id.top_bar_left_img);

    }

    /**
     * This shows the title even if it was hidden at construction, and it keeps the text colour set
     * then.
     */
    public void setTitleText(String text) {
        topBarTitle.setVisibility(VISIBLE);
        topBarTitle.setText(text);
    }

    /**
     * Exposes the bound view so callers can restyle the right text directly.
     */
    public TextView getRightTextView() {
        return topBarRightText;
    }

    public void setRightText(String text) {
        topBarRightText.setVisibility(VISIBLE);
        topBarRightText.setText(text);
    }

    public void setLeftText(String text) {
        topBarLeftText.setVisibility(VISIBLE);
        topBarLeftText.setText(text);
    }

}
