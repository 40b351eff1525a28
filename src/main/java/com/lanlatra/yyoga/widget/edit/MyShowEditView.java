/*
 * Wraps a password edit text from the edittext_show_view layout with an optional leading image and
 * an eye image that toggles masking. Each click on the eye flips isShowPass and calls
 * isShowPsssword, which sets the eye icon and the input type together so they stay in step. init
 * calls it once, so the field starts masked. Callers set the text, hint and hint color and read
 * the value back as a string.
 */
package com.lanlatra.yyoga.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlatra.yyoga.R;

public class MyShowEditView extends LinearLayout {

    private Context mContext;
    private ImageView img;
    private EditText editText;
    private ImageView img_eye;
    //是否显示密码
    private boolean isShowPass = false;


    public MyShowEditView(Context context) {
        this(context, null);
    }

    public MyShowEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.edittext_show_view, this);
        img_eye = findViewById(R.id.img_eye);
        img = findViewById(R.id.image);
        editText = findViewById(R.id.et_text);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {

                } else {

                }
            }
        });

        img_eye.setOnClickListener(view -> {
            // Each tap flips the flag, so two taps return the field to the state it had before.
            isShowPass = !isShowPass;
            isShowPsssword();
        });

        //默认隐藏密码
        isShowPsssword();

    }

    /**
     * 得到输入值 *
     *
     * @return
     */
    public String getEditText() {
        // Returns an empty string, not null, for an empty field.
        return editText.getText().toString();
    }

    /**
     * 是否显示ImageView *
     *
     * @param resource
     * @param isResource
     */
    public void setIsImage(int resource, boolean isResource) {
        // False hides the image with GONE, which removes its space from the row.
        if (isResource) {
            img.setBackgroundResource(resource);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }

    }

    /**
     * 设置ETitle的输入值 *
     *
     * @param s
     */
    public void setEditText(String s) {
        editText.setText(s);
    }

    /**
     * 设置你ditext输入框 *
     * @param s
     * @param color
     */
    public void setEditText(String s, int color) {
        editText.setHint(s);
        // color is a color resource id resolved through getResources.
        editText.setHintTextColor(getResources().getColor(color));
    }


    /**
     * 设置密码切换 *
     */
    private void isShowPsssword() {
        if (isShowPass){
            // The eye icon is set as a background, so it is stretched to the view's size; the
            // shown icon pairs with the visible-password type.
            img_eye.setBackgroundResource(R.drawable.icon_xianshi);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // The cursor is moved to the end after the type change, so typing continues after the
            // existing characters.
            Editable etable = editText.getText();
            //将光标移到指定位置
            Selection.setSelection(etable, etable.length());
        }else{
            img_eye.setBackgroundResource(R.drawable.icon_yincang);
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            Editable etable = editText.getText();
            //将光标移到指定位置
            Selection.setSelection(etable, etable.length());
        }
    }
}
