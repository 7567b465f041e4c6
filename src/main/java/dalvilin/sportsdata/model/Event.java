package dalvilin.sportsdata.model;

import com.google.gson.Gson;
import java.util.Date;

public abstract class Event {
    /** 1 scheduled, 2 in progress, 3 final, 4 delayed, 5 postponed, 6 cancelled, 7 to finish. */
    public Integer Status;
    /** The league of the event; League_2 carries the same ID. */
    public int League;
    public int League_2;
    public Date startTime;
    public boolean StartTimeTBD;

    public Date getStartTime() {
        return startTime;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
