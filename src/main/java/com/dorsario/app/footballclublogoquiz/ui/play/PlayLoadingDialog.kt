/*
 * Shows a borderless loading dialog whose image pulses and then stretches for 1500 ms after a 200
 * ms delay, then plays a whistle and closes itself. onCreateView inflates the binding and starts
 * the animation. onDismiss and onDestroyView cancel the animator. destroy() can drop the view
 * model beforehand so the whistle is skipped.
 */
package com.dorsario.app.footballclublogoquiz.ui.play

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorsario.app.footballclublogoquiz.databinding.DialogPlayLoadingLayoutBinding
import com.dorsario.app.footballclublogoquiz.viewmodel.SettingsViewModel
import com.github.florent37.viewanimator.ViewAnimator

/**
 * The view model is optional; when it is null the animation still runs and dismisses the dialog,
 * only the whistle is skipped.
 */
class PlayLoadingDialog(private var settingsViewModel: SettingsViewModel? = null) : DialogFragment() {

    private var _binding: DialogPlayLoadingLayoutBinding? = null
    /**
     * Kept so the animation can be cancelled when the dialog closes or its view goes away.
     */
    private var viewAnimator: ViewAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogPlayLoadingLayoutBinding.inflate(inflater)

        // Apply transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        _binding?.imgLoading?.let {
            viewAnimator = ViewAnimator.animate(it)
                .pulse()
                .rubber()
                .duration(1500L)
                .onStop {
                    // After the fragment detaches, context is null, so the whistle is skipped but
                    // dismissal is still attempted.
                    context?.let { ctx ->
                        settingsViewModel?.playWhistleSound(ctx)
                    }
                    dialog?.dismiss()
                }
                .startDelay(200L)
                .start()
        }

        return _binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewAnimator?.cancel()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Cancel the animation if it's still running and nullify the animator
        viewAnimator?.cancel()
        // Dropping the reference lets the next onCreateView build a fresh animator.
        viewAnimator = null
        super.onDestroyView()
        // Cleared after super so the binding is still set while the base class tears the view
        // down.
        _binding = null
    }

    fun destroy() {
        // Only the sound hook is removed; a running animation still dismisses the dialog.
        settingsViewModel = null
    }
}
