/*
 * Loads a list of touts from the REST service and shows them in a pull-to-refresh list, with a
 * progress overlay and an error panel. Taps on a row open tout-specific screens, show a bio dialog
 * or switch pick alerts on and off. getTouts and updateNotifications share one lazily created
 * ToutService and each keeps its latest Call, so a newer request cancels the older one and onStop
 * cancels both. Alert changes go to the server first and are saved to LocalStorage only after a
 * successful response.
 */
package dalvilin.sportslib.picks.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ToutService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.picks.adapters.ToutsAdapter;
import dalvilin.sportslib.picks.fragments.ToutNotificationsFragment;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Displays all Touts to the user
 */
public class ToutsActivity extends AppCompatActivity {

	/**
	 * Sent to getAllTouts as 1 in debug builds and 0 otherwise; only the all-sports request uses
	 * it.
	 */
	private static final boolean TEST_MODE = ApplicationUtils.isDebugBuild();

	private ToutsAdapter adapter;
	private LocalStorage localStorage;
	private FrameLayout progressLayout;
	private LinearLayout errorLayout;
	private SwipeRefreshLayout swipeLayout;

	private ToutService toutService;
	/**
	 * Latest in-flight calls, kept so that a repeat request or onStop can cancel them.
	 */
	private Call<List<Tout>> requestTouts;
	private Call<Void> requestSetAlerts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touts);
		localStorage = LocalStorage.from(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		progressLayout = (FrameLayout) findViewById(R.id.progressLayout);
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);

		RecyclerView recyclerView = (RecyclerView) findViewById(android.R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter = new ToutsAdapter());
		adapter.setItemClickListener(new ToutsAdapter.ItemClickListener() {
			@Override
			public void onReadBioClicked(Tout tout) {
				showToutBio(tout);
			}

			@Override
			public void onPickHistoryBtnClicked(Tout tout) {
				Intent intent = new Intent(ToutsActivity.this, PicksHistoryActivity.class);
				intent.putExtra("toutID", tout.ToutID);
				intent.putExtra("toutName", tout.ToutName);
				startActivity(intent);
			}

			@Override
			public void onPicksBtnClicked(Tout tout) {
				Intent intent = new Intent(ToutsActivity.this, PicksActivity.class);
				intent.putExtra("tout", JSONObjectCreator.createJson(tout));
				startActivity(intent);
			}

			@Override
			public void onPicksPackagesBtnClicked(Tout tout) {
				Intent intent = new Intent(ToutsActivity.this, PicksPackagesActivity.class);
				intent.putExtra("tout", JSONObjectCreator.createJson(tout));
				startActivity(intent);
			}

			@Override
			public void onSetAlertsClicked(Tout tout) {
				// A non-empty stored list means alerts are currently on for this tout.
				List<Integer> leagues = localStorage.getPickNotificationsForTout(tout.ToutID);
				if (leagues.size() > 0) {
					//If alerts are already set the user wants to turn them off
					updateNotifications(tout, null);
				} else {
					//Tries to use the current league selected by the user
					//In the all-sports app they are taken to a new screen to select which leagues to get alerts for
					if (ApplicationUtils.isAllSportsApp()) {
						displayNotificationSettings(tout);
					} else {
						// Outside the all-sports app, alerts are set for the single league the app
						// is running for.
						leagues = new ArrayList<>();
						leagues.add(SportsLibraryApplication.getLeague().LeagueID);
						updateNotifications(tout, leagues);
					}
				}
			}

			@Override
			public void onSetAlertsLongClicked(Tout tout) {
				// Long-press opens the league picker only in the all-sports app and does nothing
				// elsewhere.
				if (ApplicationUtils.isAllSportsApp()) {
					displayNotificationSettings(tout);
				}
			}
		});

		ToutsActivity activity = this;
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		// Pulling to refresh runs the same load as startup, but showProgress then leaves the
		// overlay hidden because the swipe spinner is already showing.
		swipeLayout.setOnRefreshListener(() -> activity.getTouts());
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_red_dark);

		getTouts();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void onStop() {
		super.onStop();
		// A cancelled call reaches onFailure with isCanceled() true, so no error panel appears
		// after the screen stops.
		if (requestTouts != null) {
			requestTouts.cancel();
		}
		if (requestSetAlerts != null) {
			requestSetAlerts.cancel();
		}
	}

	private void getTouts() {
		// The first call creates the service, so there can be no earlier request to cancel; later
		// calls cancel the previous list request first.
		if (toutService == null) {
			toutService = RestClient.getRetrofit(this).create(ToutService.class);
		} else if (requestTouts != null) {
			requestTouts.cancel();
		}
		showProgress();
		if (ApplicationUtils.isAllSportsApp()) {
			requestTouts = toutService.getAllTouts(TEST_MODE ? 1 : 0);
		} else {
			requestTouts = toutService.getTouts(SportsLibraryApplication.getLeague().LeagueID);
		}
		requestTouts.enqueue(new Callback<List<Tout>>() {
			@Override
			public void onResponse(Call<List<Tout>> call, Response<List<Tout>> response) {
				dismissProgress();
				// A non-2xx status and a 2xx with an empty body both end in the error panel, and
				// the spinner is cleared in both cases.
				if (response.isSuccessful() && response.body() != null) {
					adapter.updateWith(response.body());
				} else {
					showErrorMessage();
				}
			}

			@Override
			public void onFailure(Call<List<Tout>> call, Throwable t) {
				// A call replaced by a newer getTouts is no longer requestTouts, so its failure
				// must not hide the newer request's spinner; because it was cancelled, it also
				// shows no error.
				if (call == requestTouts) {
					dismissProgress();
				}
				if (!call.isCanceled()) {
					showErrorMessage();
				}
			}
		});
	}

	private void showProgress() {
		// This avoids showing the overlay on top of the swipe spinner, and any error panel from an
		// earlier attempt is hidden for the new attempt.
		if (!swipeLayout.isRefreshing()) {
			progressLayout.setVisibility(View.VISIBLE);
		}
		errorLayout.setVisibility(View.GONE);
	}

	private void dismissProgress() {
		// Both indicators are cleared because either one may have been showing.
		swipeLayout.setRefreshing(false);
		progressLayout.setVisibility(View.GONE);
	}

	private void showErrorMessage() {
		errorLayout.setVisibility(View.VISIBLE);
	}

	private void showToutBio(Tout tout) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(tout.ToutName);
		View view = View.inflate(this, R.layout.dialog_tout_bio, null);
		WebView webBio = (WebView) view.findViewById(R.id.bioWebView);
		webBio.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
		webBio.setLayerType(View.LAYER_TYPE_SOFTWARE,null);//Disables hardware acceleration
		// Locale.US keeps the %d digits ASCII. For example, tout 42 in the dark theme loads
		// "<webBaseURL>/Touts/ToutBio.aspx?toutID=42&theme=dark".
		String url = String.format(Locale.US,"%s/Touts/ToutBio.aspx?toutID=%d", getString(R.string.webBaseURL), tout.ToutID);
		webBio.loadUrl(url + "&theme=" + (UIUtils.isMaterialDarkTheme(this) ? "dark" : "light"));
		builder.setView(view);
		builder.show();
	}

	private void displayNotificationSettings(Tout tout) {
		String tag = ToutNotificationsFragment.class.getCanonicalName();
		// If a fragment with this tag already exists, it is reused as is; a new one is built for
		// this tout only when none is found.
		ToutNotificationsFragment fragment = (ToutNotificationsFragment) getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment == null) {
			fragment = ToutNotificationsFragment.newInstance(tout);
		}
		doFragmentTransaction(fragment, tag);
	}

	private void doFragmentTransaction(Fragment fragment, String tag) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The same slide animations run on entering, leaving and popping the back stack.
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y);
		// The fragment replaces the whole content view, and the back stack entry lets Back return
		// to the list.
		fragmentTransaction.replace(android.R.id.content, fragment, tag);
		fragmentTransaction.addToBackStack(tag);
		fragmentTransaction.commit();
	}

	/**
	 * A null or empty leagues list deletes the tout's alerts on the server; otherwise the list
	 * replaces them.
	 */
	public void updateNotifications(Tout tout, List<Integer> leagues) {
		if (toutService == null) {
			toutService = RestClient.getRetrofit(this).create(ToutService.class);
		} else if (requestSetAlerts != null) {
			requestSetAlerts.cancel();
		}

		if (leagues != null && leagues.size() > 0) {
			StringBuilder builder = new StringBuilder();
			// Joins the IDs with commas, so [1, 3, 7] becomes "1,3,7".
			for (int leagueID : leagues) {
				if (builder.length() > 0) {
					builder.append(",");
				}
				builder.append(leagueID);
			}
			requestSetAlerts = toutService.updateToutPickNotification(localStorage.getUserUID(), tout.ToutID, builder.toString());
		} else {
			requestSetAlerts = toutService.deleteToutPickNotification(localStorage.getUserUID(), tout.ToutID);
		}
		requestSetAlerts.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				if (response.isSuccessful()) {
					// The stored leagues (null after a delete) change only on success, and every
					// row is then rebound.
					localStorage.setPickNotificationsForTout(tout.ToutID, leagues);
					adapter.notifyDataSetChanged();
				}
			}

			// A failure is ignored, so local state and the UI stay as they were.
			@Override
			public void onFailure(Call<Void> call, Throwable t) {

			}
		});
	}
}
