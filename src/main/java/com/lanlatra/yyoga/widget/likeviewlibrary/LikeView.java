package com.lanlatra.yyoga.widget.likeviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanlatra.yyoga.R;

/**
 * A like toggle: filled when liked. A tap reports the state before the tap; the host turns it
 * with setClickLike.
 */
public class LikeView extends AppCompatImageView {
    private OnLikeListeners onLikeListeners;

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.like_selector);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeListeners != null) {
                    onLikeListeners.like(isSelected());
                }
            }
        });
    }

    public void setHasLike(boolean hasLike) {
        setSelected(hasLike);
    }

    /**
     * Turns the like over.
     */
    public void setClickLike() {
        setSelected(!isSelected());
    }

    public void setOnLikeListeners(OnLikeListeners onLikeListeners) {
        this.onLikeListeners = onLikeListeners;
    }

    public interface OnLikeListeners {
        void like(boolean isLike);
    }
}
