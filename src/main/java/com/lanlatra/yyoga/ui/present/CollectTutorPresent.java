/*
 * Loads pages of collected tutors and adds or cancels a like on a tutor, passing every response to
 * the view. Each method subscribes with RequestNotloadSubscriber and routes the BaseDTO by its
 * code: 200 to the success callback, any other value to the error callback. The presenter declares
 * no fields, so the three calls are independent of one another.
 */
package com.lanlatra.yyoga.ui.present;

import android.content.Context;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.Page;
import com.lanlatra.yyoga.bean.TutorBean;
import com.lanlatra.yyoga.net.http.RequestNotloadSubscriber;
import com.lanlatra.yyoga.ui.model.CollectTutorModel;
import com.lanlatra.yyoga.ui.view.CollectTutorView;

public class CollectTutorPresent extends BasePresenter<CollectTutorModel, CollectTutorView> {

    /**
     * The model is called with pageNum before sourceType, the reverse of this method's own
     * parameter order.
     */
    public void getCollectTutor(Context context, int sourceType, int pageNum) {
        // Example: getCollectTutor(ctx, 2, 5) calls model.getCollectTutor(ctx, 5, 2). Both values
        // are int, so the compiler cannot flag a caller that swaps them.
        model.getCollectTutor(context, pageNum, sourceType)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Page<TutorBean>>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Page<TutorBean>> tutorBeanBaseDTO) {
                        if (tutorBeanBaseDTO.getCode() == 200) {
                            getView().getCollectTutorSuc(tutorBeanBaseDTO);
                        } else {
                            getView().getCollectTutorErr(tutorBeanBaseDTO);
                        }
                    }
                });
    }

    public void cancelLike(Context context, String id) {
        // The id is passed straight through; whether the like was removed is known only from the
        // code in the returned DTO.
        model.cancelLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().cancelLikeSuc(baseDTO);
                        } else {
                            getView().cancelLikeErr(baseDTO);
                        }
                    }
                });
    }

    public void addLike(Context context, String id) {
        // Mirrors cancelLike, ending in addLikeSuc on 200 or addLikeErr otherwise.
        model.addLike(context, id)
                .subscribe(new RequestNotloadSubscriber<BaseDTO<Void>>() {
                    @Override
                    public void _onSuccess(BaseDTO<Void> baseDTO) {
                        if (baseDTO.getCode() == 200) {
                            getView().addLikeSuc(baseDTO);
                        } else {
                            getView().addLikeErr(baseDTO);
                        }
                    }
                });
    }
}
