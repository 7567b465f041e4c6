/*
 * Declares the push-notification endpoints for Retrofit: registering a device registration ID,
 * adding, deleting and updating notifications for leagues, teams, games, tennis matches and custom
 * teams, and listing sent notifications and news sources. Every call is a GET with query
 * parameters. All but the two list calls return Call<Void>, so only the HTTP status reports the
 * outcome.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.NewsSource;
import dalvilin.sportsdata.data.SentNotification;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PushNotificationsService {
    /**
     * platform is an int, sent unchanged alongside the user, app and registration ID strings.
     */
    @GET("pushnotifications/googleUpdateRegistrationId")
    Call<Void> googleUpdateRegistrationId(@Query("userUID") String userUID, @Query("appID") String appID, @Query("registrationID") String registrationID, @Query("platform") int platform);

    @GET("pushnotifications/addLeagueNotification")
    Call<Void> addLeagueNotification(@Query("appID") String appID, @Query("userUID") String userUID, @Query("leagueID") int leagueID, @Query("notificationType") int notificationType);

    @GET("pushnotifications/deleteLeagueNotification")
    Call<Void> deleteLeagueNotification(@Query("appID") String appID, @Query("userUID") String userUID, @Query("leagueID") int leagueID, @Query("notificationType") int notificationType);

    /**
     * newsSources, lineSubTypes and lineTypes are strings passed unchanged, and any null one is
     * left out of the query.
     */
    @GET("pushnotifications/addTeamNotification")
    Call<Void> addTeamNotification(@Query("appID") String appID, @Query("userUID") String userUID, @Query("teamID") int teamID, @Query("notificationType") int notificationType, @Query("newsSources") String newsSources, @Query("lineSubTypes") String lineSubTypes, @Query("lineTypes") String lineTypes);

    /**
     * Unlike the add call, the team delete takes newsSources but no line types.
     */
    @GET("pushnotifications/deleteTeamNotification")
    Call<Void> deleteTeamNotification(@Query("appID") String appID, @Query("userUID") String userUID, @Query("teamID") int teamID, @Query("notificationType") int notificationType, @Query("newsSources") String newsSources);

    /**
     * The three string filters come in a different order here (lineSubTypes, lineTypes,
     * newsSources) than in addTeamNotification; since all are Strings, a swapped argument still
     * compiles, so call sites must follow each signature.
     */
    @GET("pushnotifications/addGameNotification")
    Call<Void> addGameNotification(@Query("appID") String appID, @Query("userUID") String userUID, @Query("gameID") int gameID, @Query("notificationType") int notificationType, @Query("lineSubTypes") String lineSubTypes, @Query("lineTypes") String lineTypes, @Query("newsSources") String newsSources);

    @GET("pushnotifications/deleteGameNotification")
    Call<Void> deleteGameNotification(@Query("appID") String appID, @Query("userUID") String userUID, @Query("gameID") int gameID, @Query("notificationType") int notificationType);

    /**
     * The tennis match and custom team calls take no appID, only the user, the target ID and the
     * notification type.
     */
    @GET("pushnotifications/addTennisMatchNotification")
    Call<Void> addTennisMatchNotification(@Query("userUID") String userUID, @Query("matchID") int matchID, @Query("notificationType") int notificationType);

    @GET("pushnotifications/deleteTennisMatchNotification")
    Call<Void> deleteTennisMatchNotification(@Query("userUID") String userUID, @Query("matchID") int matchID, @Query("notificationType") int notificationType);

    @GET("pushnotifications/addCustomTeamNotification")
    Call<Void> addCustomTeamNotification(@Query("userUID") String userUID, @Query("customTeamID") int customTeamID, @Query("notificationType") int notificationType);

    @GET("pushnotifications/deleteCustomTeamNotification")
    Call<Void> deleteCustomTeamNotification(@Query("userUID") String userUID, @Query("customTeamID") int customTeamID, @Query("notificationType") int notificationType);

    /**
     * Here notificationType comes before teamID, the reverse of addTeamNotification; both are
     * ints, so swapping them compiles and sends the wrong values. updateGameNotificationSettings
     * keeps this order and takes no newsSources.
     */
    @GET("pushnotifications/updateTeamNotificationSettings")
    Call<Void> updateTeamNotificationSettings(@Query("appID") String appID, @Query("userUID") String userUID, @Query("notificationType") int notificationType, @Query("teamID") int teamID, @Query("newsSources") String newsSources, @Query("lineTypes") String lineTypes, @Query("lineSubTypes") String lineSubTypes);

    @GET("pushnotifications/updateGameNotificationSettings")
    Call<Void> updateGameNotificationSettings(@Query("appID") String appID, @Query("userUID") String userUID, @Query("notificationType") int notificationType, @Query("gameID") int gameID, @Query("lineTypes") String lineTypes, @Query("lineSubTypes") String lineSubTypes);

    @GET("pushnotifications/deleteAllNotifications")
    Call<Void> deleteAllNotifications(@Query("appID") String appID, @Query("userUID") String userUID);

    @GET("pushnotifications/getSentNotifications")
    Call<List<SentNotification>> getSentNotifications(@Query("appID") String appID, @Query("userUID") String userUID);

    @GET("pushnotifications/getNewsSources")
    Call<List<NewsSource>> getNewsSources(@Query("leagueID") int leagueID);
}
