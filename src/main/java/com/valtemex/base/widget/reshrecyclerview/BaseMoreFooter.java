/*
 * Contract for a load-more footer: report loading, switch between loading, complete and no-more
 * states, and set its visibility.
 */
package com.valtemex.base.widget.reshrecyclerview;

/**
 * 底部加载Interface可以继承实现自定义
 */
public interface BaseMoreFooter {

    boolean isLoading();

    void loading();

    void complete();

    void setViewVisibility(int viewVisibility);

    void noMore();

}
