/*
 * Updates one profile field. It always resends the member's birthday, gender and id, then adds the
 * changed field under two keys and posts the map through SmartService.tekelUpInfo.
 */
package com.lanlatra.yyoga.ui.model;

import android.content.Context;

import com.valtemex.base.ui.contract.BaseModel;
import com.lanlatra.yyoga.bean.BaseDTO;
import com.lanlatra.yyoga.bean.UserBean;
import com.lanlatra.yyoga.net.http.HttpInstance;
import com.lanlatra.yyoga.net.http.SmartService;
import com.lanlatra.yyoga.net.transformer.SchedulerTransformer;

import io.reactivex.Observable;

import java.util.Map;

public class EditInfoModel implements BaseModel {
    public Observable<BaseDTO<String>> tekelUpInfo(Context context, String fieldName, String fieldValue, UserBean memberInfo) {
        Map<String, Object> map = HttpInstance.getInstance().getMap();
        // memberInfo must be non-null, because three of its fields are read before any request is
        // built.
        map.put("memberBirthday", memberInfo.memberBirthday);
        map.put("memberGender", memberInfo.memberGender);
        map.put("memberId", memberInfo.memberId);

        if (fieldName.equals("email")) {
            map.put(fieldName, fieldValue);
            map.put("memberEmail", fieldValue);
        } else {
            // Any other field name is treated as the nickname. For example, "nickName" with "Ann"
            // yields nickName=Ann and memberNick=Ann.
            map.put(fieldName, fieldValue);
            map.put("memberNick", fieldValue);
        }
        return HttpInstance.getInstance()
                .getRetrofit()
                .create(SmartService.class)
                .tekelUpInfo(map)
                .compose(new SchedulerTransformer<BaseDTO<String>>(context));
    }
}
