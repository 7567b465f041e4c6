/*
 * Shows one trivia question at a time from TriviaViewModel, hiding the answer until the user asks
 * for it and then moving on through Next or Skip. onActivityCreated binds the views and wires the
 * click handlers. It sets up an interstitial ad only when a meta value is present, then observes
 * currentQuestion, whose LOADING, SUCCESS and ERROR states drive a progress dialog and the
 * question layout's visibility. Each advance goes through showNextQuestion, which may show a
 * loaded ad to non-premium users before asking the view model for the next question.
 */
package dalvilin.sports.trivia

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.TriviaQuestionModel
import dalvilin.sportsdata.utilities.Functions
import org.joda.time.DateTimeFieldType
import timber.log.Timber

class TriviaFragment : Fragment()  {


    private lateinit var viewModel: TriviaViewModel

    private lateinit var fragmentView:View
    private lateinit var localStorage: LocalStorage

    private lateinit var tvDone: TextView
    private lateinit var tvSkip: TextView
    private lateinit var tvCategory: TextView
    private lateinit var tvQuestion: TextView
    private lateinit var tvAnswer: TextView
    private lateinit var tvShowAnswer: Button
    private lateinit var tvNextQuestion: Button
    private lateinit var viewQuestionLayout : View
    private lateinit var cvCategory:CardView

    private var progressDialog:ProgressDialog? = null
    private var interstitialAd:InterstitialAd? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trivia, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateView has returned the inflated layout, so view is
        // set here.
        fragmentView = view!!
        localStorage = LocalStorage.from(activity)
        tvDone = fragmentView.findViewById(R.id.tv_done)
        tvSkip = fragmentView.findViewById(R.id.tv_skip)
        tvCategory = fragmentView.findViewById(R.id.tv_category)
        tvQuestion = fragmentView.findViewById(R.id.tv_question)
        tvAnswer = fragmentView.findViewById(R.id.tv_answer)
        tvShowAnswer = fragmentView.findViewById(R.id.tv_show_answer)
        tvNextQuestion = fragmentView.findViewById(R.id.tv_next_question)
        viewQuestionLayout = fragmentView.findViewById(R.id.view_question_layout)
        cvCategory = fragmentView.findViewById(R.id.cv_category)
        // The category card uses the primary colour darkened 20% toward black by getDarken.
        cvCategory.setCardBackgroundColor(getDarken(ContextCompat.getColor(activity!!, R.color.primary)))
        // The layout stays hidden until the first SUCCESS reaches setupForQuestion.
        viewQuestionLayout.visibility = View.INVISIBLE
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(getString(R.string.loading))
        progressDialog?.isIndeterminate = true

        tvDone.setOnClickListener {
            activity!!.supportFragmentManager.popBackStack()
        }

        tvSkip.setOnClickListener {
            showNextQuestion()
        }

        // Reveals the answer and swaps Show Answer for Next Question; setupForQuestion reverses
        // this for each new question.
        tvShowAnswer.setOnClickListener {
            tvNextQuestion.visibility = View.VISIBLE
            tvShowAnswer.visibility = View.GONE
            tvAnswer.visibility = View.VISIBLE
        }

        tvNextQuestion.setOnClickListener {
            showNextQuestion()
        }


        // Without this meta value interstitialAd stays null, so the isLoaded == true check in
        // showNextQuestion is false and no ad is shown.
        val adID = Functions.getMetaStringValue(activity, "triviaInterstitialAdID")
        if(adID != null){
            MobileAds.initialize(activity, adID)
            interstitialAd = InterstitialAd(activity)
            interstitialAd?.adUnitId = adID
            val adRequest = AdRequest.Builder().build()
            interstitialAd?.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Timber.e("loaded")
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    // Code to be executed when an ad request fails.
                    Timber.e("error %s", errorCode)
                }

                override fun onAdOpened() {
                }

                override fun onAdClicked() {
                }

                override fun onAdLeftApplication() {
                }

                // Reloads with the same request after each close, so another ad can be ready for a
                // later advance.
                override fun onAdClosed() {
                    // Load the next ad once the interstitial ad is closed.
                    interstitialAd?.loadAd(adRequest)
                }
            }
            interstitialAd?.loadAd(adRequest)
        }

        // NewInstanceFactory builds TriviaViewModel with its no-argument constructor, scoped to
        // this fragment.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TriviaViewModel::class.java)

        // Using viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.currentQuestion.observe(viewLifecycleOwner, Observer { data ->
            when(data.status){
                NetworkStatus.LOADING -> {
                    viewQuestionLayout.visibility = View.INVISIBLE
                    progressDialog?.show()
                }
                NetworkStatus.SUCCESS -> {
                    progressDialog?.dismiss()
                    // Runs on every successful load, including the first question, before it is
                    // rendered.
                    viewModel.updateQuestionsCount()
                    setupForQuestion(data.data)
                }
                NetworkStatus.ERROR -> {
                    progressDialog?.dismiss()
                    // GONE here, unlike the INVISIBLE used while loading.
                    viewQuestionLayout.visibility = View.GONE
                }
            }
        })

    }

    /**
     * An ad shows only if the user is not premium, canShowAd is true and an ad has finished
     * loading; nextQuestion is called in every case.
     */
    private fun showNextQuestion(){
        if(!localStorage.isPremium()){
            if(viewModel.canShowAd()) {

                if (interstitialAd?.isLoaded == true) {
                    interstitialAd?.show()
                }

            }
        }
        viewModel.nextQuestion()
    }

    private fun setupForQuestion(triviaViewModel: TriviaQuestionModel?){

        // Builds a two-line label; a null model, category or date appears as "null" through the
        // string template.
        val categoryResultText = "category: ${triviaViewModel?.Category?.capitalizeSentence()}\nquestion year: ${triviaViewModel?.showDate?.get(DateTimeFieldType.year())}"

        val categorySpannable = SpannableStringBuilder(categoryResultText)
        val boldSpan1 = StyleSpan(android.graphics.Typeface.BOLD)
        val boldSpan2 = StyleSpan(android.graphics.Typeface.BOLD)
        // Bolds from offset 10, just past "category: ", to the end of the first line; for category
        // "SPORTS" the line is "category: Sports", so characters 10 to 16 are bold.
        categorySpannable.setSpan(boldSpan1, 10, "category: ${triviaViewModel?.Category?.capitalizeSentence()}".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Starts 15 past the first line's length: the newline plus the 15-character "question
        // year: " end at that offset, so the span covers the trailing space and the year through
        // the end of the text.
        categorySpannable.setSpan(boldSpan2, "category: ${triviaViewModel?.Category?.capitalizeSentence()}".length + 15, categorySpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        tvCategory.setText(categorySpannable, TextView.BufferType.SPANNABLE)

        // Turns literal backslash-n sequences into real line breaks; if QuestionText is null, the
        // previous question's text stays.
        triviaViewModel?.QuestionText?.let {
            tvQuestion.text = it
                .replace("\\n", System.getProperty("line.separator")!!)
        }

        // Resets each question: the answer keeps its space but stays hidden, and its text is set
        // now so Show Answer only changes visibility.
        tvNextQuestion.visibility = View.GONE
        tvShowAnswer.visibility = View.VISIBLE
        tvAnswer.visibility = View.INVISIBLE
        tvAnswer.text = triviaViewModel?.AnswerText
        viewQuestionLayout.visibility = View.VISIBLE
    }

    /**
     * Lowercases the text, capitalises the first character of each space-separated word and trims
     * trailing whitespace, so "NBA finals" becomes "Nba Finals".
     */
    private fun String.capitalizeSentence(): String =  lowercase().split(" ").joinToString(" "){it.replaceFirstChar { c -> c.uppercase() }}.trimEnd()

    /**
     * Mixes 80% of the given colour with 20% black on every ARGB channel.
     */
    private fun getDarken(darken:Int):Int{
        return ColorUtils.blendARGB(darken, Color.BLACK, 0.2f)
    }
}
