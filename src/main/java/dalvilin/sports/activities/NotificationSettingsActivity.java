/*
 * Edits one alert's settings and hands the choice back to the caller when the screen is left.
 * onCreate parses the alert from the "notificationID" extra and takes one of two paths. A news
 * alert fetches the league's sources over the network and marks the team's saved ones. Any other
 * alert reads the saved line types and subtypes for the game when a game id is given, and
 * otherwise for the team. Adapter callbacks edit those lists in place, onBackPressed turns
 * whichever data was filled into JSON result extras, and onDestroy cancels the source request if
 * it is still pending.
 */
package dalvilin.sports.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.NotificationSettingsAdapter;
import dalvilin.sports.databinding.FragmentSetAlertsBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.NewsSource;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The settings of one alert: the news sources of a team's news alert, or the line types of a
 * betting-line alert. Going back returns the choice ("EXTRA_NEWS_SOURCES", or "EXTRA_LINE_TYPES"
 * and "EXTRA_LINE_SUBTYPES") with the alert under "notificationID".
 */
public class NotificationSettingsActivity extends AppCompatActivity implements NotificationSettingsAdapter.NotificationSettingsListener {
    private FragmentSetAlertsBinding binding;
    private NotificationSettingsAdapter adapter;
    private Notification notification;
    /**
     * Null until a successful source response; onBackPressed uses non-null here to pick the news
     * result.
     */
    private List<NewsSource> newsSources;
    /**
     * Filled only for a non-news alert and edited in place by select; a non-null lineSubTypes
     * picks the line-type result in onBackPressed.
     */
    private List<Integer> lineTypes, lineSubTypes;
    /**
     * Kept so onDestroy can cancel a load still in flight.
     */
    private Call<List<NewsSource>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSetAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notification = Notification.fromJson(getIntent().getStringExtra("notificationID"));
        // A missing extra reads as 0, so only gameID > 0 selects the game-scoped storage below.
        int gameID = getIntent().getIntExtra("gameID", 0);
        int teamID = getIntent().getIntExtra("teamID", 0);
        int leagueID = getIntent().getIntExtra("leagueID", 0);
        // title is a string resource id passed to setTitle(int); 0 leaves the activity's own
        // title.
        if (notification.title != 0)
            setTitle(notification.title);
        // The header is unused here and the progress bar shows only while news sources load.
        binding.tvHeaderTitle.setVisibility(View.GONE);
        binding.pbSaving.setVisibility(View.GONE);

        adapter = new NotificationSettingsAdapter();
        adapter.setActionListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        LocalStorage localStorage = LocalStorage.from(this);
        if (notification.NotificationType == SportsConstants.NOTIFICATION_TYPE_NEWS) {
            loadNewsSources(leagueID, localStorage.getTeamNewsSources(teamID));
        } else {
            lineTypes = gameID > 0 ? localStorage.getGameNotificationLineTypes(gameID) : localStorage.getTeamNotificationLineTypes(teamID);
            lineSubTypes = gameID > 0 ? localStorage.getGameNotificationLineSubTypes(gameID) : localStorage.getTeamNotificationLineSubTypes(teamID);
            // an alert never set watches every line
            if (lineSubTypes.isEmpty() && !notification.On) {
                lineSubTypes.add(1);
                lineSubTypes.add(2);
                lineSubTypes.add(3);
            }
            adapter.updateWith(lineTypes, lineSubTypes, leagueID);
        }
    }

    private void loadNewsSources(int leagueID, final List<Integer> selected) {
        binding.pbSaving.setVisibility(View.VISIBLE);
        // The list of sources depends on the league, not the team.
        request = RestClient.getRetrofit(this).create(PushNotificationsService.class).getNewsSources(leagueID);
        request.enqueue(new Callback<List<NewsSource>>() {
            @Override
            public void onResponse(Call<List<NewsSource>> call, Response<List<NewsSource>> response) {
                binding.pbSaving.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    newsSources = response.body();
                    // the sources saved for the team win over the server's defaults
                    if (!selected.isEmpty()) {
                        // For example, saved ids [3, 7] mark only sources 3 and 7; with no saved
                        // ids the server's isSelected flags are kept.
                        for (NewsSource source : newsSources)
                            source.isSelected = selected.contains(source.SourceID);
                    }
                    adapter.updateWith(newsSources);
                } else {
                    UIUtils.showMessage(NotificationSettingsActivity.this, R.string.picks_activity_error_loading);
                }
            }

            @Override
            public void onFailure(Call<List<NewsSource>> call, Throwable t) {
                // A call cancelled by onDestroy also lands here, and then the gone activity's
                // views are left alone.
                if (!call.isCanceled()) {
                    binding.pbSaving.setVisibility(View.GONE);
                    UIUtils.showMessage(NotificationSettingsActivity.this, R.string.picks_activity_error_loading);
                }
            }
        });
    }

    /**
     * Nothing to record: onBackPressed reads each source's isSelected flag directly.
     */
    @Override
    public void onNewsSourceSelected(NewsSource newsSource) {
    }

    @Override
    public void onSelectLineType(int lineType, boolean isSelected) {
        select(lineTypes, lineType, isSelected);
    }

    @Override
    public void onSelectLineSubType(int lineSubType, boolean isSelected) {
        select(lineSubTypes, lineSubType, isSelected);
    }

    /**
     * Removes the first equal entry and re-adds the value when selected, so selected values move
     * to the end: [1, 2] with 2 cleared gives [1], and selecting 1 then gives [2 removed, 1] as
     * [1].
     */
    private static void select(List<Integer> list, int value, boolean isSelected) {
        // Integer.valueOf forces List.remove(Object); remove(int) would treat the value as an
        // index.
        list.remove(Integer.valueOf(value));
        if (isSelected)
            list.add(value);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The alert is always sent back, whether or not a choice is.
        data.putExtra("notificationID", notification.toJson());
        if (newsSources != null) {
            List<Integer> sourceIDs = new ArrayList<>();
            for (NewsSource source : newsSources) {
                if (source.isSelected)
                    sourceIDs.add(source.SourceID);
            }
            data.putExtra("EXTRA_NEWS_SOURCES", JSONObjectCreator.createJson(sourceIDs));
            setResult(RESULT_OK, data);
        } else if (lineSubTypes != null) {
            data.putExtra("EXTRA_LINE_TYPES", JSONObjectCreator.createJson(lineTypes));
            data.putExtra("EXTRA_LINE_SUBTYPES", JSONObjectCreator.createJson(lineSubTypes));
            setResult(RESULT_OK, data);
        }
        // Runs after setResult so the result is in place before the activity finishes.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed so it returns the same result as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null)
            request.cancel();
    }
}
