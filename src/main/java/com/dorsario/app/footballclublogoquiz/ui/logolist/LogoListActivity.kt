/*
 * Shows the logos of the selected level in a three-column grid and opens the play screen for the
 * logo that is tapped. Each emission of the view model's logos builds a new adapter. A tap gives
 * click feedback, passes the logo and its index to selectLogo, and starts PlayActivity for a
 * result under PLAY_GAME_REQUEST_CODE. The top bar title comes from the selected level when one is
 * set.
 */
package com.dorsario.app.footballclublogoquiz.ui.logolist

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorsario.app.footballclublogoquiz.QuizApplication
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.databinding.ActivityLogoListBinding
import com.dorsario.app.footballclublogoquiz.ui.base.BaseTopBarActivity
import com.dorsario.app.footballclublogoquiz.ui.play.PlayActivity
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModel
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModelFactory

class LogoListActivity : BaseTopBarActivity<ActivityLogoListBinding>() {

    private val quizViewModel: QuizViewModel by viewModels {
        QuizViewModelFactory((application as QuizApplication).quizRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lvLogos.layoutManager = GridLayoutManager(this, 3)
        // Each emission builds a new adapter, so the click handler is attached again every time
        // the logo list changes.
        quizViewModel.logos.observe(this) {
            val adapter = LogoListAdapter(it)
            // The callback receives the logo and its position in the list. Both are stored on the view model
            // before PlayActivity starts.
            adapter.onItemClickListener = { logo, logoIndex ->
                settingsViewModel.clickSoundAndVibrate(this)
                quizViewModel.selectLogo(logo, logoIndex)
                startActivityForResult(Intent(this, PlayActivity::class.java), PLAY_GAME_REQUEST_CODE)
            }
            binding.lvLogos.adapter = adapter
        }
    }

    override fun getViewBinding(): ActivityLogoListBinding {
        return ActivityLogoListBinding.inflate(layoutInflater)
    }

    override val topBarTitle: String get() {
        // With no level selected the generic title is shown; otherwise the level name gets its
        // first character uppercased, so "europe" becomes "Europe".
        return if (quizViewModel.selectedLevel == null) {
            getString(R.string.chooseClub)
        } else {
            quizViewModel.selectedLevel!!.name
                .replaceFirstChar { it.uppercase() }
        }
    }

    override fun checkForLoadInterstitialAd(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // An activity only receives results for requests it started itself, so sharing the value 1
        // with LevelListActivity does not mix their results.
        return requestCode == PLAY_GAME_REQUEST_CODE
    }

    /**
     * Random interstitials are allowed on this screen whatever result comes back.
     */
    override val canShowRandomInterstitialAd: Boolean
        get() = true

    companion object {
        private const val PLAY_GAME_REQUEST_CODE = 1
    }
}
