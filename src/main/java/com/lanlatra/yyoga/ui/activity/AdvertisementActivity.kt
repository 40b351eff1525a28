/*
 * Shows a launch advertisement from intent extras, either a muted video or an image loaded from
 * "content", with a countdown whose length comes from "duration". initIntent lays out the window
 * and picks the media views, and initData wires the click listeners and starts the countdown. When
 * the countdown ends, or a skip view is tapped, MainActivity is opened with the "type" extra and
 * this screen finishes. Tapping launch_tv opens openUrl in a web page and sets checked. After
 * that, the countdown no longer navigates, and the next onResume moves on to MainActivity instead.
 */
package com.lanlatra.yyoga.ui.activity

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.valtemex.base.glide.GlideUtils
import com.lanlatra.yyoga.R
import com.lanlatra.yyoga.Utils.Utils
import com.lanlatra.yyoga.base.BaseActivity
import com.lanlatra.yyoga.ui.model.TotalModel
import com.lanlatra.yyoga.ui.present.TotalPresent
import com.lanlatra.yyoga.ui.view.TotalView
import com.lanlatra.yyoga.widget.CountDownView
import com.lanlatra.yyoga.widget.MineStandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import kotlinx.android.synthetic.main.activity_advertisement.*

class AdvertisementActivity : BaseActivity<TotalModel, TotalView, TotalPresent>(),
    TotalView,
    CountDownView.OnCountDownFinishListener,
    View.OnClickListener {
    // Becomes true once the ad link has been opened, moving the jump to MainActivity from
    // countDownFinished to onResume.
    private var checked: Boolean = false

    // The "type" extra, passed on unchanged to MainActivity on every exit path; null when the
    // extra is absent.
    private var url:String?=null
    private var openUrl:String=""
    override fun initIntent() {
        // Edge-to-edge setup: the translucent flags are cleared, content is laid out behind both
        // system bars, and the bars are painted transparent.
        val window = window
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the statusBarColor and
        // navigationBarColor assignments below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        var contentUrl = intent.getStringExtra("content")
        url = intent.getStringExtra("type")
        // If the extra is absent, calling toString() on null gives the text "null".
        openUrl = intent.getStringExtra("openUrl").toString()
        // A missing "duration" gives 0, which is handed to the countdown view as is.
        var time = intent.getIntExtra("duration", 0)
        var contentType = intent.getIntExtra("contentType", 0)
        // Only contentType 2 selects video; any other value, including the default 0 for a missing
        // extra, shows the image.
        if (contentType == 2) {

            var LYIv = findViewById(R.id.launch_iv) as ImageView
            LYIv.visibility = View.GONE
            var LYvd = findViewById(R.id.launch_vd) as MineStandardGSYVideoPlayer
            LYvd.visibility = View.VISIBLE
            var LYvdRl = findViewById(R.id.launch_vd_rl) as RelativeLayout
            LYvdRl.visibility = View.VISIBLE
            GSYVideoType.setShowType(4)
            val gsyVideoManager = GSYVideoManager.instance()
            // Muting is set on the shared manager before setUpLazy and startPlayLogic, so playback
            // starts silent.
            gsyVideoManager.setNeedMute(true)
            (findViewById(R.id.launch_vd) as MineStandardGSYVideoPlayer).setUpLazy(contentUrl, true, null, null, "")
            (findViewById(R.id.launch_vd) as MineStandardGSYVideoPlayer).startPlayLogic()
        } else {
            (findViewById(R.id.launch_iv) as ImageView).visibility = View.VISIBLE
            (findViewById(R.id.launch_vd) as MineStandardGSYVideoPlayer).visibility = View.GONE
            (findViewById(R.id.launch_vd_rl) as RelativeLayout).visibility = View.GONE
            // The image branch hides both video views and loads content into launch_iv with
            // rounded corners.
            GlideUtils.loadGlideRounds(this, findViewById(R.id.launch_iv), contentUrl)
        }
        (findViewById(R.id.launch_cdv) as CountDownView).setCountdownTime(time)
    }

    // The countdown listener is attached before startCountDown, so countDownFinished cannot be
    // missed.
    override fun initData() {
        (findViewById(R.id.launch_cdv) as CountDownView).setAddCountDownListener(this)
        (findViewById(R.id.launch_cdv_iv) as ImageView).setOnClickListener(this)
        (findViewById(R.id.launch_cdv) as CountDownView).setOnClickListener(this)
        (findViewById(R.id.launch_tv) as TextView).setOnClickListener(this)
        (findViewById(R.id.launch_cdvll) as LinearLayout).setOnClickListener(this)
        (findViewById(R.id.launch_cdv) as CountDownView).startCountDown()
    }


    override fun createModel(): TotalModel = TotalModel()


    override fun createView(): TotalView = this

    override fun createPresenter(): TotalPresent = TotalPresent()

   override fun getLayoutResId(): Int {
        return R.layout.activity_advertisement
    }

    // While the user is viewing the ad page, reaching zero does nothing; onResume handles the exit
    // instead.
    override fun countDownFinished() {
        if (!checked){
            Utils.toActivity(this, MainActivity::class.java,url)
            finish()
        }
    }

    // On the first resume checked is still false, so nothing happens; after returning from the web
    // page it moves on to MainActivity.
    override fun onResume() {
        super.onResume()
        if (checked){
            Utils.toActivity(this, MainActivity::class.java,url)
            finish()
        }
    }

    // The three skip targets behave the same way, while launch_tv keeps this activity alive
    // beneath the web page.
    override fun onClick(v: View?) {
        when (v) {
            launch_cdv_iv -> {
                Utils.toActivity(
                    this,
                    MainActivity::class.java,url
                )
                finish()
            }
            launch_cdv -> {
                Utils.toActivity(
                    this,
                    MainActivity::class.java,url
                )
	            finish()
            }
            launch_cdvll -> {
                Utils.toActivity(
                    this,
                    MainActivity::class.java,url
                )
	            finish()
            }
            launch_tv -> {
                MyWebViewActivity.startAction(this, openUrl)
                checked = true
            }
        }
    }

    // Videos are released only when launch_vd is visible, that is, only when contentType was 2.
    override fun onDestroy() {
        super.onDestroy()
        if (launch_vd.visibility == View.VISIBLE) {
            GSYVideoManager.releaseAllVideos()
        }
    }
}
