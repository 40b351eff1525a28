/*
 * Shows a password field with a right-side icon that switches the text between masked and visible
 * on tap. init picks the icon pair, from XML or from default resources, and applies the hidden
 * state. onTouchEvent flips isShowPass when an up event lands on the icon and calls
 * isShowPsssword, which swaps drawableRight and the input type together. The text watcher hides
 * the icon while the box is empty and focus changes show it again, both through
 * setClearIconVisible. A static shake animation is also offered to callers.
 */
package com.lanlatra.yyoga.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lanlatra.yyoga.R;

/**
 * 该类表示可切换密码显示与隐藏的输入框
 */
public class DrawaleCilckEditText extends androidx.appcompat.widget.AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    //是否显示密码
    private boolean isShowPass = false;

    /**
     * drawableRight is the icon shown now: drawableRightHidden while the password is hidden,
     * drawableRightShown while it shows.
     */
    private Drawable drawableRight;
    private Drawable drawableRightHidden;
    private Drawable drawableRightShown;

    public DrawaleCilckEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DrawaleCilckEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DrawaleCilckEditText(Context context) {
        this(context, null);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        //获取EditText的右DrawableRight,假如没有设置我们就使用默认的图片
        drawableRight = getCompoundDrawables()[2];
        // The defaults load only when no right drawable was set in XML; an XML icon stands for both
        // states. setCompoundDrawables draws with the bounds, so the defaults take their own size.
        drawableRightHidden = drawableRightShown = drawableRight;
        if (drawableRight == null) {
            drawableRightHidden = ContextCompat.getDrawable(context, R.drawable.icon_yincang);
            drawableRightShown = ContextCompat.getDrawable(context, R.drawable.icon_xianshi);
            drawableRightHidden.setBounds(0, 0, drawableRightHidden.getIntrinsicWidth(), drawableRightHidden.getIntrinsicHeight());
            drawableRightShown.setBounds(0, 0, drawableRightShown.getIntrinsicWidth(), drawableRightShown.getIntrinsicHeight());
        }
        //默认隐藏密码
        isShowPsssword();

        //设置焦点改变的监听
        setClearIconVisible(true);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            // Only an ACTION_UP inside the strip between the icon's left edge and the right
            // padding counts: with a width of 600 px, right padding of 20 px and a 48 px icon, x
            // must lie strictly between 532 and 580. The strip width comes from drawableRight's
            // intrinsic size, not from its bounds.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP && (event.getX() > (getWidth() - getPaddingRight() - drawableRight.getIntrinsicWidth())) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                isShowPass = !isShowPass;
                isShowPsssword();
            }
        }

        // The event still goes to the base class, so a tap on the icon also moves focus and the
        // cursor like any other touch.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus in either direction shows the icon, even when the text is empty.
        this.setClearIconVisible(true);
    }

    /**
     * 设置EditText右侧图标的显示与隐藏的方法
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // False removes only the drawn right drawable; the drawableRight field is kept so the icon
        // can be shown again.
        Drawable rightDrawable = visible ? drawableRight : null;

        //设置图片显示在EditText的右边
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * An empty box hides the icon, which also turns off the toggle, since onTouchEvent checks the
     * currently drawn right drawable.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //设置右侧图标的显示与隐藏
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 给EditText设置一个摇摆的动画效果
     */
    public void setShakeAnimation() {
        // Five cycles over 1000 ms give each back-and-forth about 200 ms; the sine-shaped
        // interpolator swings the view up to 10 px right and 10 px left.
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 摇摆动画
     *
     * @param count 摇摆的次数
     * @return
     */
    public static Animation shakeAnimation(int count) {
        //根据坐标移动
        TranslateAnimation anim = new TranslateAnimation(0, 10, 0, 0);
        //设置插值器
        anim.setInterpolator(new CycleInterpolator(count));
        //设置动画执行的时间
        anim.setDuration(1000);
        return anim;
    }

    /**
     * 设置EditText密码显示隐藏
     */
    private void isShowPsssword() {
        // Picks the icon for the new state; this setCompoundDrawables call also clears any left,
        // top or bottom drawables.
        drawableRight = isShowPass ? drawableRightShown : drawableRightHidden;

        setCompoundDrawables(null, null, drawableRight, null);
        //判断如果显示，则将edittext的输入设置为可见密码
        if (isShowPass) {
            // The visible-password variation shows the characters while the field stays a text
            // field.
            setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // The selection is set to the text length after the type change, so the cursor stays
            // at the end of the text.
            Editable etable = getText();
            //将光标移到指定位置
            Selection.setSelection(etable, etable.length());
        } else {
            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            Editable etable = getText();
            //将光标移到指定位置
            Selection.setSelection(etable, etable.length());
        }
    }
}
