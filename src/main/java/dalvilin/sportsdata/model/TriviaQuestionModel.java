package dalvilin.sportsdata.model;

import dalvilin.sportsdata.utilities.DateUtils;
import org.joda.time.DateTime;

public class TriviaQuestionModel {
    public String Category;
    public String QuestionText;
    public String AnswerText;
    /** The date the question was shown on air, MM/dd/yyyy. */
    public String ShowDateStr;

    public DateTime getShowDate() {
        return ShowDateStr != null ? DateUtils.getServerDateFormatter().parseDateTime(ShowDateStr) : null;
    }
}
