/*
 * Shows one user's results for a single week: a header built from the passed-in weekly totals, and
 * a list of that week's completed picks fetched from the server. newInstance packs the user and
 * the totals as JSON into the arguments, and onCreate unpacks them. onActivityCreated then fills
 * the header and starts the first load. getPicks switches a progress layout and an error layout
 * around one Retrofit call, whose reference is kept so onStop can cancel it and onStart can tell
 * that a cancelled load never finished. The reload button runs the same getPicks.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWPicksListAdapter;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWPicksListFragment extends Fragment {

    /**
     * Argument key for the JSON form of the weekly totals; the user is stored under the literal
     * key "EXTRA_USER" in both newInstance and onCreate, so those two strings must stay in step.
     */
    private static final String EXTRA_WEEKLY_TOTALS = "EXTRA_WEEKLY_TOTALS";
    /**
     * League id sent with every picks request from this fragment.
     */
    private static final int LEAGUE_ID = 2;

    private FWUser user;
    private FWWeeklyTotals weeklyTotals;

    // UI views
    private ImageView ivUserImage;
    private TextView tvUserName;
    private TextView tvWeek;
    private TextView tvUserPicksRecord;
    private TextView tvUserPoints;
    private RecyclerView recyclerView;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    // data
    private Call<List<FWGamePick>> requestPicks;
    private FanWarsService fanWarsService;
    /**
     * Set in onAttach only when the host implements FragmentProtocol, otherwise it stays null and
     * onStart skips the title callback.
     */
    private FragmentProtocol fragmentProtocol;

    public FWPicksListFragment() {}

    /**
     * Both objects are turned into JSON strings so they can live in the argument bundle; onCreate
     * reads them back with the same keys, and displayUserInfo and getPicks read both fields
     * afterwards.
     */
    public static FWPicksListFragment newInstance(FWUser user, FWWeeklyTotals weeklyTotals) {
        FWPicksListFragment fragment = new FWPicksListFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
        args.putString(EXTRA_WEEKLY_TOTALS, JSONObjectCreator.createJson(weeklyTotals));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
            weeklyTotals = JSONObjectCreator.createObject(getArguments().getString(EXTRA_WEEKLY_TOTALS), FWWeeklyTotals.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_picks_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivUserImage = (ImageView) view.findViewById(R.id.ivUserImage);
        tvUserName = (TextView) view.findViewById(R.id.tvUserName);
        tvWeek = (TextView) view.findViewById(R.id.tvWeek);
        tvUserPicksRecord = (TextView) view.findViewById(R.id.tvUserPicksRecord);
        tvUserPoints = (TextView) view.findViewById(R.id.tvUserPoints);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressLayout = (FrameLayout) view.findViewById(R.id.progressLayout);
        errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);

        // Reload repeats the whole load; getPicks hides the error layout again through
        // showProgress.
        view.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicks();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The layout manager and divider need an activity context, so they are set only when one
        // is attached; the header and the load below run either way.
        if (getActivity() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            // set up item divider
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }

        displayUserInfo();

        getPicks();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (fragmentProtocol != null) {
            // Reports this page's title to the host each time the fragment starts.
            fragmentProtocol.onFragmentStarted(getString(R.string.picks_list_page_title), false);
        }

        // A load that was cancelled in onStop before it finished is started again.
        if (requestPicks != null && requestPicks.isCanceled()
                && progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
            // The progress check limits the restart to unfinished loads: onFailure leaves progress
            // visible for a cancelled call, while any delivered response has already hidden it.
            getPicks();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling makes Retrofit report the unfinished call through onFailure, which this
        // fragment ignores for cancelled calls, so the progress layout stays visible as the marker
        // onStart looks for.
        if (requestPicks != null) {
            requestPicks.cancel();
        }
    }

    private void displayUserInfo() {

        // display the user's profile image, name, picks won and lost, and the current points
        UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);
        tvUserName.setText(user.getUserName());

        // The display week chooses the label: a negative week uses the "week p" format, anything
        // above 17 shows the playoffs string, and for example 5 shows "week 5".
        int week = weeklyTotals.getDisplayWeek();
        if (week < 0) {
            tvWeek.setText(String.format(Locale.getDefault(), "week p%d", week));
        }
        else if (weeklyTotals.getDisplayWeek() > 17) {
            // playoffs
            tvWeek.setText(R.string.playoffs);
        }
        else {
            tvWeek.setText(String.format(Locale.getDefault(), "week %d", week));
        }

        int gamePicksWon = weeklyTotals.getCorrectGamePicks();
        int gamePicksLost = weeklyTotals.getIncorrectGamePicks();
        // Points are picks won minus picks lost; for example 10 won and 6 lost give 4, shown as
        // "+4" in green, 6 won and 10 lost give -4 in red, and equal counts give 0 in dark gray.
        int points = gamePicksWon - gamePicksLost;

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(String.format(Locale.getDefault(), "%d-%d", gamePicksWon, gamePicksLost));

        // GamePicksPct may be null; when present it is multiplied by 100, so 0.625 appends "
        // (62.5%)" to "10-6", and when null only the record is shown.
        if (weeklyTotals.GamePicksPct != null) {
            strBuilder.append(String.format(Locale.getDefault(), " (%.1f%%)", weeklyTotals.GamePicksPct * 100));
        }

        tvUserPicksRecord.setText(strBuilder.toString());

        // set the color and text for pick points, depending on if they are positive, negative, or 0
        if (points > 0) {
            // The color lookup needs a context; without an activity the text is still set and only
            // the color is left unchanged.
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            }
            tvUserPoints.setText(String.format(Locale.getDefault(), "+%d", points));
        }
        else if (points < 0) {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            }
            tvUserPoints.setText(String.valueOf(points));
        }
        else {
            if (getActivity() != null) {
                tvUserPoints.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
            }
            tvUserPoints.setText(String.valueOf(points));
        }
    }

    /**
     * Showing progress also hides any earlier error, so a retry never shows both layouts at once.
     */
    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void getPicks() {

        // The service is built lazily on the first load; on later loads the previous request is
        // cancelled, and its onFailure then does nothing because the call reports itself
        // cancelled.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        }
        else if (requestPicks != null) {
            // cancel any prior request
            requestPicks.cancel();
        }

        showProgress();

        requestPicks = fanWarsService.getUserCompletedPicks(user.getAuthUserUID(), LEAGUE_ID, weeklyTotals.getWeekID());

        requestPicks.enqueue(new Callback<List<FWGamePick>>() {
            @Override
            public void onResponse(Call<List<FWGamePick>> call, Response<List<FWGamePick>> response) {
                // Progress is hidden for every delivered response; an HTTP error or a null body
                // shows the error layout, and a good body replaces the list with a new adapter.
                dismissProgress();

                if (response.isSuccessful() && response.body() != null) {
                    // display the picks
                    recyclerView.setAdapter(new FWPicksListAdapter(response.body()));
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWGamePick>> call, Throwable t) {
                // A cancelled call leaves the views alone, so progress stays visible and onStart
                // can restart the load.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
}
