package dalvilin.sports.trivia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dalvilin.sportsdata.model.TriviaQuestionModel

/**
 * Loads random trivia questions through [TriviaRepository] and counts the questions shown, so an
 * interstitial ad comes every [QUESTIONS_PER_AD] questions.
 */
class TriviaViewModel : ViewModel() {

    val currentQuestion = MutableLiveData<Resource<TriviaQuestionModel?>>()

    private var questionsCount = 0

    init {
        nextQuestion()
    }

    fun nextQuestion() {
        TriviaRepository.getTriviaQuestion(currentQuestion)
    }

    fun updateQuestionsCount() {
        questionsCount++
    }

    fun canShowAd(): Boolean = questionsCount % QUESTIONS_PER_AD == 0

    companion object {
        private const val QUESTIONS_PER_AD = 5
    }
}
