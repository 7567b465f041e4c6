/*
 * Lists the alerts sent to this user, fetched once in onCreate with the "appID" meta value and the
 * stored user UID. The progress bar shows while the request runs, and the header text is reused as
 * the empty or error message. Tapping a row shows the alert's league name and text in a dialog.
 * The request is kept so onDestroy can cancel it.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.ReceivedAlertsAdapter;
import dalvilin.sports.databinding.FragmentSetAlertsBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.SentNotification;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The alerts the server has sent this user, newest first as the server orders them; a tap shows
 * the whole alert.
 */
public class ReceivedAlertsActivity extends AppCompatActivity {
    private FragmentSetAlertsBinding binding;
    private ReceivedAlertsAdapter adapter;
    /**
     * Kept so onDestroy can cancel a fetch still in flight.
     */
    private Call<List<SentNotification>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSetAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.received_alerts_title);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new ReceivedAlertsAdapter(this);
        // The alert text carries a backslash followed by n where lines break; replacing that pair
        // with a real newline shows the dialog on several lines.
        adapter.setItemClickListener(alert -> UIUtils.showSimpleAlert(this, League.getLeagueName(alert.LeagueID), alert.AlertText.replace("\\n", "\n")));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // Hidden until there is nothing to list or the load fails.
        binding.tvHeaderTitle.setVisibility(View.GONE);
        binding.pbSaving.setVisibility(View.VISIBLE);

        request = RestClient.getRetrofit(this).create(PushNotificationsService.class)
                .getSentNotifications(Functions.getMetaStringValue(this, "appID"), LocalStorage.from(this).getUserUID());
        request.enqueue(new Callback<List<SentNotification>>() {
            @Override
            public void onResponse(Call<List<SentNotification>> call, Response<List<SentNotification>> response) {
                binding.pbSaving.setVisibility(View.GONE);
                // On an unsuccessful response Retrofit's body() is null; the item count check
                // below then picks the message.
                adapter.updateWith(response.body());
                // An empty list shows "none" after a successful call and the loading error
                // otherwise.
                if (adapter.getItemCount() == 0) {
                    binding.tvHeaderTitle.setVisibility(View.VISIBLE);
                    binding.tvHeaderTitle.setText(response.isSuccessful() ? R.string.received_alerts_none : R.string.picks_activity_error_loading);
                }
            }

            @Override
            public void onFailure(Call<List<SentNotification>> call, Throwable t) {
                // A call cancelled by onDestroy also lands here and must not touch the views.
                if (!call.isCanceled()) {
                    binding.pbSaving.setVisibility(View.GONE);
                    binding.tvHeaderTitle.setVisibility(View.VISIBLE);
                    binding.tvHeaderTitle.setText(R.string.picks_activity_error_loading);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
