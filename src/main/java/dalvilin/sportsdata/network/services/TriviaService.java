/*
 * Declares one parameterless Retrofit GET that decodes a single TriviaQuestionModel.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.model.TriviaQuestionModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TriviaService {
    @GET("trivia/randomTriviaQuestion")
    Call<TriviaQuestionModel> randomTriviaQuestion();
}
