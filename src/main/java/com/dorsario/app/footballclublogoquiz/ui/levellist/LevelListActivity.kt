/*
 * Lists the quiz levels in a two-column grid and opens the logo list for the level that is tapped.
 * Each time the view model emits its levels, a new adapter is built. Its click handler gives click
 * feedback, records the chosen level on the view model, and starts LogoListActivity for a result
 * under LOGO_LIST_REQUEST_CODE. The base class later passes that request code to
 * checkForLoadInterstitialAd.
 */
package com.dorsario.app.footballclublogoquiz.ui.levellist

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorsario.app.footballclublogoquiz.QuizApplication
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.databinding.ActivityLevelListBinding
import com.dorsario.app.footballclublogoquiz.ui.base.BaseTopBarActivity
import com.dorsario.app.footballclublogoquiz.ui.logolist.LogoListActivity
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModel
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModelFactory

class LevelListActivity : BaseTopBarActivity<ActivityLevelListBinding>() {

    /**
     * The factory hands the application's quiz repository to the view model, so the cast requires
     * the app's Application class to be QuizApplication.
     */
    private val quizViewModel: QuizViewModel by viewModels {
        QuizViewModelFactory((application as QuizApplication).quizRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lvLevels.layoutManager = GridLayoutManager(this, 2)
        // A new list replaces the whole adapter instead of updating the old one, so the shown
        // progress follows the latest emission.
        quizViewModel.levels.observe(this) {
            val adapter = LevelListAdapter(it)
            adapter.onItemClickListener = { summary ->
                settingsViewModel.clickSoundAndVibrate(this)
                quizViewModel.selectedLevel = summary.level
                startActivityForResult(Intent(this, LogoListActivity::class.java), LOGO_LIST_REQUEST_CODE)
            }
            binding.lvLevels.adapter = adapter
        }
    }

    override fun getViewBinding(): ActivityLevelListBinding {
        return ActivityLevelListBinding.inflate(layoutInflater)
    }

    override val topBarTitle: String get() {
        return getString(R.string.chooseLevel)
    }

    override fun checkForLoadInterstitialAd(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // Only results coming back from the logo list qualify, and resultCode and data are not
        // consulted.
        return requestCode == LOGO_LIST_REQUEST_CODE
    }

    override val canShowRandomInterstitialAd: Boolean
        get() = true

    companion object {
        private const val LOGO_LIST_REQUEST_CODE = 1
    }
}
