/*
 * Lets the user pick a team from two conferences, either while registering or to change an
 * existing favorite. Loading is a two-step chain: getConferences fetches the league's conferences,
 * keeps the first two, and only on success calls getTeams. getTeams splits the league's teams
 * between those two by conference id and hands both lists, plus the current team, to the adapter.
 * The progress layout stays visible across both steps, and onStop cancels whichever request is
 * live so onStart can restart the chain. The Next menu item reads the adapter's selection and
 * sends it to nextButtonPressed, which acts according to whether a current team was passed in.
 */
package dalvilin.fanwars.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWRegistrationLoginActivity;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.adapters.FWTeamsAdapter;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ConferencesService;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWSelectTeamsFragment extends Fragment {

    /**
     * League id sent with both the conferences and the teams request.
     */
    private static final int LEAGUE_ID = 2;

    // the user's current team, or null if they don't have one yet
    private FWTeam userTeam;

    // the requests to get the conferences and teams
    private Call<List<Conference>> requestConferences;
    private Call<List<FWTeam>> requestTeams;

    // the conferences being displayed
    private Conference conference1;
    /**
     * Both are set before getTeams is called, because each returned team is sorted by comparing
     * its conference id against these two.
     */
    private Conference conference2;

    // data
    private ConferencesService conferencesService;
    private FanWarsService fanWarsService;
    /**
     * Created once in onActivityCreated; getTeams fills it through updateWith, and the Next item
     * reads the selection back from it.
     */
    private FWTeamsAdapter adapter;

    // UI
    private TextView tvConference1;
    private TextView tvConference2;
    private RecyclerView recyclerView;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    public FWSelectTeamsFragment() {}

    /**
     * The team travels as a Parcelable; passing null means there is no current team, which sends
     * Next down the registration path.
     */
    public static FWSelectTeamsFragment newInstance(FWTeam userTeam) {
        FWSelectTeamsFragment fragment = new FWSelectTeamsFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_TEAM", userTeam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userTeam = getArguments().getParcelable("EXTRA_TEAM");
        }

        // the menu is displayed from this fragment
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_select_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvConference1 = (TextView) view.findViewById(R.id.tvConference1);
        tvConference2 = (TextView) view.findViewById(R.id.tvConference2);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressLayout = (FrameLayout) view.findViewById(R.id.progressLayout);
        errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);

        // Reload restarts from the conferences, since splitting the teams needs both conference
        // ids.
        view.findViewById(R.id.btnReload).setOnClickListener(v -> getConferences());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set up recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // create the adapter
        adapter = new FWTeamsAdapter();

        // set the adapter on the recyclerview
        recyclerView.setAdapter(adapter);

        // the activity is created, so download data
        getConferences();
    }

    /**
     * menu_edit supplies both a save and a next item, and onPrepareOptionsMenu leaves only next
     * visible for this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // add the menu
        inflater.inflate(R.menu.menu_edit, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // hide the save button, show the next button
        menu.findItem(R.id.action_save).setVisible(false);

        menu.findItem(R.id.action_next).setVisible(true);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // see which menu item was selected
        if (item.getItemId() == R.id.action_next) {

            // With no team selected, Next does nothing, but the click is still consumed by
            // returning true.
            FWTeam selectedTeam = adapter.getSelectedTeam();
            if (selectedTeam != null) {
                nextButtonPressed(selectedTeam);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // a load cancelled by onStop is started again from the conferences
        if (progressLayout.getVisibility() == View.VISIBLE
                && ((requestConferences != null && requestConferences.isCanceled())
                || (requestTeams != null && requestTeams.isCanceled()))) {
            // The visible progress layout limits this to loads that never finished, because
            // cancelled calls skip the UI in onFailure. Restarting from the conferences also
            // covers a teams request that was cancelled after the conferences had already loaded.
            getConferences();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both requests are cancelled because either one may be in flight, depending on how far
        // the chain has got.
        if (requestConferences != null) {
            requestConferences.cancel();
        }
        if (requestTeams != null) {
            requestTeams.cancel();
        }
    }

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

    /**
     * The conferences service is built on first use; later calls cancel the earlier conferences
     * request before sending a new one.
     */
    private void getConferences() {
        if (conferencesService == null) {
            conferencesService = RestClient.getRetrofit(getActivity()).create(ConferencesService.class);
        }
        else if (requestConferences != null) {
            // cancel any current request
            requestConferences.cancel();
        }

        showProgress();

        requestConferences = conferencesService.getConferences(LEAGUE_ID);
        requestConferences.enqueue(new Callback<List<Conference>>() {
            @Override
            public void onResponse(Call<List<Conference>> call, Response<List<Conference>> response) {
                // Progress is hidden here and shown again by getTeams, so on success it stays up
                // until the teams arrive.
                dismissProgress();
                List<Conference> conferences = response.body();
                // An HTTP error, a null body or fewer than two conferences all count as failure;
                // with, say, three conferences only the first two are shown and used.
                if (response.isSuccessful() && conferences != null && conferences.size() >= 2) {

                    // there are at least two conferences, so get the first one for the top list and the second one for the
                    // bottom list
                    conference1 = conferences.get(0);
                    conference2 = conferences.get(1);

                    // display the names of the conferences
                    tvConference1.setText(conference1.ConferenceName);
                    tvConference2.setText(conference2.ConferenceName);

                    // now get the teams
                    getTeams();
                }
                else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<Conference>> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void getTeams() {

        // Uses the same lazy creation and cancel-prior pattern as getConferences, with its own
        // service and request field.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        }
        else if (requestTeams != null){
            // cancel any prior request
            requestTeams.cancel();
        }

        showProgress();

        requestTeams = fanWarsService.getTeams(LEAGUE_ID);
        requestTeams.enqueue(new Callback<List<FWTeam>>() {
            @Override
            public void onResponse(Call<List<FWTeam>> call, Response<List<FWTeam>> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // successful request

                    List<FWTeam> teams1 = new ArrayList<>();
                    List<FWTeam> teams2 = new ArrayList<>();

                    // split the teams depending on their conference id
                    for (FWTeam team : response.body()) {
                        // A team goes to the first list when its conference id matches
                        // conference1, to the second when it matches conference2, and is dropped
                        // when it matches neither.
                        if (team.getConferenceId() == conference1.ConferenceID) {
                            teams1.add(team);
                        }
                        else if (team.getConferenceId() == conference2.ConferenceID) {
                            teams2.add(team);
                        }
                    }

                    // give the teams to the adapter
                    adapter.updateWith(teams1, teams2, userTeam);
                }
                else {
                    // unsuccessful request
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWTeam>> call, Throwable t) {
                // A cancelled call leaves progress visible so that onStart restarts the chain.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void nextButtonPressed(FWTeam selectedTeam) {
        // There are three outcomes. With no current team this is registration: the choice is
        // passed as "teamID" to the login activity, and this activity is finished so Back does not
        // return to it. Picking the current team again only shows an alert. A different team asks
        // the host for confirmation, but only when the host is FWSelectTeamActivity; otherwise
        // nothing happens.
        if (userTeam == null) {

            // this is for registration, go to the login screen with the team id
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), FWRegistrationLoginActivity.class);
                intent.putExtra("teamID", selectedTeam.getTeamId());
                startActivity(intent);
                getActivity().finish();
            }
        }
        else if (userTeam.getTeamId() == selectedTeam.getTeamId()) {
            // this team is already the user's favorite
            UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.select_team_page_already_favorite));
        }
        else if (getActivity() instanceof FWSelectTeamActivity) {
            // confirm with the user before changing their favorite team
            ((FWSelectTeamActivity) getActivity()).showChangeTeamConfirmPage(selectedTeam);
        }
    }
}
