/*
 * Asks the player to confirm spending coins on a hint, or points them to collecting coins when
 * they cannot afford it, and offers a rewarded video instead. The hint can be set before or after
 * the view exists: setHintType fills the view at once if it can, and onCreateView fills it later
 * while isViewUpdated is still false. Video-ad availability is kept in isVideoAdLoaded and
 * reapplied to the watch-video button on each refresh. The host gets the player's choice through
 * three callback properties and clears them, with the view model, through destroy.
 */
package com.dorsario.app.footballclublogoquiz.ui.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.data.other.HintType
import com.dorsario.app.footballclublogoquiz.databinding.DialogConfirmUseHintLayoutBinding
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModel

class ConfirmUseHintDialog(settingsViewModel: SettingsViewModel? = null): DialogFragment() {
    private lateinit var hint: HintType
    /**
     * Reads as null until setHintType has been called, so callers can check for a pending hint
     * without touching the lateinit field.
     */
    val hintType: HintType? get() = if (this::hint.isInitialized) hint else null

    private var _binding: DialogConfirmUseHintLayoutBinding? = null
    private var isViewUpdated: Boolean = false

    var onAgreeUseHintCallback: ((HintType) -> Unit)? = null
    var onCollectMoreCoinCallback: (()->Unit)? = null
    var onWatchVideo2UseCallback: (()->Unit)? = null

    private var isVideoAdLoaded: Boolean = true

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
        _binding = DialogConfirmUseHintLayoutBinding.inflate(inflater)

        _binding?.let { binding ->
            binding.btnClose.setOnClickListener {
                settingsViewModel?.clickSoundAndVibrate(it.context)
                dismissAllowingStateLoss()
            }
        }

        // Covers setHintType being called before the view was inflated, when updateView found no
        // binding and left isViewUpdated false.
        if(this::hint.isInitialized && !isViewUpdated) {
            updateView()
        }

        // Runs after updateView, so on every inflation the watch-video button ends up shown and
        // its spinner hidden, whatever isVideoAdLoaded holds.
        _binding?.let {
            updateWatchVideoButton(it, true)
        }

        return _binding?.root
    }

    fun setHintType(hint:HintType) {
        this.hint = hint
        isViewUpdated = false
        updateView()
    }

    private fun updateView() {
        if (activity == null) return
        _binding?.let {
            // Without a view model the balance counts as 0. A hint costing 15 then takes the
            // collect branch, while a balance of 15 or more takes the use branch.
            val currentCoin = settingsViewModel?.currentCoin ?: 0
            val hintCost = hint.cost
            it.txtHintCost.text =
                "-$hintCost"

            val hintDescription = getString(
                R.string.useHintDescription,
                hint.getDescription(requireActivity()),
                hintCost
            )
            it.txtUseHintDescription.text =
                HtmlCompat.fromHtml(hintDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)

            if (currentCoin >= hintCost) {
                it.txtUseHintConfirmMessage.visibility = View.VISIBLE
                it.txtCollectMoreCoinFirst.visibility = View.GONE
                it.btnUseHint.setText(R.string.useHint)
                it.btnUseHint.setOnClickListener {
                    // The dialog is dismissed before the callback runs, so the host acts while
                    // this dialog is already closing.
                    dismissAllowingStateLoss()
                    onAgreeUseHintCallback?.invoke(hint)
                }
            } else {
                it.txtUseHintConfirmMessage.visibility = View.GONE
                it.txtCollectMoreCoinFirst.visibility = View.VISIBLE
                it.btnUseHint.setText(R.string.collect)
                it.btnUseHint.setOnClickListener {
                    dismissAllowingStateLoss()
                    onCollectMoreCoinCallback?.invoke()
                }
            }

            it.btnWatchVideoToUseHint.setOnClickListener {
                onWatchVideo2UseCallback?.invoke()
            }

            updateAdStatus(isVideoAdLoaded, true)

            isViewUpdated = true
        }
    }


    fun updateAdStatus(isLoaded:Boolean, forceUpdate: Boolean = false) {
        // The flag is stored even when no view exists, so a later updateView applies it; the views
        // are touched only on a change or when forced.
        val isChanged = isVideoAdLoaded != isLoaded
        isVideoAdLoaded = isLoaded
        if (isChanged || forceUpdate) {
            _binding?.let {
                updateWatchVideoButton(it, isLoaded)
            }
        }
    }

    private fun updateWatchVideoButton(binding: DialogConfirmUseHintLayoutBinding, isLoaded:Boolean) {
        binding.btnWatchVideoToUseHint.visibility = if(isLoaded) View.VISIBLE else View.INVISIBLE
        binding.watchVideoToUseHintLoading.visibility = if(isLoaded) View.GONE else View.VISIBLE
    }

    fun destroy() {
        settingsViewModel = null
        onAgreeUseHintCallback = null
        onCollectMoreCoinCallback = null
        onWatchVideo2UseCallback = null
    }
}
