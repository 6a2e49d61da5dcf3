/*
 * Full-screen dialog offering four ways to earn coins: a video ad, a Facebook share, and the daily
 * and hourly timed gifts. The host receives outcomes through the public callbacks, while
 * SettingsViewModel supplies the last collection times and the sounds. The host reports ad
 * availability through updateWatchVideoGiftView, which may come before or after the view exists,
 * and calls destroy to drop the view model.
 */
package com.dorsario.app.footballclublogoquiz.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.dorsario.app.footballclublogoquiz.databinding.DialogCollectCoinLayoutBinding
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModel
import com.facebook.CallbackManager
import java.util.Calendar

class CollectMoreCoinDialog(private var settingsViewModel: SettingsViewModel? = null) : DialogFragment() {

    /**
     * Null until onCreateView inflates the layout; later methods reach views through safe calls,
     * so they do nothing before then.
     */
    private var _binding: DialogCollectCoinLayoutBinding? = null
    private var fbCallbackManager: CallbackManager? = null
    var onShareFbCallback: (() -> Unit)? = null
    var watchVideoCallback: (() -> Unit)? = null
    /**
     * Last reported ad state, kept so a value set before the view exists is applied in
     * onCreateView.
     */
    private var isVideoAdLoaded: Boolean = true

    var onReceivedGiftCallback: ((ReceiveCoinEvent) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // Sizing is done here because the dialog window exists by onResume; it stretches the
        // window to fill the screen.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCollectCoinLayoutBinding.inflate(inflater)
        // Created once and kept across view recreation until onDestroy clears it.
        if (fbCallbackManager == null) {
            fbCallbackManager = CallbackManager.Factory.create()
        }

        _binding?.let {
            //region Watch Video Consume
            it.watchVideoGiftBonusCoin.txtAdditionCoin.text = "+" + ReceiveCoinEvent.ViewVideoAds.numCoins
            it.watchVideoGift.setOnClickListener(::onClick)
            //endregion Watch Video Consume

            //region FB Share App
            it.facebookShareAppGiftBonusCoin.txtAdditionCoin.text = "+" + ReceiveCoinEvent.FacebookShareApp.numCoins
            it.facebookShareAppGift.setOnClickListener(::onClick)
            //endregion FB Share App

            //region Receive Timely Coin
            val curTime = System.currentTimeMillis()
            // Both countdowns use the single instant taken just above.
            it.dailyGift.setTime(getTimeToReceiveDailyGift(curTime))
            // If the gift view lacks this text view, the amount label is skipped.
            val dailyGiftView = it.dailyGift.giftView.findViewById<TextView>(R.id.txtAdditionCoin)
            dailyGiftView?.let { textView ->
                textView.text = "+" + ReceiveCoinEvent.DailyGift.numCoins
            }
            it.dailyGift.setOnReceiveGiftListener { view ->
                onReceiveTimelyGiftCoin(view)
            }

            it.hourlyGift.setTime(getTimeToReceiveHourlyGift(curTime))
            val hourlyGiftView = it.hourlyGift.giftView.findViewById<TextView>(R.id.txtAdditionCoin)
            hourlyGiftView?.let { textView ->
                textView.text = "+" + ReceiveCoinEvent.HourlyGift.numCoins
            }
            it.hourlyGift.setOnReceiveGiftListener { view ->
                onReceiveTimelyGiftCoin(view)
            }
            //endregion Receive Timely Coin

            //region Button Close
            it.btnClose.setOnClickListener(::onClick)
            //endregion Button Close

            if(isVideoAdLoaded) {
                updateWatchVideoButton(it, true)
            }
        }

        updateWatchVideoGiftView(isVideoAdLoaded, true)

        return _binding?.root
    }

    /**
     * Loaded shows the coin badge and makes the button clickable; not loaded shows the spinner and
     * blocks clicks.
     */
    private fun updateWatchVideoButton(binding: DialogCollectCoinLayoutBinding, isLoaded: Boolean) {
        binding.watchVideoGiftBonusCoin.root.visibility =
            if(isLoaded) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.watchVideoGiftLoading.visibility =
            if(isLoaded) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.watchVideoGift.isClickable = isLoaded
    }

    fun updateWatchVideoGiftView(isLoaded: Boolean, forced: Boolean = false) {
        // The state is stored even with no view; the views are redrawn only when it changes or a
        // redraw is forced.
        val isChanged = isVideoAdLoaded != isLoaded
        isVideoAdLoaded = isLoaded
        if (isChanged || forced) {
            _binding?.let {
                updateWatchVideoButton(it, isLoaded)
            }
        }
    }

    private fun getTimeToReceiveHourlyGift(curMillisecond: Long): Long {
        val lastTimeReceiveCoin = settingsViewModel?.lastTimeReceiveHourlyCoin ?: 0
        // Remaining wait is the interval minus the time since the last collection, so collecting a
        // quarter of the interval ago leaves three quarters. A stored 0 makes the elapsed time
        // exceed the interval, so the result is clamped to 0 and the gift is ready.
        val countDownTime = resources.getInteger(R.integer.hour_to_millisecond).toLong() - (curMillisecond - lastTimeReceiveCoin)
        if (countDownTime < 0) {
            return 0L
        } else {
            return countDownTime
        }
    }

    /**
     * The default is read from the view model at each call; the click handler passes the current
     * time instead.
     */
    private fun getTimeToReceiveDailyGift(curMillisecond: Long,
                                          lastTimeReceiveCoin: Long = settingsViewModel?.lastTimeReceiveDailyCoin ?: 0): Long {
        val dayMillisecond = resources.getInteger(R.integer.day_to_millisecond).toLong()
        val calendar = Calendar.getInstance()
        // Truncates today to local midnight, then moves forward one day to get the next midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // A past collection time gives the wait until next midnight, for example 90 minutes at
        // 22:30; a future one gives a full day; 0 means never collected, so the gift is ready now.
        val countDownTime = if(lastTimeReceiveCoin > 0) {
            if (curMillisecond >= lastTimeReceiveCoin) {
                calendar.timeInMillis - curMillisecond
            } else {
                dayMillisecond
            }
        } else {
            0L
        }
        if (countDownTime < 0) {
            return 0L
        } else {
            return countDownTime
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.watchVideoGift -> {
                watchVideoCallback?.invoke()
            }
            R.id.facebookShareAppGift -> {
                onShareFbCallback?.invoke()
            }
            R.id.btnClose -> {
                activity?.let {
                    settingsViewModel?.clickSoundAndVibrate(it)
                }
                // Allowing state loss avoids an exception if the host has already saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onReceiveTimelyGiftCoin(view: View) {
        // Without an attached activity the tap plays no sound and reports no event.
        activity?.let {
            settingsViewModel?.playTickSound(it)
            var receivedEvent: ReceiveCoinEvent? = null
            when(view.id) {
                R.id.dailyGift -> {
                    receivedEvent = ReceiveCoinEvent.DailyGift
                    val curTime = System.currentTimeMillis()
                    // Taken now: the stored time is written later and may still read 0 (never).
                    _binding?.dailyGift?.setTime(getTimeToReceiveDailyGift(curTime, curTime))
                    _binding?.dailyGift?.startCountDown()
                }

                R.id.hourlyGift -> {
                    receivedEvent = ReceiveCoinEvent.HourlyGift
                    _binding?.hourlyGift?.restartCountdown()
                }
            }
            // Only the daily and hourly ids produce an event; any other id leaves it null and
            // nothing is reported.
            receivedEvent?.let { event ->
                onReceivedGiftCallback?.invoke(event)
            }
        }
    }

    override fun onDetach() {
        // Clears the gift listeners so a countdown finishing later cannot call into a detached
        // fragment.
        _binding?.hourlyGift?.setOnReceiveGiftListener(null)
        _binding?.dailyGift?.setOnReceiveGiftListener(null)
        super.onDetach()
    }

    override fun onDestroy() {
        fbCallbackManager = null
        super.onDestroy()
    }

    fun destroy() {
        // Drops the view model reference; later calls then skip sounds and read a last collection
        // time of 0.
        settingsViewModel = null
    }
}
