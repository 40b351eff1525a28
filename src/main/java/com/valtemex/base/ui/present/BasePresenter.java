package com.valtemex.base.ui.present;

import com.valtemex.base.ui.contract.BaseModel;
import com.valtemex.base.ui.view.BaseView;

import nucleus.presenter.Presenter;

/**
 * Holds the model and the view of a screen; the view is released when the screen is destroyed.
 */
public class BasePresenter<M extends BaseModel, V extends BaseView> extends Presenter<V> {
    protected M model;

    public void attach(M model, V view) {
        this.model = model;
        takeView(view);
    }

    public void detach() {
        dropView();
    }
}
