/*
 * Keeps an edit box in a selected state while it has focus or holds text, and reports each change
 * of that state to an EditSelectListener. The constructors resize the left drawable from XML to 24
 * by 24 dp and register the view as its own focus and text listener. Focus changes and
 * afterTextChanged each update one flag and then call setSelect, which joins isHasFocus and isEdit
 * with an or. setIsImage(true) can later remove the compound drawables.
 */
package com.lanlatra.yyoga.widget.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlatra.yyoga.Utils.Utils;
import com.lanlatra.yyoga.widget.listener.EditSelectListener;

public class DrawablSeelectEditView extends androidx.appcompat.widget.AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Called by setSelect on every focus change and every text change without a null check, so it
     * must be set before the user can focus or type in the box.
     */
    private EditSelectListener onEditSelectListener;
    //左侧图标
    private Drawable drawableLeft;

    //是否为编辑状态
    private boolean isEdit = false;
    //是有焦点
    private boolean isHasFocus = false;

    public DrawablSeelectEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DrawablSeelectEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DrawablSeelectEditView(Context context) {
        this(context, null);
    }


    /**
     * 隐藏DrawableLeft
     *
     * @param isImage
     */
    public void setIsImage(boolean isImage) {
        if (isImage) {
            // A left drawable must be present at this point; the reference is kept with zero
            // bounds, then all four compound drawables are cleared from the view.
            drawableLeft = getCompoundDrawables()[0];
            drawableLeft.setBounds(0, 0, 0, 0);
            setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 为DrawableLeft赋值
     *
     * @param context
     */
    private void init(Context context) {
        // Requires a left drawable set in XML, since setBounds is called on it directly; the
        // bounds are needed because setCompoundDrawables draws with the drawable's own bounds
        // rather than its intrinsic size.
        drawableLeft = getCompoundDrawables()[0];
        drawableLeft.setBounds(0, 0, Utils.dip2px(context, 24), Utils.dip2px(context, 24));

        setCompoundDrawables(drawableLeft, null, null, null);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Empty text clears the edit flag, so the selected state then rests on focus alone.
        if (s.toString().isEmpty()) { //为非编辑状态
            isEdit = false;
        } else { //为编辑状态
            isEdit = true;
        }

        //改变输入框状态
        setSelect();
    }

    /**
     * 当输入框焦点发生变化的时候回调的方法
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(true);

        // The flag is stored before setSelect, so a box that still holds text stays selected after
        // it loses focus.
        isHasFocus = hasFocus;
        //改变输入框状态
        setSelect();
    }

    /**
     * 重新设置当前的图标，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {

        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                getCompoundDrawables()[2],
                getCompoundDrawables()[3]);
    }


    /**
     * 变焦改变按鈕状态文本
     */
    private void setSelect() {
        //如果有焦点或者为编辑状态
        if (isHasFocus || isEdit) {
            setSelected(true); //选择按钮（但图片没变化）
            // The listener hears the state on every call, even when it matches the previous one,
            // so it is told true again on each keystroke while typing.
            onEditSelectListener.onEditSelect(true);
        } else {
            setSelected(false); //选择按钮（但图片没变化）
            onEditSelectListener.onEditSelect(false);
        }
    }

    /**
     * 导入接口
     *
     * @param onEditSelectListener
     */
    public void setOnEditSelectListener(EditSelectListener onEditSelectListener) {
        this.onEditSelectListener = onEditSelectListener;
    }
}
