/*
 * Builds an input row from the edittext_clear_view layout: an optional leading image, an edit text
 * and a label that requests a verification code when clicked. Callers set the hint, hint color,
 * input type and length limit through setters. They read the typed value with getEditText and
 * receive label clicks through a GetCodeListener.
 */
package com.lanlatra.yyoga.widget.edit;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatra.yyoga.R;

public class MyClearEditView extends LinearLayout {

    private Context mContext;
    private ImageView img;
    private TextView getCode;
    private EditText editText;

    private GetCodeListener onGetCodeListener;

    public MyClearEditView(Context context) {
        this(context, null);
    }

    public MyClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views under this LinearLayout, where
        // findViewById then finds them.
        LayoutInflater.from(mContext).inflate(R.layout.edittext_clear_view, this);

        img = findViewById(R.id.image);
        getCode = findViewById(R.id.tv_get_code);
        editText = findViewById(R.id.et_get_code_mobile);

        // The click forwards to onGetCodeListener without a null check, so setGetCodeListener must
        // be called before the label can be clicked.
        getCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行获取验证码接口
                onGetCodeListener.OnGetCode();

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().isEmpty()){

                }else{

                }
            }
        });

    }

    /**
     * 是否显示ImageView *
     *
     * @param resource
     * @param isResource
     */
    public void setIsImage(int resource, boolean isResource) {
        // False uses GONE, so the image also gives up its space in the row; the resource is set as
        // a background, so it is stretched to the view's bounds.
        if (isResource) {
            img.setBackgroundResource(resource);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

    }

    /**
     * 设置你ditext输入框 *
     *
     * @param s
     * @param color
     * @param inputType
     */
    public void setEditText(String s, int color, int inputType) {
        // inputType takes InputType flags, for example TYPE_CLASS_PHONE for a number field.
        editText.setInputType(inputType);
        editText.setHint(s);
        // color is a color resource id resolved through the view's resources, not a packed ARGB
        // value.
        editText.setHintTextColor(getResources().getColor(color));
    }

    /**
     * 设置ditext的最大长度 *
     *
     * @param maxEms
     */
    public void setMaxEms(int maxEms) {
        // This limits characters, not ems: setMaxEms(11) stops input after 11 characters. It
        // replaces any filters already on the edit text.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxEms)};
        editText.setFilters(filters);
    }

    public void setEditText(String s) {
        editText.setText(s);
    }

    public void setEditTextColor() {
        editText.setTextColor(Color.BLACK);
    }

    /**
     * 设置TextView *
     *
     * @param s
     */
    public void setTextCode(String s) {
        // Setting the text also makes the label visible.
        getCode.setVisibility(View.VISIBLE);
        getCode.setText(s);
    }

    /**
     * 得到电话号码 *
     *
     * @return
     */
    public String getEditText() {
        return editText.getText().toString();
    }

    /**
     * 设置验证码的点击事件 *
     */
    public void setGetCodeListener(GetCodeListener listener) {
        onGetCodeListener = listener;
    }

    /**
     * Gives callers the label itself for changes the setters do not cover.
     */
    public TextView getCodeView(){
        return getCode;
    }


    /**
     * 获取验证码接口 *
     */
    public interface GetCodeListener {
        void OnGetCode();
    }
}
