/*
 * Base class for the quiz screens that share a top bar with a back button, a title and a coin
 * count, along with banner, interstitial and rewarded ads, a coin-collection dialog and Facebook
 * sharing. onCreate inflates the subclass's binding and builds the ad manager, the coin dialog and
 * the sound pool. It then waits for the settings view model's initial-setup event before it wires
 * the top bar and grants the daily gift. For a rewarded video, the coin dialog's watch-video
 * callback starts a load and shows a progress dialog. The rewarded-loaded LiveData then hides that
 * dialog and either plays the video or reports failure, and a finished video credits coins through
 * onRewardedReceived. Subclasses change this behaviour through the open flags and hooks.
 */
package com.dorsario.app.footballclublogoquiz.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dorsario.app.footballclublogoquiz.QuizApplication
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.ad.MobileAdManager
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.dorsario.app.footballclublogoquiz.utils.AppUtils
import com.dorsario.app.footballclublogoquiz.utils.FirebaseAnalyticUtils
import com.dorsario.app.footballclublogoquiz.utils.SoundPoolUtils
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModel
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModelFactory
import com.developer.kalert.KAlertDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * B is the subclass's view binding type; getViewBinding must be able to build it during onCreate,
 * because binding is assigned before anything else reads it.
 */
abstract class BaseTopBarActivity<B : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: B
    protected lateinit var firebaseAnalytics: FirebaseAnalytics
    protected open lateinit var adManager: MobileAdManager
    /**
     * Set to true just before an interstitial is shown, so onResume and the loaded observer never
     * show a second one; only onActivityResult clears it again.
     */
    protected open var isInterstitialAdShowed = false
    /**
     * Non-null only between showLoadingRewardedAdDialog and hideLoadingRewardedAdDialog;
     * onRewardedVideoAdsLoadedListener reads its isShowing to tell whether the player is still
     * waiting for a video.
     */
    protected open var loadingRewardedAdDialog: KAlertDialog? = null
    protected lateinit var collectMoreCoinDialog: CollectMoreCoinDialog
    /**
     * Created on the first bonus share and set to null in onDestroy; one instance is reused by
     * every later share.
     */
    protected var fbCallbackManager: CallbackManager? = null
    protected var soundPool = SoundPoolUtils()

    open val isBackButtonEnabled = true

    /**
     * A blank title leaves txtTitle untouched, so whatever the layout defines stays in place.
     */
    open val topBarTitle = ""

    /**
     * Passed to soundPool.initialize in onCreate.
     */
    open val needExtraSound = false

    /**
     * Turns on both routes to a random interstitial: the observer registered in
     * initializeAdManager and the check in onResume.
     */
    open val canShowRandomInterstitialAd = false

    /**
     * When false, a finished load still closes the loading dialog, but the video is not played and
     * no failure dialog appears.
     */
    open val showRewardedAdAfterLoaded = true

    /**
     * Created lazily from the application's settings repository, so the application object must be
     * a QuizApplication or the cast throws ClassCastException.
     */
    val settingsViewModel: SettingsViewModel by viewModels {
        SettingsViewModelFactory(
            (applicationContext as QuizApplication).settingsRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before any top-bar lookup through
        // binding.root.
        binding = getViewBinding()
        setContentView(binding.root)

        firebaseAnalytics = Firebase.analytics
        adManager = MobileAdManager(this)
        // The coin dialog is created here, before initializeAdManager registers the
        // rewarded-loaded observer whose handler calls collectMoreCoinDialog.
        initializeCollectMoreCoinDialog()
        soundPool.initialize(this, needExtraSound)
        // The top bar and the settings-dependent views are bound only after the view model signals
        // initial setup, so the coin observer is in place before either daily-gift branch changes
        // coins.
        settingsViewModel.initialSetupEvent.observe(this) {
            settingsViewModel.soundPool = soundPool
            bindTopBarView()
            bindViewBySettings()
            if (settingsViewModel.canReceiveDailyCoinForToday) {
                showDailyGiftDialog()
            } else {
                settingsViewModel.updateNumCoins(0)
            }
        }
        initializeAdManager()
    }

    override fun onResume() {
        super.onResume()
        adManager.onResume()
        // onResume can run before initial setup has finished; the isInitialized check keeps
        // currentCoin from being read too early, and on return from another screen it refreshes
        // the count.
        if (settingsViewModel.isInitialized) {
            getTopBarView()?.findViewById<TextView>(R.id.txtNumCoins)?.let {
                it.text = settingsViewModel.currentCoin.toString()
            }
        }
        // The interstitial must be enabled by the subclass, the tooltip must have been viewed, no
        // interstitial may have been shown yet in this cycle, and the ad manager must agree. If
        // the LiveData is not yet true right after loadInterstitialAd, the observer in
        // initializeAdManager shows the ad once it loads.
        if (canShowRandomInterstitialAd && settingsViewModel.isTooltipViewed
            && !isInterstitialAdShowed && adManager.canShowRandomInterstitialAd()
        ) {
            adManager.loadInterstitialAd()
            if (adManager.interstitialAdLoadedLiveData.value == true) {
                isInterstitialAdShowed = true
                adManager.showInterstitialAd()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result accepted by the subclass's check clears the flag, so the next onResume may show
        // another interstitial.
        if (canShowRandomInterstitialAd && checkForLoadInterstitialAd(
                requestCode,
                resultCode,
                data
            )
        ) {
            isInterstitialAdShowed = false
        }
    }

    override fun onDestroy() {
        adManager.onDestroy()
        // Only a subclass that returns true from isFirstActivity also calls adManager.finish.
        if (isFirstActivity()) {
            adManager.finish()
        }
        fbCallbackManager = null
        // The view model is detached from the sound pool before the pool is destroyed, so the view
        // model keeps no reference to a destroyed pool.
        settingsViewModel.soundPool = null
        soundPool.destroy()
        // The guard avoids touching the lateinit dialog if onCreate never reached
        // initializeCollectMoreCoinDialog.
        if (::collectMoreCoinDialog.isInitialized) {
            collectMoreCoinDialog.destroy()
        }
        super.onDestroy()
    }

    protected abstract fun getViewBinding(): B

    /**
     * Layouts without R.id.topBar give null here, and bindTopBarView then skips every top-bar
     * step.
     */
    protected open fun getTopBarView(): View? {
        return binding.root.findViewById(R.id.topBar)
    }

    protected open fun bindTopBarView() {
        getTopBarView()?.let { view ->
            if (isBackButtonEnabled) {
                val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
                btnBack?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        settingsViewModel.clickSoundAndVibrate(this@BaseTopBarActivity)
                        // The back action goes through finishActivity so that subclasses can
                        // replace plain finish.
                        finishActivity()
                    }
                }
            }
            if (topBarTitle.isNotBlank()) {
                val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                txtTitle?.apply {
                    visibility = View.VISIBLE
                    text = topBarTitle
                }
            }
            val txtNumCoins = view.findViewById<TextView>(R.id.txtNumCoins)
            txtNumCoins?.let {
                // The observer is tied to this activity's lifecycle, so the coin text follows
                // every change to numCoinsLiveData.
                settingsViewModel.numCoinsLiveData.observe(this@BaseTopBarActivity) {
                    txtNumCoins.text = it.toString()
                }
            }
            view.findViewById<LinearLayoutCompat>(R.id.btnNumCoins)
                ?.setOnClickListener {
                    settingsViewModel.clickSoundAndVibrate(this@BaseTopBarActivity)
                    showCollectCoinDialog()
                }
        }
    }

    /**
     * With this default of false, the flag is never cleared, so an activity instance shows at most
     * one random interstitial unless a subclass overrides this check.
     */
    protected open fun checkForLoadInterstitialAd(requestCode: Int, resultCode: Int, data: Intent?) = false

    protected open fun initializeAdManager() {
        adManager.initialize()
        // The ad manager invokes this callback when a rewarded video has been watched; coins are
        // credited in onRewardedReceived.
        adManager.onRewardedReceived = {
            onRewardedReceived()
        }
        adManager.rewardedAdLoadedLiveData.observe(this) {
            onRewardedVideoLoadedStatusChanged(it)
        }
        adManager.loadBannerAd()
        if (canShowRandomInterstitialAd) {
            // Whichever of this observer or onResume sees the loaded ad first shows it, and the
            // flag stops the other from showing it again.
            adManager.interstitialAdLoadedLiveData.observe(this) {
                if (it) {
                    if (!isInterstitialAdShowed) {
                        isInterstitialAdShowed = true
                        adManager.showInterstitialAd()
                    }
                }
            }
        }
    }

    protected open fun bindViewBySettings() {
        // do nothing
    }

    /**
     * The loaded status goes both to the coin dialog's video row and to the loading-dialog
     * handler.
     */
    protected open fun onRewardedVideoLoadedStatusChanged(isLoaded: Boolean) {
        collectMoreCoinDialog.updateWatchVideoGiftView(isLoaded)
        onRewardedVideoAdsLoadedListener(isLoaded)
    }

    /**
     * Coins are credited first, then the confirmation is shown; showReceiveCoinDialog only
     * displays the reward.
     */
    protected open fun onRewardedReceived() {
        settingsViewModel.receiveCoinFromEvent(ReceiveCoinEvent.ViewVideoAds)
        showReceiveCoinDialog(ReceiveCoinEvent.ViewVideoAds)
    }

    /**
     * The event is logged to analytics before display. The amount comes from
     * ReceiveCoinEvent.getNumberCoinOfEvent: for an event worth 10, the view reads "+10" and the
     * message string is formatted with 10 and then parsed as HTML.
     */
    protected fun showReceiveCoinDialog(event: ReceiveCoinEvent) {
        FirebaseAnalyticUtils.logReceiveCoinEvent(firebaseAnalytics, event)
        val numCoins = ReceiveCoinEvent.getNumberCoinOfEvent(event)
        val receiveCoinView = layoutInflater.inflate(R.layout.dialog_receive_coin_layout, null)
        receiveCoinView.findViewById<TextView>(R.id.txtNumCoins)?.let {
            it.text = "+$numCoins"
        }
        receiveCoinView.findViewById<TextView>(R.id.txtReceiveCoinMsg)?.let {
            it.text = HtmlCompat.fromHtml(
                getString(R.string.receiveCoinMessage, numCoins),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
        KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
            .setTitleText(event.getEventName(this))
            .setTitleTextColor(getColor(R.color.receiveCoinTitleColor))
            .setCustomView(receiveCoinView)
            .setConfirmText(getString(R.string.ok))
            .show()
    }

    protected fun initializeCollectMoreCoinDialog() {
        // The dialog is rebuilt when it does not exist yet or is not attached to a fragment
        // manager, so an open dialog keeps its instance and callbacks.
        if (!::collectMoreCoinDialog.isInitialized || !collectMoreCoinDialog.isAdded) {
            collectMoreCoinDialog = CollectMoreCoinDialog(settingsViewModel)
            collectMoreCoinDialog.onReceivedGiftCallback = { event ->
                settingsViewModel.receiveCoinFromEvent(event)
                showReceiveCoinDialog(event)
            }
            // The load result arrives later through rewardedAdLoadedLiveData, which closes the
            // progress dialog shown here.
            collectMoreCoinDialog.watchVideoCallback = {
                // load video before show dialog
                adManager.loadRewardedVideoAd()
                showLoadingRewardedAdDialog()
            }
            collectMoreCoinDialog.onShareFbCallback = {
                shareAppViaFacebook(true)
            }
        }
    }

    protected fun showCollectCoinDialog() {
        // This is a fallback; onCreate normally creates the dialog.
        if (!::collectMoreCoinDialog.isInitialized) {
            initializeCollectMoreCoinDialog()
        }
        showDialogFragment(collectMoreCoinDialog, "collectMoreCoinDialog") {
            // This forces the pending show transaction to run, so the dialog's views exist before
            // updateWatchVideoGiftView touches them. Rewarded videos load on demand (a tap on the
            // row starts it), so the row is offered each time the dialog opens.
            supportFragmentManager.executePendingTransactions()
            collectMoreCoinDialog.updateWatchVideoGiftView(true, true)
        }
    }

    protected fun showDailyGiftDialog() {
        // The eligibility check is repeated, so a call made when no gift is due credits nothing.
        if (settingsViewModel.canReceiveDailyCoinForToday) {
            settingsViewModel.receiveCoinFromEvent(ReceiveCoinEvent.DailyGift)
            showReceiveCoinDialog(ReceiveCoinEvent.DailyGift)
        }
    }

    protected open fun showLoadingRewardedAdDialog() {
        // Its cancel button dismisses the dialog, so isShowing is false afterwards and a video
        // that loads later is not played.
        loadingRewardedAdDialog = KAlertDialog(this, KAlertDialog.PROGRESS_TYPE)
            .setTitleText(getString(R.string.loading))
            .setContentText(getString(R.string.rewardedAdLoadingMessage))
            .setCancelText(getString(R.string.cancelRewardedAd))
        loadingRewardedAdDialog?.show()
    }

    protected open fun hideLoadingRewardedAdDialog() {
        loadingRewardedAdDialog?.dismiss()
        // Clearing the reference makes any later loaded event count as having no waiting player.
        loadingRewardedAdDialog = null
    }

    protected open fun showCannotLoadRewardedAdDialog() {
        KAlertDialog(this, KAlertDialog.ERROR_TYPE)
            .setTitleText(getString(R.string.rewardedAdLoadFail))
            .setContentText(getString(R.string.rewardedAdLoadFailMessage))
            .setCancelText(getString(R.string.close))
            .show()
    }

    /**
     * Tracing the cases: loaded while the dialog shows gives hide, play and a toast; not loaded
     * while it shows gives hide and the error dialog; with no dialog showing, nothing happens
     * here.
     */
    protected open fun onRewardedVideoAdsLoadedListener(isLoaded: Boolean) {
        // remembered before hiding, since hiding clears the dialog
        val wasLoadingDialogShowing = loadingRewardedAdDialog?.isShowing == true
        if (wasLoadingDialogShowing) {
            hideLoadingRewardedAdDialog()
        }
        // Only a video the player is still waiting for is shown: not one that loads after the
        // loading dialog was cancelled.
        if (showRewardedAdAfterLoaded) {
            if (isLoaded && wasLoadingDialogShowing) {
                adManager.showRewardedVideoAd()
                Toast.makeText(this, R.string.pleaseWaitUntilRewardedAdEnd, Toast.LENGTH_LONG)
                    .show()
            } else if (wasLoadingDialogShowing) {
                showCannotLoadRewardedAdDialog()
            }
        }
    }

    protected open fun isFirstActivity() = false

    protected open fun finishActivity() = finish()

    protected fun shareAppViaFacebook(bonusCoin: Boolean) {
        // Nothing happens when the share dialog cannot show link content.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(AppUtils.getPlayStoreLink(this)))
                .setShareHashtag(
                    ShareHashtag.Builder()
                        .setHashtag("#FootballClubLogoQuiz")
                        .build()
                )
                .build()
            ShareDialog(this).apply {
                if (bonusCoin) {
                    if (fbCallbackManager == null) {
                        fbCallbackManager = CallbackManager.Factory.create()
                    }
                    // Coins are granted only in onSuccess; cancel and error are only logged.
                    registerCallback(
                        fbCallbackManager!!,
                        object : FacebookCallback<Sharer.Result> {
                            override fun onCancel() {
                                Log.d("appdev", "fb share onCancel")
                            }

                            override fun onError(error: FacebookException) {
                                Log.d("appdev", "fb share onError: ${error.message}")
                                error.printStackTrace()
                            }

                            override fun onSuccess(result: Sharer.Result) {
                                FirebaseAnalyticUtils.logShareEvent(firebaseAnalytics, "facebook")
                                settingsViewModel.receiveCoinFromEvent(ReceiveCoinEvent.FacebookShareApp)
                                showReceiveCoinDialog(ReceiveCoinEvent.FacebookShareApp)
                            }
                        })
                }
                show(content, ShareDialog.Mode.AUTOMATIC)
            }
        }
    }

    protected fun showDialogFragment(
        dialog: DialogFragment,
        tag: String,
        onShowFunc: (() -> Unit)? = null
    ) {
        // A fragment that is already added is skipped, so a double tap does not add the same
        // dialog twice. onShowFunc runs only when show was actually called.
        if (!dialog.isAdded && !dialog.isVisible) {
            dialog.show(supportFragmentManager, tag)
            if (onShowFunc != null) {
                onShowFunc()
            }
        }
    }
}
