/*
 * Login entry screen offering WeChat login, phone login, registration and close. The WeChat path
 * first deletes any earlier WeChat authorization and then fetches the profile. It stores the
 * returned map in ConstantKotlin.maps and calls presenter.login with type 6 plus iconurl, name and
 * unionid. The presenter answers through loginSuc or loginErr. A loginStatus of 1 saves the token,
 * posts ChangeUserEvent, registers the push tag and closes the screen; any other status forwards
 * to LoginActivity with the current type.
 */
package com.lanlatra.yyoga.ui.activity

import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatra.yyoga.MyApplication
import com.lanlatra.yyoga.R
import com.lanlatra.yyoga.Utils.PreUtils
import com.lanlatra.yyoga.Utils.ToastUtils
import com.lanlatra.yyoga.Utils.Utils
import com.lanlatra.yyoga.base.AppManager
import com.lanlatra.yyoga.base.BaseActivity
import com.lanlatra.yyoga.bean.BaseDTO
import com.lanlatra.yyoga.bean.UserInfoEntity
import com.lanlatra.yyoga.config.ConstantKotlin
import com.lanlatra.yyoga.event.ChangeUserEvent
import com.lanlatra.yyoga.service.TagAliasOperatorHelper
import com.lanlatra.yyoga.ui.model.LoginModel
import com.lanlatra.yyoga.ui.present.LoginPresent
import com.lanlatra.yyoga.ui.view.LoginView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.layout_login_first.*
import org.greenrobot.eventbus.EventBus

/**
 * des:登录页
 * loginStatus 为 1 时登录完成，否则转到 LoginActivity
 */
class LoginFirstActivity : BaseActivity<LoginModel, LoginView, LoginPresent>(), LoginView, View.OnClickListener {

    /**
     * Login type forwarded to LoginActivity: "6" after a WeChat attempt, otherwise still empty.
     */
    var type: String = ""
    /**
     * Verification-code results do not affect this screen.
     */
    override fun getCodeSuc(t: BaseDTO<Void>?) {

    }

    override fun getCodeSucErr(baseDTO: BaseDTO<Void>?) {
    }

    override fun createView(): LoginView {
        return this
    }

    override fun createModel(): LoginModel {
        return LoginModel()
    }

    override fun createPresenter(): LoginPresent {
        return LoginPresent()
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_login_first
    }

    override fun initIntent() {
        setTranslucentStatus()

    }

    override fun initData() {
        ( findViewById(R.id.iv_weixin_ll) as LinearLayout).setOnClickListener(this)
        ( findViewById(R.id.phone_ll) as LinearLayout).setOnClickListener(this)
        (findViewById(R.id.ib_login_close) as ImageButton).setOnClickListener(this)
        ( findViewById(R.id.tv_regiset) as TextView).setOnClickListener(this)

    }

    override fun loginErr(baseDTO: BaseDTO<UserInfoEntity>?) {

        // Shows the server message; a null baseDTO yields a null message.
        ToastUtils.showToast(this, baseDTO?.message)
    }

    override fun loginSuc(baseDTO: BaseDTO<UserInfoEntity>?) {
        // The phone is stored whenever data is present, even when loginStatus is not 1.
        if (baseDTO != null) {
            if (baseDTO.data != null) {
                PreUtils.putString(this, PreUtils.SP_PHONE, baseDTO.data.phone)
            }
        }
        // From here baseDTO must be non-null (!! throws otherwise), and on status 1 its data must
        // be non-null too, because data.id is read below.
        if (baseDTO!!.getloginStatus() == 1) {
            PreUtils.putString(MyApplication.getContext(), PreUtils.SP_KEY_TOKEN, baseDTO.token)
            EventBus.getDefault().post(ChangeUserEvent(true))
            //设置别名和标签
            setTagAlias(baseDTO.data.id)
            // When this screen is the only activity, finishing would leave nothing open, so
            // MainActivity is started first.
            if (AppManager.getAppManager().activitySize == 1) {
                Utils.toActivity(this, MainActivity::class.java)
            }
            finish()
            // Replaces the default closing animation with a slide toward the bottom.
            overridePendingTransition(R.anim.activity_default, R.anim.exit_bottom)
        } else {
            // A status other than 1 hands over to LoginActivity, passing type so it knows whether
            // WeChat was used.
            Utils.toActivity(this, LoginActivity::class.java, type)
            finish()
        }
    }


    /**
     * Saves the user id, then registers the push tag "yplus_" + id, e.g. id 42 gives "yplus_42".
     * The bean asks for an add; 1 is the sequence passed to handleAction.
     */
    fun setTagAlias(userId: String) {

        PreUtils.putString(MyApplication.getContext(), PreUtils.SP_USER_ID, userId)
        var tagAliasBean = TagAliasOperatorHelper.TagAliasBean()
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_ADD
        var tagSet = LinkedHashSet<String>()
        tagSet.add("yplus_" + userId)
        tagAliasBean.tags = tagSet
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean)
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_weixin_ll -> {
                //设置回调监听器
                var umShareAPI = UMShareAPI.get(this)
                // Only this call's onComplete goes on to getPlatformInfo, so a cancel or error
                // here only logs and the user sees no message.
                umShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                        umShareAPI.getPlatformInfo(this@LoginFirstActivity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                            override fun onComplete(
                                platform: SHARE_MEDIA?,
                                action: Int,
                                data: MutableMap<String, String>?
                            ) {
                                ToastUtils.showToast(this@LoginFirstActivity, "微信授权成功，正在登录")
                                type = "6"
                                // The profile map is kept in the shared object, and the !! reads
                                // below throw if the map is null or lacks iconurl, name or
                                // unionid.
                                ConstantKotlin.maps = data
                                // The phone and code arguments are empty because WeChat login
                                // identifies the user by unionid.
                                presenter!!.login(
                                    this@LoginFirstActivity,
                                    "",
                                    "",
                                    type.toInt(),
                                    ConstantKotlin.maps!!["iconurl"]!!,
                                    ConstantKotlin.maps!!["name"]!!,
                                    ConstantKotlin.maps!!["unionid"]!!
                                )
                            }


                            // Cancel and error at the profile step show a toast to the user,
                            // unlike the authorization-clearing step above.
                            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                                ToastUtils.showLong(this@LoginFirstActivity, "您取消了登录")
                            }

                            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                                ToastUtils.showLong(this@LoginFirstActivity, "登录失败")
                            }

                            override fun onStart(platform: SHARE_MEDIA?) {
                                ToastUtils.showToast(this@LoginFirstActivity, "开始登录")
                            }
                        })
                    }


                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                        Log.e("onCancel", "" + platform.toString())
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                        Log.e("onError", "" + t.toString())
                    }


                    override fun onStart(platform: SHARE_MEDIA?) {
                        Log.e("onStart", "" + platform.toString())
                    }
                })


            }
            // Phone login passes "3" to LoginActivity and closes this screen.
            phone_ll -> {
                Utils.toActivity(this, LoginActivity::class.java, "3")
                finish()
            }
            ib_login_close -> finish()
            // Registration opens RegistActivity without finishing, so Back returns here.
            tv_regiset -> {
                Utils.toActivity(this, RegistActivity::class.java)
            }
        }

    }
}
