/*
 * Fetches one random trivia question over Retrofit and pushes its state into a caller's LiveData:
 * loading first, then success or error.
 */
package dalvilin.sports.trivia

import android.content.Context
import androidx.lifecycle.MutableLiveData
import dalvilin.sports.SportsApplication
import dalvilin.sportsdata.model.TriviaQuestionModel
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.TriviaService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TriviaRepository {
    private var triviaService: TriviaService

    init {
        // Runs on first use, so SportsApplication.getContext() must be set by then.
        triviaService = RestClient.getRetrofit(SportsApplication.getContext() as Context).create(TriviaService::class.java)
    }

    /**
     * Returns at once, and the answer arrives later in the callback. The direct setValue here
     * means callers must be on the main thread.
     */
    fun getTriviaQuestion(liveData: MutableLiveData<Resource<TriviaQuestionModel?>>) {
        liveData.setValue(Resource.loading(null))
        val call: Call<TriviaQuestionModel?> = triviaService.randomTriviaQuestion()
        call.enqueue(object : Callback<TriviaQuestionModel?> {
            override fun onResponse(call: Call<TriviaQuestionModel?>, response: Response<TriviaQuestionModel?>) {
                if (response.isSuccessful) {
                    // A successful response can still carry a null body, so observers must allow a
                    // null question.
                    liveData.setValue(Resource.success(response.body()))
                } else {
                    // HTTP error codes land here, while network failures go to onFailure, and both
                    // report null data.
                    liveData.setValue(Resource.error("Unable to fetch question", null))
                }
            }

            override fun onFailure(call: Call<TriviaQuestionModel?>, t: Throwable) {
                liveData.setValue(Resource.error("Network Error.", null))
            }
        })
    }
}
