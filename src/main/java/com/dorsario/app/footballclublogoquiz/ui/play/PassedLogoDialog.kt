/*
 * Shows the club just guessed, with its name, its logo loaded from assets and the coin reward for
 * a win. It also offers buttons to double the coins, to share, or to share for extra coins.
 * setLogo may run before or after inflation, and the isViewUpdated flag lets onCreateView fill in
 * a logo that arrived early. Taps on every button except close are only forwarded to the host's
 * callbacks, which stay attached until destroy is called.
 */
package com.dorsario.app.footballclublogoquiz.ui.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.data.entity.Logo
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.dorsario.app.footballclublogoquiz.databinding.DialogPassedLogoLayoutBinding
import com.dorsario.app.footballclublogoquiz.utils.ImageUtils
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModel
import com.bumptech.glide.Glide

class PassedLogoDialog(settingsViewModel: SettingsViewModel? = null): DialogFragment() {
    private lateinit var logo: Logo
    private var _binding: DialogPassedLogoLayoutBinding? = null
    private var isViewUpdated: Boolean = false
    /**
     * Starts false, but onCreateView forces it to true, so it stays false only if the host later
     * reports the ad as not loaded.
     */
    private var isVideoAdLoaded: Boolean = false

    var onShareCallback: (()->Unit)? = null
    var onDoubleCoinCallback: (()->Unit)? = null
    var onSharePlusCoinCallback: (()->Unit)? = null

    private var settingsViewModel: SettingsViewModel? = settingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppDialogNoTitleTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogPassedLogoLayoutBinding.inflate(inflater)

        _binding?.let {
            // The amount shown is the fixed win reward from ReceiveCoinEvent, not a value that
            // comes with the logo.
            it.txtNumCoins.text = "+${ReceiveCoinEvent.WinGame.numCoins}"
            it.btnDoubleCoins.setOnClickListener {
                onDoubleCoinCallback?.invoke()
            }
            it.btnSharePlusCoin.setOnClickListener {
                onSharePlusCoinCallback?.invoke()
            }
            it.btnShare.setOnClickListener {
                onShareCallback?.invoke()
            }
            it.btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Rewarded videos load on demand (the tap below starts it), so like the hint dialog's
        // watch-video button, double coins is offered each time the dialog opens.
        updateAdStatus(true, true)

        if(this::logo.isInitialized && !isViewUpdated) {
            updateView()
        }

        return _binding?.root
    }

    fun setLogo(logo:Logo) {
        this.logo = logo
        isViewUpdated = false
        updateView()
    }


    private fun updateView() {
        // Both guards return without setting isViewUpdated, which leaves the refresh to
        // onCreateView.
        val context = activity ?: return
        val viewBinding = _binding ?: return
        // runOnUiThread runs the block at once on the main thread and posts it otherwise, so
        // isViewUpdated may become true only after this method returns.
        context.runOnUiThread {
            viewBinding.txtClubName.text = logo.name

            Glide.with(viewBinding.imgLogo)
                .load(ImageUtils.getBitmapFromAsset(context, logo.imagePath))
                .into(viewBinding.imgLogo)

            isViewUpdated = true
        }
    }

    fun updateAdStatus(isLoaded: Boolean, forceUpdate: Boolean = false) {
        val isChanged = isVideoAdLoaded != isLoaded
        isVideoAdLoaded = isLoaded
        if (isChanged || forceUpdate) {
            _binding?.let {
                it.btnDoubleCoins.visibility = if (isLoaded) View.VISIBLE else View.INVISIBLE
                it.doubleCoinsLoading.visibility = if (isLoaded) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Only the binding is released here; callbacks and the view model are cleared separately
        // by destroy.
        _binding = null
        super.onDestroy()
    }

    fun destroy() {
        settingsViewModel = null
        onShareCallback = null
        onSharePlusCoinCallback = null
        onDoubleCoinCallback = null
    }
}
