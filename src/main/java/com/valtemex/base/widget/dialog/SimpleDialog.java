/*
 * Animated confirm dialog built from the dlg_simple layout: the constructor finds the views, loads
 * the dlg_in and dlg_out animation sets and wires the clicks, then callers chain setters such as
 * setType, the text setters and the click listeners. onStart plays the in-animation on the content
 * view, while cancel and dismissWithAnimation play the out-animation, and only when it ends is the
 * real Dialog cancel or dismiss posted. While either animation runs, the buttons are unclickable
 * and back-key cancel is off, and mCancelable keeps the caller's choice so it can be restored
 * afterwards.
 */
package com.valtemex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtemex.base.R;
import com.valtemex.base.utils.OptAnimationLoader;

public class SimpleDialog extends Dialog implements View.OnClickListener {

    private Context context;
    // 标题
    private TextView title;
    private LinearLayout ll_top;
    // 内容
    private TextView content;
    private TextView hint;
    // 按钮
    private TextView leftBtn, rightBtn;
    //图片
    private ImageView img;

    /**
     * Root content view (android.R.id.content) that both animations run on and whose post queues
     * the final close.
     */
    private View mDialogView;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private OnDialogClickListener btRightOnClick;
    private OnDialogClickListener btLeftOnClick;
    private OnDialogClickListener btContentOnClick;

    /**
     * Set by dismissWithAnimation so that the end of the out-animation knows whether to finish
     * with cancel, which also fires any cancel listener, or with plain dismiss.
     */
    private boolean mCloseFromCancel;
    // What the caller set last; animNotIng turns it off only while an animation plays.
    private boolean mCancelable = true;

    /**
     * Layout choices for setType. The NORMAL_ variants make exactly the same changes as
     * LEFT_BUTTON_TYPE, RIGHT_BUTTON_TYPE and TWO_BUTTON_TYPE, and TWO_BUTTON_EDITTEXT_TYPE also
     * hides the content text.
     */
    public static final int NORMAL_LEFT_BUTTON_TYPE = 0;//仅白色左button
    public static final int NORMAL_RIGHT_BUTTON_TYPE = 1;//单button绿色
    public static final int NORMAL_TWO_BUTTON_TYPE = 2;//绿色和白色两个button
    public static final int LEFT_BUTTON_TYPE = 3;//仅白色左button
    public static final int RIGHT_BUTTON_TYPE = 4;//仅绿色右button
    public static final int TWO_BUTTON_TYPE = 5; //绿色和白色两个button
    public static final int TWO_BUTTON_EDITTEXT_TYPE = 6; //绿色和白色两个button，隐藏内容


    /**
     * Shows or hides the buttons, giving a lone button full bottom corners or a pair split left
     * and right corners. It changes only what the chosen case names, so anything an earlier call
     * changed, such as hidden content, stays, and an unknown type changes nothing.
     */
    public SimpleDialog setType(int type) {

        switch (type) {

            case NORMAL_LEFT_BUTTON_TYPE:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
                leftBtn.setBackgroundResource(R.drawable.shape_solide_white_bot_corner_5);
                break;

            case NORMAL_RIGHT_BUTTON_TYPE:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setBackgroundResource(R.drawable.shape_solide_green_bot_corner_5);
                break;

            case NORMAL_TWO_BUTTON_TYPE:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setBackgroundResource(R.drawable.shape_solide_white_leftbot_corner_5);
                rightBtn.setBackgroundResource(R.drawable.shape_solide_green_rightbot_corner_5);
                break;

            case LEFT_BUTTON_TYPE:
                rightBtn.setVisibility(View.GONE);
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setBackgroundResource(R.drawable.shape_solide_white_bot_corner_5);
                break;

            case RIGHT_BUTTON_TYPE:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setBackgroundResource(R.drawable.shape_solide_green_bot_corner_5);
                break;

            case TWO_BUTTON_TYPE:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setBackgroundResource(R.drawable.shape_solide_white_leftbot_corner_5);
                rightBtn.setBackgroundResource(R.drawable.shape_solide_green_rightbot_corner_5);
                break;

            case TWO_BUTTON_EDITTEXT_TYPE:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setBackgroundResource(R.drawable.shape_solide_white_leftbot_corner_5);
                rightBtn.setBackgroundResource(R.drawable.shape_solide_green_rightbot_corner_5);
                content.setVisibility(View.GONE);
                break;

        }
        return this;
    }


    public SimpleDialog(Context context) {
        // init must run first, because it sets the layout and finds every view that the later
        // listener setup and animNotIng use.
        super(context, R.style.normal_dialog);
        init(context);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Both casts expect each animation resource to load as an AnimationSet, and any other
        // animation type would throw ClassCastException here.
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dlg_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dlg_out);
        mModalInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Turns off back-key cancel and button clicks while a dialog animation plays. When
                // the animation ends, cancelable goes back to what the caller set.
                animNotIng(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animNotIng(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animNotIng(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animNotIng(true);
                // Posting runs the close after this animation callback has returned instead of
                // inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            // Calls Dialog's own cancel and dismiss, because this class's cancel
                            // override would start the out-animation again and never close.
                            SimpleDialog.super.cancel();
                        } else {
                            SimpleDialog.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Repeats the registration already done in init, and setting the same listener again
        // changes nothing.
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void setCancelable(boolean flag) {
        mCancelable = flag;
        super.setCancelable(flag);
    }

    /**
     * With false, back-key cancel and both buttons are off. With true, the buttons come back and
     * cancel comes back only if mCancelable is true: after setCancelable(false), for example, this
     * applies true && false = false. The content view is never touched.
     */
    private void animNotIng(boolean clickable) {
        super.setCancelable(clickable && mCancelable);
        leftBtn.setClickable(clickable);
        rightBtn.setClickable(clickable);
    }

    /**
     * Picks a button layout: true gives the single right button and turns off outside-touch
     * cancel, false gives both buttons, and neither branch calls setCancelable.
     */
    public SimpleDialog setIsCancelable(boolean cancelable) {
        if (cancelable) {
            setCanceledOnTouchOutside(false);
            setType(NORMAL_RIGHT_BUTTON_TYPE);
        } else {
            setType(TWO_BUTTON_TYPE);
        }
        return this;
    }

    public SimpleDialog setLeftBtnText(String text) {
        leftBtn.setText(text);
        return this;
    }

    public SimpleDialog setRightBtnText(String text) {
        rightBtn.setText(text);
        return this;
    }

    public SimpleDialog setTitleVisibility(int visibility) {
        ll_top.setVisibility(visibility);
        return this;
    }

    public SimpleDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    /**
     * Also makes the image visible, so one call both shows the image and sets it.
     */
    public SimpleDialog setTitleImg(int img_id) {
        img.setVisibility(View.VISIBLE);
        img.setImageResource(img_id);
        return this;
    }

    public SimpleDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public SimpleDialog setRightClickListener(OnDialogClickListener btRightOnClick) {
        this.btRightOnClick = btRightOnClick;
        return this;
    }

    public SimpleDialog setLeftClickListener(OnDialogClickListener btLeftOnClick) {
        this.btLeftOnClick = btLeftOnClick;
        return this;
    }

    public SimpleDialog setContentClickListener(OnDialogClickListener btContentOnClick) {
        this.btContentOnClick = btContentOnClick;
        return this;
    }

    private void init(Context context) {
        setContentView(R.layout.dlg_simple);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        title = findViewById(R.id.title);
        ll_top = findViewById(R.id.ll_top);
        content = findViewById(R.id.content);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        img = findViewById(R.id.img);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        content.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        mDialogView.startAnimation(mModalInAnim);
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * The flag must be set before the animation starts, because the end listener reads it to
     * choose between cancel and dismiss.
     */
    private void dismissWithAnimation(boolean fromCancel) {
        mCloseFromCancel = fromCancel;
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_btn) {
            if (btRightOnClick != null) {
                btRightOnClick.onClick(this);
                super.cancel();
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.left_btn) {
            if (btLeftOnClick != null) {
                btLeftOnClick.onClick(this);
                super.cancel();
            } else {
                dismissWithAnimation();
            }
        }

        if (v.getId() == R.id.content) {
            if (btContentOnClick != null) {
                btContentOnClick.onClick(this);
                super.cancel();
            } else {
                dismissWithAnimation();
            }
        }
    }

    /**
     * 按钮点击事件回调
     */
    public interface OnDialogClickListener {
        /**
         * Receives the dialog itself, and the dialog is cancelled right after this returns.
         */
        public void onClick(SimpleDialog dialog);
    }

}
