/*
 * Loads a page of collected courses and adds or removes a like on a course. All three methods
 * follow one pattern: call the model, subscribe with RequestNotloadSubscriber, and route the
 * BaseDTO by its code. Code 200 goes to the view's success callback and any other code to its
 * error callback. The presenter declares no fields, so the calls are independent, and nothing here
 * refreshes the list after a like changes.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.CourseBean;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.CollectClassModel;
import com.lanlatra.yyoga.ui.view.CollectClassView;

public class CollectClassPresent extends BasePresenter<CollectClassModel, CollectClassView> {

    /**
     * Arguments go to the model in the same order: sourceType, then pageNum, then classType.
     */
    public void getCollectMembership(Context context, int sourceType, int pageNum, int classType) {
        model.getCollectMembership(context, sourceType, pageNum, classType)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<CourseBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<CourseBean>> classBeanBaseDTO) {
                        // Code 200 selects getCollectMembershipSur and any other code selects
                        // getCollectMembershipErr; both receive the full page DTO.
                        if (classBeanBaseDTO.getCode() == 200) {
                            getView().getCollectMembershipSur(classBeanBaseDTO);
                        } else {
                            getView().getCollectMembershipErr(classBeanBaseDTO);
                        }
                    }
                });
    }

    /**
     * Unlike the other collect presenters, cancelLike here also takes a subSourceId string, passed
     * straight to the model.
     */
    public void cancelLike(Context context, String id, String subSourceId) {
        model.cancelLike(context, id, subSourceId)
                .subscribe(new RequestNotloadSubscriber<BaseDTO>() {
                    @Override
                    public void _onSuccess(BaseDTO baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().cancelLikeSuc(baseDTO);
                        } else {
                            getView().cancelLikeErr(baseDTO);
                        }
                    }
                });
    }

    public void addLike(Context context, String id) {
        model.addLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> voidBaseDTO) {
                        // Success depends on code 200 alone, because the Void body carries no
                        // data.
                        if (voidBaseDTO.getCode() == 200) {
                            getView().addLikeSuc(voidBaseDTO);
                        } else {
                            getView().addLikeErr(voidBaseDTO);
                        }
                    }
                });
    }
}
