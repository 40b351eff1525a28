/*
 * Drops any click that lands within 500 ms of the last accepted click, so that only accepted
 * clicks reach _onClick.
 */
package com.valtemex.base.widget;

import android.view.View;

/**
 * 描述: 限制按钮多次重复点击的OnClickListener
 */
public abstract class TimeLimitOnClickListener implements View.OnClickListener {

    /**
     * This field is static, so the window is shared by every instance: a click on one button
     * blocks clicks on any other.
     */
    private static long lastClickTime = 0l;

    /**
     * 封装点击事件方法
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if (isTimeLimit()) {
            return;
        }
        _onClick(v);
    }

    /**
     * 判断距上次点击是否在500毫秒内
     *
     * @return 在限制时间内返回true
     */
    public boolean isTimeLimit() {
        long currentTime = System.currentTimeMillis();
        long subTime = currentTime - lastClickTime;
        // Only accepted clicks reset the time. For clicks at 1000, 1300 and 1600 ms, the one at
        // 1300 is dropped and the one at 1600 passes.
        if (subTime >= 0 && subTime <= 500l) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 跳出实现点击事件方法
     *
     * @param v view
     */
    protected abstract void _onClick(View v);
}
