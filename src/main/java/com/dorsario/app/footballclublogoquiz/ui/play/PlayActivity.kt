/*
 * Runs one logo-guessing round: it asks QuizViewModel to load a logo, builds rows of answer slots
 * and question letter tiles from the result, and moves letters between them as the player taps.
 * Each view holds its AnswerCharacter or QuestionCharacter as a tag under tagCharacter, so the
 * views carry the live game state. visibleAnswerViews and currentAnswerViewIdx pick which enabled
 * slot the next letter fills, and once no empty slot is left checkAnswer either passes the logo or
 * shakes the answer row. Hints are confirmed in ConfirmUseHintDialog and applied by useHint, paid
 * with coins or a rewarded video. A chain of first-run tooltips blocks all taps until its closing
 * dialog is dismissed.
 */
package com.dorsario.app.footballclublogoquiz.ui.play

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import com.dorsario.app.footballclublogoquiz.QuizApplication
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.data.other.AnswerCharacter
import com.dorsario.app.footballclublogoquiz.data.other.BaseCharacter
import com.dorsario.app.footballclublogoquiz.data.other.HintType
import com.dorsario.app.footballclublogoquiz.data.other.QuestionCharacter
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.dorsario.app.footballclublogoquiz.databinding.ActivityPlayBinding
import com.dorsario.app.footballclublogoquiz.ui.base.BaseTopBarActivity
import com.dorsario.app.footballclublogoquiz.ui.wiki.WikiActivity
import com.dorsario.app.footballclublogoquiz.utils.AppUtils
import com.dorsario.app.footballclublogoquiz.utils.FirebaseAnalyticUtils
import com.dorsario.app.footballclublogoquiz.utils.ImageUtils
import com.dorsario.app.footballclublogoquiz.utils.ReviewUtils
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModel
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModelFactory
import com.beardedhen.androidbootstrap.BootstrapLabel
import com.bumptech.glide.Glide
import com.developer.kalert.KAlertDialog
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.github.florent37.viewanimator.ViewAnimator
import com.dalmerio.android.app.utils.BitmapUtils
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.util.Collections
import kotlin.random.Random

class PlayActivity : BaseTopBarActivity<ActivityPlayBinding>() {

    companion object {
        /**
         * Key under which every character view stores its AnswerCharacter or QuestionCharacter;
         * every read and write of game state on a view goes through this key.
         */
        const val tagCharacter: Int = R.id.character_tag
    }
    /**
     * Cleared at the end of the first bindGameView, so the first logo shown gets no slide
     * animation and no chance of a review prompt.
     */
    private var isFirstLogo = true
    private val quizViewModel : QuizViewModel by viewModels {
        QuizViewModelFactory((application as QuizApplication).quizRepository)
    }

    /**
     * Index into visibleAnswerViews of the slot the next question-tile tap fills; equal to
     * visibleAnswerViews.size when every enabled slot is filled, which callers treat as "answer
     * complete".
     */
    private var currentAnswerViewIdx = 0
    /**
     * Set by prepareChangeLogoAd and cleared only after an interstitial is actually shown, so a
     * request that could not be served carries over to later logo changes.
     */
    private var needShowInterstitialAd = false
    /**
     * Selection mode of the ShowACharacter hint: while true, question taps and panel buttons are
     * ignored and the next answer-slot tap reveals that slot's correct letter.
     */
    private var isUsingShowACharacterHint = false
    /**
     * Remembered from the last useHint call because the ShowACharacter charge happens later, on
     * the slot tap; it is false when the hint was paid for with a rewarded video or reopened for
     * free.
     */
    private var needRemoveCoinForHint = true
    private var viewAnimator : ViewAnimator? = null

    private lateinit var passedLogoDialog: PassedLogoDialog
    private lateinit var confirmUseHintDialog : ConfirmUseHintDialog
    private lateinit var loadingDialog :PlayLoadingDialog

    /**
     * Set when the player chooses to pay for a hint with a video; onRewardedReceived reads it, and
     * each new logo load and each new confirm dialog resets it so an old reward can't unlock a
     * different hint.
     */
    private var isWatchVideo2UseHint = false
    /**
     * Answer views of enabled characters only, in row order; disabled characters keep an invisible
     * view that is never filled or checked.
     */
    private val visibleAnswerViews = ArrayList<View>()
    /**
     * The most recently created tooltip sits at index 0, and that one is shown first.
     */
    private val tooltipList : MutableList<SimpleTooltip> = Collections.synchronizedList<SimpleTooltip>(ArrayList())
    /**
     * While true, every tap handler returns early; it is set when the first tooltip shows and
     * cleared only when the let's-start dialog is dismissed.
     */
    private var isTooltipShowing = false
    private var hintViewAnimator : ViewAnimator? = null

    override val needExtraSound: Boolean
        get() = true

    override fun getViewBinding(): ActivityPlayBinding = ActivityPlayBinding.inflate(layoutInflater)

    /**
     * The loading dialog goes up first and cannot be cancelled; the data observer is registered
     * before prepareGameData, so the result of the first load reaches bindGameView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingDialog = PlayLoadingDialog(settingsViewModel)
        loadingDialog.isCancelable = false
        showDialogFragment(loadingDialog,PlayLoadingDialog::class.java.name)

        confirmUseHintDialog = ConfirmUseHintDialog(settingsViewModel)
        // Agreeing to pay with coins uses the default needRemoveCoin = true.
        confirmUseHintDialog.onAgreeUseHintCallback = {
            settingsViewModel.clickSoundAndVibrate(this)
            useHint(it)
        }
        confirmUseHintDialog.onCollectMoreCoinCallback = {
            showCollectCoinDialog()
        }

        // The video route only flags the request and loads an ad; the hint itself is applied in
        // onRewardedReceived once the reward arrives.
        confirmUseHintDialog.onWatchVideo2UseCallback ={
            isWatchVideo2UseHint=true
            adManager.loadRewardedVideoAd()
            showLoadingRewardedAdDialog()
        }

        passedLogoDialog =PassedLogoDialog(settingsViewModel)
        // With no hint request pending, the reward from this video falls through to the base
        // class's onRewardedReceived.
        passedLogoDialog.onDoubleCoinCallback = {
            adManager.loadRewardedVideoAd()
            showLoadingRewardedAdDialog()
        }

        passedLogoDialog.onSharePlusCoinCallback = {
            shareAppViaFacebook(true)
        }

        passedLogoDialog.onShareCallback= {
            shareSystem()
        }

        // Both directions go through confirmChangeLogo, which skips the prompt when the current
        // logo is already passed.
        binding.btnNextLogo.setOnClickListener {
            confirmChangeLogo(true)
        }
        binding.btnPreviousLogo.setOnClickListener {
            confirmChangeLogo(false)
        }

        // Every panel button shares one handler that dispatches on the view id.
        binding.btnShowACharacterHint.setOnClickListener { onHintButtonClicked(it) }
        binding.btnRemoveWrongCharactersHint.setOnClickListener{ onHintButtonClicked(it) }
        binding.btnShowClubInfoHint.setOnClickListener { onHintButtonClicked(it) }
        binding.btnShowPlayerInfoHint.setOnClickListener { onHintButtonClicked(it) }
        binding.btnAskFacebook.setOnClickListener { onHintButtonClicked(it) }
        binding.btnBuyCoin.setOnClickListener { onHintButtonClicked(it)  }
        binding.btnWiki.setOnClickListener { onHintButtonClicked(it) }
        binding.btnFacebookShare.setOnClickListener { onHintButtonClicked(it) }
        binding.btnSystemShare.setOnClickListener { onHintButtonClicked(it) }



        // Fires for the first load and for every next/previous load; cancelling a pending video
        // hint and leaving character-selection mode first keeps hint state from the old logo from
        // applying to the new one.
        quizViewModel.gameDataLoadLiveData.observe(this) { isSuccess ->
            isWatchVideo2UseHint=false
            updateView2UseShowAnswerCharacterHint(false)

            if (isSuccess) {
                bindGameView()
            } else {
                showSomethingWrongDialog()
            }
        }
        prepareGameData()
    }



    /**
     * Back is routed to the quit confirmation instead of closing at once.
     */
    override fun onBackPressed() {
        confirmChangeLogo(null)
    }

    /**
     * The base class's finish request is turned into the same quit confirmation.
     */
    override fun finishActivity() {
        confirmChangeLogo(null)
    }

    override fun onDestroy() {
        // Observers go first so no late load result binds views while the activity is torn down;
        // the game state is then saved.
        quizViewModel.gameDataLoadLiveData.removeObservers(this)
        quizViewModel.save()
        viewAnimator?.cancel()
        // Cancelling this also stops the endless bounce started for character selection.
        hintViewAnimator?.cancel()

        // isInitialized guards keep destroy from touching a lateinit dialog that was never
        // assigned.
        if(::confirmUseHintDialog.isInitialized) {
            confirmUseHintDialog.destroy()
        }

        if(::passedLogoDialog.isInitialized) {
            passedLogoDialog.destroy()
        }

        if (::loadingDialog.isInitialized) {
            loadingDialog.destroy()
        }

        clearTooltip()

        super.onDestroy()
    }

    override fun onRewardedVideoLoadedStatusChanged(isLoaded: Boolean) {
        // Both dialogs get the new rewarded-ad availability so their video buttons match it.
        passedLogoDialog.updateAdStatus(isLoaded, false)
        confirmUseHintDialog.updateAdStatus(isLoaded,false)
        super.onRewardedVideoLoadedStatusChanged(isLoaded)
    }

    override fun onRewardedReceived() {
        // A reward unlocks a hint only while the confirm dialog is still visible, holds a hint
        // type and the video route was chosen; the hint is then applied with no coin charge and
        // the dialog closed. Any other reward goes to the base class.
        if (confirmUseHintDialog.isVisible && confirmUseHintDialog.hintType!=null&&isWatchVideo2UseHint){
            isWatchVideo2UseHint=false
            confirmUseHintDialog.hintType?.let {
                useHint(it,needRemoveCoin = false)
            }
            confirmUseHintDialog.dismissAllowingStateLoss()
            return
        }
        super.onRewardedReceived()
    }

    // A null direction means leaving the quiz screen
    private fun confirmChangeLogo(isNext : Boolean?) {
        val logo = quizViewModel.selectedLogo
        // Without a logo (its data failed to load) there is nothing to move from, but leaving is
        // still offered. Moving away from a passed logo needs no confirmation. Leaving the screen
        // is always confirmed.
        if (logo == null && isNext != null) return
        if (logo?.passed == true && isNext != null) {
            changeLogo(isNext)
            return
        }
        // The confirm text names the direction, as the lowercased "next" or "previous" string, or
        // uses the quit message when the direction is null.
        val strMsg =
            if (isNext != null) {
                val navigateStr = getString(if (isNext) R.string.next else R.string.previous).lowercase()
                getString(R.string.confirmChangeLogoMessage,navigateStr)
            } else
                getString(R.string.confirmQuitQuizMessage)

        // Only the confirm button acts; the cancel button just closes the dialog and nothing
        // changes.
        KAlertDialog(this, KAlertDialog.WARNING_TYPE)
            .setTitleText(getString(R.string.confirmChangeLogoTitle))
            .setContentText(strMsg)
            .setCancelText(getString(R.string.no))
            .setConfirmText(getString(R.string.yes))
            .setConfirmClickListener {
                it.dismissWithAnimation()
                changeLogo(isNext)
            }
            .show()
    }

    private fun changeLogo(isNextLogo:Boolean?) {
        // The interstitial decision is made before the load starts, so bindGameView, which the
        // load result triggers, can already show the ad.
        if (isNextLogo != null) {
            prepareChangeLogoAd()
            if (isNextLogo)
                quizViewModel.loadNextLogoGameData()
            else
                quizViewModel.loadPreviousLogoGameData()
        } else
            finish()
    }

    private fun prepareGameData() {
        quizViewModel.generateGameData()
    }

    /**
     * Rebuilds the whole screen for quizViewModel's current logo, in order: slide animation, hint
     * icons, logo image, panel buttons, answer and question rows, navigation arrows, ad or review
     * prompt, tooltips. isFirstLogo is cleared last, after its two checks have used it.
     */
    private fun bindGameView() {
        if (!isFirstLogo) {
            viewAnimator?.cancel()
            viewAnimator = ViewAnimator
                .animate(binding.gamePlayContainer)
                .slit()
                .duration(300)
                .start()
        }

        quizViewModel.hintSet?.let { hintSet ->
            binding.btnRemoveWrongCharactersHint.isClickable = hintSet.removeWrongCharactersHintUsed != true
            binding.btnRemoveWrongCharactersHint.setImageResource(if (hintSet.removeWrongCharactersHintUsed == true) R.drawable.ic_remove_wrong_character_used
            else R.drawable.ic_remove_wrong_character_selector)

            binding.btnShowClubInfoHint.setImageResource(if (hintSet.showInfo1HintUsed == true) R.drawable.ic_hint1_used
            else R.drawable.ic_hint1_selector)

            binding.btnShowPlayerInfoHint.setImageResource(if (hintSet.showInfo2HintUsed == true) R.drawable.ic_hint2_used
            else R.drawable.ic_hint2_selector)
        }

        // If there is no selected logo the rows are not rebuilt, and the views from the previous
        // logo stay on screen.
        quizViewModel.selectedLogo?.let { logo ->
            Glide.with(this)
                .load(ImageUtils.getBitmapFromAsset(this,logo.imagePath))
                .into(binding.imgLogo)

            updatePanelButtonVisibility(logo.passed == true)

            quizViewModel.answerLines?.let { answerLines ->
                generateAnswerLineViews(answerLines)
            }

            quizViewModel.questionLines?.let { questionLines ->
                generateQuestionLineViews(questionLines)
            }
        }
        binding.btnNextLogo.visibility = if (quizViewModel.hasNextLogo) View.VISIBLE else View.GONE
        binding.btnPreviousLogo.visibility = if (quizViewModel.hasPreviousLogo) View.VISIBLE else View.GONE

        // A pending interstitial is shown only if it is ready, otherwise the flag waits for the
        // next change. Without one, Random.nextInt(5) yields 0 to 4, so about one in five later
        // logos opens the review dialog; the two never happen in the same bind.
        if (needShowInterstitialAd) {
            if (adManager.canShowInterstitialAd()) {
                adManager.showInterstitialAd()
                needShowInterstitialAd = false
            }
        } else {
            if (Random.nextInt(5) == 1 && !isFirstLogo) {
                ReviewUtils.showReviewDialog(this)
            }
        }

        // The tooltip chain runs on every bind until showLetGetStartedDialog records it as viewed.
        if (!settingsViewModel.isTooltipViewed) {
            showTooltip()
        }

        isFirstLogo = false
    }

    /**
     * A passed logo swaps the hint buttons and question tiles for the passed mark and the wiki and
     * share buttons; an unpassed logo shows the reverse.
     */
    private fun updatePanelButtonVisibility(isPassed : Boolean) {
        val preQuizButtonsVisibility = if(isPassed) View.GONE else View.VISIBLE
        val postQuizButtonsVisibility = if(isPassed) View.VISIBLE else View.GONE
        binding.btnShowACharacterHint.visibility = preQuizButtonsVisibility
        binding.btnRemoveWrongCharactersHint.visibility = preQuizButtonsVisibility
        binding.btnShowClubInfoHint.visibility = preQuizButtonsVisibility
        binding.btnShowPlayerInfoHint.visibility = preQuizButtonsVisibility
        binding.btnAskFacebook.visibility = preQuizButtonsVisibility

        binding.btnWiki.visibility = postQuizButtonsVisibility
        binding.btnFacebookShare.visibility = postQuizButtonsVisibility
        binding.btnSystemShare.visibility = postQuizButtonsVisibility

        binding.questionCharactersContainer.visibility = if(isPassed) View.GONE else View.VISIBLE
        binding.imgPassed.visibility = if(isPassed) View.VISIBLE else View.GONE
    }

    private fun generateAnswerLineViews(answerLines : List<List<AnswerCharacter>>) {
        // The slot list and the index are reset before rebuilding so they never point at views of
        // the previous logo.
        visibleAnswerViews.clear()
        currentAnswerViewIdx = 0
        val characterAnswersContainer = binding.answerCharactersContainer
        characterAnswersContainer.removeAllViews()

        answerLines.forEach { characters ->
            val lineContainer = createCharacterLineView()
            characters.forEach { answerChar ->
                val characterAnswerView = createAnswerCharacterView(answerChar)
                lineContainer.addView(characterAnswerView)

                if (answerChar.isEnabled) {
                    visibleAnswerViews.add(characterAnswerView)
                }
            }
            characterAnswersContainer.addView(lineContainer)
        }
        // A slot revealed by an earlier hint is already filled, so the first tap goes past it.
        currentAnswerViewIdx = getFirstEmptyAnswerCharacterViewPosition()
    }

    private fun generateQuestionLineViews(questionLines : List<List<QuestionCharacter>>) {
        val questionCharactersContainer = binding.questionCharactersContainer
        // All old tiles are removed, so tile positions saved in answer characters refer to the
        // rows built here.
        questionCharactersContainer.removeAllViews()

        questionLines.forEach { characters ->
            val lineContainer = createCharacterLineView()
            characters.forEach {
                lineContainer.addView(createQuestionCharacterView(it))
            }
            questionCharactersContainer.addView(lineContainer)
        }
    }

    private fun createCharacterLineView() : LinearLayoutCompat {
        // Rows span the full width; children use width 0 with weights, so they share the row in
        // proportion to their weights.
        return LinearLayoutCompat(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            orientation =LinearLayoutCompat.HORIZONTAL
        }
    }

    private fun createAnswerCharacterView(answerCharacter: AnswerCharacter): View {
        // Inflated without a parent, so the layout params set below are the only ones the view
        // gets.
        val characterAnswerView = layoutInflater.inflate( R.layout.layout_character_answer, null)
        characterAnswerView.setTag(tagCharacter, answerCharacter)

        setTextOfCharacterView(characterAnswerView, answerCharacter)
        // INVISIBLE rather than GONE keeps the disabled slot's space, so the letters of a row stay
        // aligned.
        characterAnswerView.visibility = if (answerCharacter.isEnabled) View.VISIBLE else View.INVISIBLE
        characterAnswerView.layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            .apply {
                // A slot with viewWidth 2 gets twice the width of a slot with viewWidth 1 in the
                // same row.
                weight = answerCharacter.viewWidth.toFloat()
            }
        characterAnswerView.setOnClickListener {
            onAnswerCharacterViewClicked(it)
        }
        return characterAnswerView
    }

    private fun createQuestionCharacterView(questionCharacter: QuestionCharacter): View {
        val characterQuestionView = layoutInflater.inflate(R.layout.layout_character_question, null)
        characterQuestionView.setTag(tagCharacter, questionCharacter)
        setTextOfCharacterView(characterQuestionView, questionCharacter)
        characterQuestionView.layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            .apply {
                // Question tiles all get weight 1, so every tile in a row is the same width.
                weight = 1f
            }
        characterQuestionView.setOnClickListener {
            onQuestionCharacterViewClicked(it)
        }
        return characterQuestionView
    }

    /**
     * Taps are ignored during tooltips and on a passed logo. In normal mode, a slot filled from a
     * question tile sends its letter back to that tile; a slot with no questionPosition does
     * nothing. In hint mode the tap reveals the slot's letter instead.
     */
    private fun onAnswerCharacterViewClicked(answerView : View) {
        if (isTooltipShowing) {
            return
        }
        if (quizViewModel.selectedLogo?.passed == true) {
            return
        }
        val tag = answerView.getTag(tagCharacter)
        if (tag is AnswerCharacter) {
            if (!isUsingShowACharacterHint) {
                if (tag.questionPosition != null) {
                    settingsViewModel.clickSoundAndVibrate(this)
                    restoreQuestionViewFromAnswerView(answerView, tag)
                }
            } else {
                // An already revealed slot can't be chosen again: an error sound plays, the banner
                // asks for another slot and selection mode stays on.
                if (tag.isSticky) {
                    settingsViewModel.playErrorSound(this)
                        binding.txtSelectCharacterToolTip.text =
                            HtmlCompat.fromHtml(getString(R.string.selectOtherCharacterToShowMessage), HtmlCompat.FROM_HTML_MODE_COMPACT)

                } else {
                    settingsViewModel.playTickSound(this)

                    // A letter the player placed here goes back to its tile first, so that tile
                    // isn't lost when the slot is overwritten.
                    if (tag.questionPosition != null) {
                        restoreQuestionViewFromAnswerView(answerView, tag)
                    }

                    // Sticky marks the slot as revealed, which also switches its text color in
                    // setTextOfCharacterView.
                    tag.isSticky = true
                    tag.showingChar = tag.correctChar
                    setTextOfCharacterView(answerView, tag)
                    quizViewModel.showStickyAnswerCharacter(tag)
                    // Charged here rather than in useHint, so closing the banner without picking a
                    // slot costs nothing.
                    if (needRemoveCoinForHint)
                        settingsViewModel.updateNumCoins(-HintType.ShowACharacter.cost)
                    //log hint usage
                    FirebaseAnalyticUtils.logUseHintEvent(
                        firebaseAnalytics,
                        HintType.ShowACharacter
                    )
                    updateView2UseShowAnswerCharacterHint(false)

                    hintViewAnimator = ViewAnimator
                            .animate(answerView)
                            .tada()
                            .duration(400)
                            .start()
                }
            }
            // Runs after every slot tap; when no empty slot is left the index equals the list size
            // and the answer is checked, so revealing the last empty slot can finish the logo.
            currentAnswerViewIdx = getFirstEmptyAnswerCharacterViewPosition()
            if (currentAnswerViewIdx >= visibleAnswerViews.size) {
                checkAnswer()
            }
        }
    }

    /**
     * Question taps are ignored during tooltips and character selection. A tile showing a space
     * has been moved or removed and does nothing.
     */
    private fun onQuestionCharacterViewClicked(questionView : View) {
        if (isTooltipShowing) {
            return
        }
        if (isUsingShowACharacterHint) {
            return
        }
        val tag = questionView.getTag(tagCharacter)
        if (tag is QuestionCharacter) {
            if (tag.showingChar != ' ') {
                settingsViewModel.clickSoundAndVibrate(this)
                // The letter goes into the current empty slot and the slot records the tile's
                // position, so tapping the slot later can return it. If every slot is already
                // full, no letter moves and the answer is checked again below.
                if (currentAnswerViewIdx >= 0 && currentAnswerViewIdx < visibleAnswerViews.size) {
                    visibleAnswerViews[currentAnswerViewIdx].let { answerView ->
                        val answerTag = answerView.getTag(tagCharacter)
                        if (answerTag is AnswerCharacter) {
                            answerTag.showingChar = tag.showingChar
                            answerTag.questionPosition = tag.position
                            answerView.setTag(tagCharacter,answerTag)
                            setTextOfCharacterView(answerView, answerTag)

                            tag.showingChar = ' '
                            questionView.setTag(tagCharacter,tag)
                            setTextOfCharacterView(questionView, tag)
                        }
                    }
                }
                currentAnswerViewIdx = getFirstEmptyAnswerCharacterViewPosition()
                if (currentAnswerViewIdx >= visibleAnswerViews.size) {
                    checkAnswer()
                }
            }
        }
    }

    /**
     * The answer is correct only if every enabled slot's showingChar equals its correctChar,
     * compared as stored, not as the uppercased text on screen. For example, slots showing A, B
     * against correct A, C stop at the second slot as wrong. Disabled slots are not checked.
     */
    private fun checkAnswer() {
        var isCorrectAnswer = true
        for(answerView in visibleAnswerViews) {
            val tag = answerView.getTag(tagCharacter)
            if (tag !is AnswerCharacter) {
                isCorrectAnswer = false
                break
            }
            if (tag.showingChar !=  tag.correctChar) {
                isCorrectAnswer = false
                break
            }
        }
        if(isCorrectAnswer) {
            onCorrectAnswer()
        } else {
            onWrongAnswer()
        }
    }

    /**
     * Marks the logo passed and saves at once, then awards the WinGame coins. The panel switches
     * to its post-quiz buttons while the passed mark scales in, and the passed dialog opens.
     */
    private fun onCorrectAnswer() {
        quizViewModel.selectedLogo?.let { logo ->
            quizViewModel.passLogo(logo)
            quizViewModel.save()
            settingsViewModel.updateNumCoins(ReceiveCoinEvent.WinGame.numCoins)
            passedLogoDialog.setLogo(logo)
        }
        viewAnimator?.cancel()
        updatePanelButtonVisibility(true)
        viewAnimator = ViewAnimator
            .animate(binding.imgPassed)
            .scale(0f,1f)
            .alpha(0.3f,1f)
            .duration(500)
            .onStart {
                settingsViewModel.playCorrectSound(this)
            }
            .start()

        // A LiveData with no value yet counts as no rewarded ad loaded.
        passedLogoDialog.updateAdStatus(adManager.rewardedAdLoadedLiveData.value?:false)
        showDialogFragment(passedLogoDialog, "PassedLogoDialog")
    }

    /**
     * Only shakes the answer row with an error sound; the wrong letters stay in place until the
     * player taps them back out.
     */
    private fun onWrongAnswer() {
        viewAnimator = ViewAnimator
            .animate(binding.answerCharactersContainer)
            .rubber()
            .duration(200)
            .onStart {
                settingsViewModel.playErrorSound(this)
            }
            .onStop {
                viewAnimator = null
            }
            .start()

    }

    override fun onRewardedVideoAdsLoadedListener(isLoaded: Boolean) {
        // Keeps the passed dialog's video button in step with ad loading.
        passedLogoDialog.updateAdStatus(isLoaded)
        super.onRewardedVideoAdsLoadedListener(isLoaded)
    }

    /**
     * Each logo change has a one-in-two chance, from Random.nextInt(2) == 1, of requesting an
     * interstitial. Once requested, the request stays until bindGameView shows an ad, and the ad
     * is loaded again on every change.
     */
    private fun prepareChangeLogoAd() {
        if (!needShowInterstitialAd)
            needShowInterstitialAd = Random.nextInt(2) == 1
        if(needShowInterstitialAd)
            adManager.loadInterstitialAd()
    }

    /**
     * Ignored during tooltips and character selection. A used info hint reopens without the dialog
     * and without a charge; a used remove-wrong hint does nothing. ShowACharacter always asks,
     * because it can be bought again for other slots.
     */
    private fun onHintButtonClicked(button : View) {
        if (isTooltipShowing) {
            return
        }
        if(isUsingShowACharacterHint)
            return
        settingsViewModel.clickSoundAndVibrate(this)

        when (button.id) {
            R.id.btnRemoveWrongCharactersHint -> {
                if (quizViewModel.hintSet?.removeWrongCharactersHintUsed != true)
                    showConfirmHintDialog(HintType.RemoveWrongCharacters)
            }
            R.id.btnShowClubInfoHint -> {
                if (quizViewModel.hintSet?.showInfo1HintUsed != true) {
                    showConfirmHintDialog(HintType.ShowClubInfo)
                } else {
                    useHint(HintType.ShowClubInfo, needRemoveCoin = false)
                }
            }
            R.id.btnShowPlayerInfoHint -> {
                if (quizViewModel.hintSet?.showInfo2HintUsed != true) {
                    showConfirmHintDialog(HintType.ShowPlayerInfo)
                } else {
                    useHint(HintType.ShowPlayerInfo, needRemoveCoin = false)
                }

            }

            R.id.btnShowACharacterHint -> {
                showConfirmHintDialog(HintType.ShowACharacter)
            }

            R.id.btnAskFacebook -> {
                askViaFacebook()
            }

            R.id.btnBuyCoin -> {
                showCollectCoinDialog()
            }

            R.id.btnWiki -> {
                showWiki()
            }
            R.id.btnFacebookShare -> {
                shareAppViaFacebook(false)
            }
            R.id.btnSystemShare -> {
                shareSystem()
            }
        }
    }

    private fun showConfirmHintDialog(hintType: HintType) {
        // Clears any earlier video choice so that only a video started from this dialog can unlock
        // this hint.
        isWatchVideo2UseHint=false
        confirmUseHintDialog.setHintType(hintType)
        showDialogFragment(confirmUseHintDialog,"ConfirmUseHintDialog")
    }

    /**
     * needRemoveCoin is stored first for the deferred ShowACharacter charge. The info and
     * remove-wrong hints charge and log right away only on the coin path; each marks its hint used
     * once and saves it through updateLogoHint before acting. ShowACharacter only enters selection
     * mode here.
     */
    private fun useHint(hint : HintType,needRemoveCoin:Boolean=true) {
        needRemoveCoinForHint=needRemoveCoin
        when(hint) {
            HintType.ShowClubInfo -> {
                quizViewModel.selectedLogo?.let { logo ->
                    if(needRemoveCoin){
                        settingsViewModel.updateNumCoins(-hint.cost)
                        //log hint usage
                        FirebaseAnalyticUtils.logUseHintEvent(
                            firebaseAnalytics,
                            hint
                        )
                    }
                    quizViewModel.hintSet?.let {
                        if (it.showInfo1HintUsed != true) {
                            it.showInfo1HintUsed = true
                            quizViewModel.updateLogoHint(it)
                        }
                    }
                    // The same text shows whether the hint was just bought or was used before.
                    showHintInfoDialog(hint, logo.information1)
                }
            }
            HintType.ShowPlayerInfo -> {
                quizViewModel.selectedLogo?.let { logo ->
                    if(needRemoveCoin){
                        settingsViewModel.updateNumCoins(-hint.cost)
                        //log hint usage
                        FirebaseAnalyticUtils.logUseHintEvent(
                            firebaseAnalytics,
                            hint
                        )
                    }
                    quizViewModel.hintSet?.let {
                        if (it.showInfo2HintUsed != true) {
                            it.showInfo2HintUsed = true
                            quizViewModel.updateLogoHint(it)
                        }
                    }
                    showHintInfoDialog(hint, logo.information2)
                }
            }

            HintType.ShowACharacter -> {
                showSelectCharacter2Show()
            }
            HintType.RemoveWrongCharacters -> {
                quizViewModel.selectedLogo?.let { _ ->
                    if(needRemoveCoin){
                        settingsViewModel.updateNumCoins(-hint.cost)
                        //log hint usage
                        FirebaseAnalyticUtils.logUseHintEvent(
                            firebaseAnalytics,
                            hint
                        )
                    }

                    quizViewModel.hintSet?.let {
                        if (it.removeWrongCharactersHintUsed != true) {
                            it.removeWrongCharactersHintUsed = true
                            quizViewModel.updateLogoHint(it)
                        }
                    }
                    // Matches the used look that bindGameView gives this button, without waiting
                    // for a rebind.
                    binding.btnRemoveWrongCharactersHint.isClickable=false
                    binding.btnRemoveWrongCharactersHint.setImageResource(R.drawable.ic_remove_wrong_character_used)
                    removeAllWrongCharacters()
                }
            }
        }
    }

    private fun showSelectCharacter2Show() {
        updateView2UseShowAnswerCharacterHint(true)
    }

    /**
     * Entering the mode shows the bouncing banner; tapping the banner leaves the mode with no
     * charge. The text is reset each time because a tap on a revealed slot replaces it with the
     * "choose another" message.
     */
    private fun updateView2UseShowAnswerCharacterHint(isToEnable: Boolean) {
        isUsingShowACharacterHint = isToEnable
        binding.txtSelectCharacterToolTip.text =
            HtmlCompat.fromHtml(getString(R.string.selectCharacterToShowMessage), HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.txtSelectCharacterToolTip.visibility = if (isToEnable) View.VISIBLE else View.GONE
        binding.txtSelectCharacterToolTip.setOnClickListener {
            updateView2UseShowAnswerCharacterHint(false)
        }
        // The old animation is cancelled first so that only one looping bounce ever runs, and none
        // is left running after the mode ends.
        hintViewAnimator?.cancel()
        if (isUsingShowACharacterHint) {
            hintViewAnimator = ViewAnimator
                .animate(binding.txtSelectCharacterToolTip)
                .bounce()
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.RESTART)
                .start()
        }
    }

    /**
     * Blanks every question tile whose character is not part of the answer; blank tiles ignore
     * taps, so those letters can no longer be placed. Letters already moved into answer slots are
     * left where they are.
     */
    private fun removeAllWrongCharacters() {
        val questionContainer = binding.questionCharactersContainer
        for(lineContainer in questionContainer.children) {
            if(lineContainer is LinearLayoutCompat && lineContainer.childCount > 0) {
                for(questionView in lineContainer.children) {
                    val charTag = questionView.getTag(tagCharacter)
                    if (charTag is QuestionCharacter) {
                        if (!charTag.isInAnswer) {
                            charTag.showingChar = ' '
                            questionView.setTag(tagCharacter, charTag)
                            setTextOfCharacterView(questionView,charTag)
                        }
                    }
                }
            }
        }
    }

    private fun showHintInfoDialog(hintType: HintType, hintMessage : String) {

        // Only a close button is offered; the dialog just displays the text.
        KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
            .setTitleText(hintType.getName(this))
            .setContentText(hintMessage)
            .setCancelText(getString(R.string.close))
            .show()
    }

    private fun showWiki() {
        // Opens only for a passed logo with a non-empty wiki URL, handed to WikiActivity under its
        // urlKey extra.
        quizViewModel.selectedLogo?.let { logo ->
            if (logo.passed == true && !TextUtils.isEmpty(logo.wikiUrl)) {
                val wikiIntent = Intent(this,WikiActivity::class.java)
                wikiIntent.putExtra(WikiActivity.urlKey, logo.wikiUrl)
                startActivity(wikiIntent)
            }
        }
    }

    /**
     * Builds the ask-a-friend texts and reuses the Facebook photo share used for passed logos.
     */
    private fun askViaFacebook() {
        val title = getString(R.string.askFriendTitle)
        val description = getString(R.string.askFriendDescription)
        showShareFacebookDialog(title,description, "games.plays")
    }

    private fun shareSystem() {
        quizViewModel.selectedLogo?.let { logo ->
            val resizedLogoFilePath = ImageUtils.createCacheBitmapFileFromAsset(this,logo.imagePath)
            if (resizedLogoFilePath != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                val logoPhotoUri = FileProvider.getUriForFile(
                    this,
                    "com.dorsario.app.footballclublogoquiz.cachedprovider",
                    resizedLogoFilePath
                )
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharePassedTitle))
                    putExtra(Intent.EXTRA_TEXT, AppUtils.getPlayStoreLink(this@PlayActivity))
                    putExtra(Intent.EXTRA_STREAM, logoPhotoUri)
                    type = "image/png"
                    // The read grant lets the chosen app open the content URI without storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
            }

        }
    }

    /**
     * Returns silently when the Facebook share dialog can't show photo content. A logo that can't
     * be read opens the error dialog, whose close button leads to the quit confirmation.
     */
    private fun showShareFacebookDialog(title: String, description: String, type: String) {
        if (!ShareDialog.canShow(SharePhotoContent::class.java)) {
            Log.d("quizdev","facebook dialog can not show")
            return
        }

        quizViewModel.selectedLogo?.let { logo ->

            var logoBitmap = ImageUtils.getBitmapFromAsset(this,logo.imagePath)
            if (logoBitmap == null) {
                showSomethingWrongDialog()
                return
            }

            logoBitmap = try {
                // A transparent logo gets a white background; if filling returns null or throws,
                // the original bitmap is shared instead.
                BitmapUtils.fillBackground(logoBitmap,Color.WHITE) ?: logoBitmap
            } catch (ex : Exception) {
                ex.printStackTrace()
                logoBitmap
            }

            val resizedBitmap = ImageUtils.resizeBitmapForFacebookShare(logoBitmap)



            // Any failure while building or showing the share is printed and dropped, so the game
            // screen stays as it was.
            try {
                val sharePhotoContent = SharePhotoContent.Builder()
                    .addPhoto(
                        SharePhoto.Builder()
                            .setCaption(title)
                            .setImageUrl(Uri.parse(AppUtils.getPlayStoreLink(this)))
                            .setUserGenerated(false)
                            .setBitmap(resizedBitmap)
                            .build()
                    )
                    .setShareHashtag(ShareHashtag.Builder()
                        .setHashtag("#WhatTheFootballClub")
                        .build())
                    .setRef(AppUtils.getPlayStoreLink(this))
                    .build()
                val shareDialog = ShareDialog(this)
                shareDialog.show(sharePhotoContent, ShareDialog.Mode.AUTOMATIC)
            } catch (ex : Exception) {
                ex.printStackTrace()
            }

        }

    }

    /**
     * Closing goes through finishActivity, which here opens the quit confirmation rather than
     * ending the screen at once.
     */
    private fun showSomethingWrongDialog() {
        KAlertDialog(this, KAlertDialog.ERROR_TYPE)
            .setTitleText(getString(R.string.somethingWrongTitle))
            .setContentText(getString(R.string.somethingWrongDescription))
            .setConfirmText(getString(R.string.close))
            .setConfirmClickListener {
                finishActivity()
            }
            .show()
    }

    /**
     * Reads the label text, not the tag: for slots showing "A", " ", "C" it returns 1; when all
     * three are filled it returns 3, the list size, meaning complete. A missing or empty label
     * counts as filled.
     */
    private fun getFirstEmptyAnswerCharacterViewPosition() : Int {
        for(i in 0 until visibleAnswerViews.size) {
            val answerView = visibleAnswerViews[i]
            val showingChar = getShowingCharacter(answerView)
            if (showingChar != null && showingChar == ' ') {
                return i
            }
        }
        return visibleAnswerViews.size
    }

    /**
     * Only the displayed text is uppercased; the tags keep their stored case, which checkAnswer
     * compares. Answer slots are also colored by whether they are sticky, and views without a
     * label are skipped.
     */
    private fun setTextOfCharacterView(characterView: View, character: BaseCharacter) {
        val characterLabel = characterView.findViewById<BootstrapLabel>(R.id.character) ?: return
        characterLabel.text = character.showingChar.uppercase()
        if(character is AnswerCharacter) {
            characterLabel.setTextColor(if (character.isSticky) getColor(R.color.stickyAnswer) else getColor(R.color.unStickyAnswer))
        }
    }

    /**
     * Returns null when the view has no label or the label is empty.
     */
    private fun getShowingCharacter(characterView: View) : Char? {
        val characterLabel = characterView.findViewById<BootstrapLabel>(R.id.character) ?: return null
        return if (TextUtils.isEmpty(characterLabel.text)) null else characterLabel.text.first()
    }


    /**
     * The caller must check questionPosition for null first. x picks the row and y the tile within
     * the row; the tile gets its original letter back and the slot is emptied. If either index is
     * out of range or the tag is not a QuestionCharacter, nothing changes and the slot keeps its
     * letter.
     */
    private fun restoreQuestionViewFromAnswerView(answerView: View, answerChar: AnswerCharacter) {
        answerChar.questionPosition!!.let{ questionPosition ->

            if (questionPosition.x < binding.questionCharactersContainer.childCount) {
                val lineContainer = binding.questionCharactersContainer.getChildAt(questionPosition.x)

                if (lineContainer is LinearLayoutCompat && questionPosition.y < lineContainer.childCount) {
                    val questionView = lineContainer.getChildAt(questionPosition.y)
                    val questionChar = questionView.getTag(tagCharacter)
                    if (questionChar is QuestionCharacter) {
                        questionChar.showingChar = questionChar.originalChar
                        questionView.setTag(tagCharacter,questionChar)
                        setTextOfCharacterView(questionView, questionChar)

                        answerChar.showingChar = ' '
                        answerChar.questionPosition = null
                        answerView.setTag(tagCharacter,answerChar)
                        setTextOfCharacterView(answerView, answerChar)
                    }
                }
            }
        }
    }

    /**
     * Each new tooltip is inserted at index 0 and gets the previously created one as its next. The
     * list ends up as logo, character, hint: the logo tooltip shows first, and dismissing the hint
     * tooltip, which has no next, opens the let's-start dialog. A tooltip that fails to build is
     * left out of the chain.
     */
    private fun showTooltip() {
        // Tooltips are chained: each one shows the previously created one when dismissed
        createTooltip(binding.rightHintPanel, R.string.hintTooltip, Gravity.BOTTOM, 2)
        try {
            createTooltip(binding.answerCharactersContainer,R.string.characterTooltip,Gravity.TOP, 2, tooltipList.firstOrNull())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            createTooltip(binding.imgLogo,R.string.imgLogoTooltip,Gravity.BOTTOM, 0, tooltipList.firstOrNull())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if(tooltipList.isNotEmpty()) {
            isTooltipShowing = true
            tooltipList[0].show()
        }
    }

    /**
     * nextTooltip is captured when the tooltip is built, so the chain is fixed in creation order;
     * on failure null is returned and nothing is added to the list.
     */
    private fun createTooltip(
        anchorView: View,
        textResId: Int,
        gravity: Int,
        highlightShape: Int,
        nextTooltip: SimpleTooltip? = null
    ) : SimpleTooltip? {
        try {
            val tooltip = SimpleTooltip.Builder(this)
                .anchorView(anchorView)
                .text(textResId)
                .gravity(gravity)
                .animated(true)
                .highlightShape(highlightShape)
                .transparentOverlay(false)
                .dismissOnInsideTouch(true)
                .onDismissListener {
                    if (nextTooltip != null)
                        nextTooltip.show()
                    else {
                        showLetGetStartedDialog()
                    }
                }
                .build()
            tooltipList.add(0, tooltip)
            return tooltip
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return null
    }

    /**
     * Recording the tooltips as viewed keeps later binds from showing them again; taps stay
     * blocked until this dialog is dismissed.
     */
    private fun showLetGetStartedDialog() {
        settingsViewModel.setTooltipViewed(true)
        clearTooltip()
       var dialog= KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
            .setTitleText(getString(R.string.letStartMsg))
            .setConfirmText(getString(R.string.ok))
            .setConfirmClickListener {
                settingsViewModel.clickSoundAndVibrate(this)
                it.dismiss()
            }

        dialog.setOnDismissListener {
            isTooltipShowing=false
        }

        dialog.show()

    }

    /**
     * Removes the tooltip only if it is present, while holding both the activity lock and the
     * list's own lock.
     */
    @Synchronized
    private fun removeTooltipFromList(tooltip : SimpleTooltip) {
        synchronized(tooltipList) {
            if (tooltipList.contains(tooltip)) {
                try {
                    tooltipList.remove(tooltip)
                } catch (ex : Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismisses every tooltip still showing and empties the list, under the list's lock so that
     * iteration and clearing are not interleaved with other list changes.
     */
    @Synchronized
    private fun clearTooltip() {
        synchronized(tooltipList) {
            tooltipList.forEach {
                try {
                    if(it.isShowing)
                        it.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            tooltipList.clear()

        }
    }
}
