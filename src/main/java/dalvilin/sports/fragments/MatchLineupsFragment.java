/*
 * Loads a match's lineups over Retrofit and builds the pitch and bench views by hand. The Game
 * given to newInstance travels as JSON in the arguments and is rebuilt in onCreate. onViewCreated
 * binds the views and onActivityCreated wires pull-to-refresh, so both must run before
 * getMatchLineUps. onResume registers on the EventBus and starts a request, and onPause
 * unregisters and cancels it. A successful response goes to drawLineups, which clears and refills
 * the two formation layouts through createLineupItem and the two substitute lists through
 * createSubstitutesItem.
 */
package dalvilin.sports.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.LineupPlayerView;
import dalvilin.sportsdata.data.MatchLineupItem;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MatchLineupsFragment extends Fragment{

    private SwipeRefreshLayout swipeLayout;
    private LinearLayout layoutHomeTeamView, layoutAwayTeamView;
    private TextView tvHomeTeamFormation, tvAwayTeamFormation;
    private ImageView ivHomeTeamLogo, ivAwayTeamLogo;
    private GamesService gamesService;
    /**
     * Holds the call in flight so that a newer request or onPause can cancel it before its
     * callback draws stale data.
     */
    private Call<MatchLineupItem> requestLineup;
    /**
     * Holds the last response body, which is reassigned on every response even when it is null or
     * the response is unsuccessful.
     */
    private MatchLineupItem matchLineupItem;
    private Game game;
    /**
     * Built once per view; its reload action reruns getMatchLineUps, the same path that a swipe or
     * onResume takes.
     */
    private Snackbar errorSnackBar;
    private View progress;
    private LinearLayout layoutHomeSubstitutes, layoutAwaySubstitutes;
    /**
     * These team flags pick the jersey colour in createLineupItem and the column order in
     * createSubstitutesItem, where the literals 1 and 0 passed by drawLineups match them.
     */
    private static final int HOME_TEAM = 1;
    private static final int AWAY_TEAM = 0;

    /**
     * The Game is stored as its JSON string under "EXTRA_EVENT" so the arguments bundle can carry
     * it; onCreate parses it back.
     */
    public static MatchLineupsFragment newInstance(Game game) {
        MatchLineupsFragment fragment = new MatchLineupsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // game is set only when arguments exist, and getMatchLineUps and drawLineups read its IDs
        // and colours.
        if (getArguments() != null) {
            game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_match_lineups,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);

        ivHomeTeamLogo = view.findViewById(R.id.iv_home);
        ivAwayTeamLogo = view.findViewById(R.id.iv_away);
        tvHomeTeamFormation =view.findViewById(R.id.tv_home_formation);
        tvAwayTeamFormation =  view.findViewById(R.id.tv_away_formation);
        layoutHomeTeamView = view.findViewById(R.id.home_team_view);
        layoutAwayTeamView = view.findViewById(R.id.away_team_view);
        layoutHomeSubstitutes = view.findViewById(R.id.layoutHomeSubstitutes);
        layoutAwaySubstitutes = view.findViewById(R.id.layoutAwaySubstitutes);

        errorSnackBar = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG).setAction(R.string.reload, v -> {
            getMatchLineUps();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pulling down reruns the request, and showProgress then skips the central spinner because
        // the swipe indicator is already showing.
        swipeLayout.setOnRefreshListener(this::getMatchLineUps);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,android.R.color.holo_green_dark,android.R.color.holo_orange_dark,android.R.color.holo_red_dark);

    }

    /**
     * Shows the central spinner only for requests not started by a pull-down, so the two
     * indicators never show together.
     */
    private void showProgress(){
        if(!swipeLayout.isRefreshing())
            progress.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both indicators, whichever one this request showed.
     */
    private void dismissProgress(){
        progress.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from here until onPause, so refresh events reach the fragment only
        // while it is resumed.
        EventBus.getDefault().register(this);
        getMatchLineUps();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // A cancelled Retrofit call reports through onFailure with isCanceled true, and the
        // callback ignores it, so no views are touched after the pause.
        if(requestLineup!=null){
            requestLineup.cancel();
        }
    }

    /**
     * Gets the match lineup from the server and draws the lineups
     */
    private void getMatchLineUps() {
        // The service is made lazily on the first call. Later calls cancel the previous request
        // instead, so only the newest response reaches drawLineups.
        if(gamesService==null) {
            Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
            gamesService = retrofit.create(GamesService.class);
        }
        else {
            if(requestLineup!=null)
                requestLineup.cancel();
        }
        showProgress();
        requestLineup = gamesService.getMatchLineups(game.GameID, game.League_2);
        requestLineup.enqueue(new Callback<MatchLineupItem>() {
            @Override
            public void onResponse(@NonNull Call<MatchLineupItem> call, @NonNull Response<MatchLineupItem> response) {
                // Both indicators are cleared before any checks, so they go away on every
                // response, including errors.
                dismissProgress();
                matchLineupItem = response.body();
                if (response.isSuccessful()) {
                    // A body that lacks either player list counts as an error, since drawLineups
                    // iterates over both lists.
                    if (matchLineupItem == null || matchLineupItem.getHomePlayers() == null || matchLineupItem.getAwayPlayers()==null) {
                        errorSnackBar.show();
                    }
                    else {
                        // Drawing happens only when UIUtils.isFragmentValid accepts this fragment;
                        // post queues drawLineups to run later on the main thread.
                        if(UIUtils.isFragmentValid(MatchLineupsFragment.this)) {
                            layoutAwaySubstitutes.post(() -> drawLineups(matchLineupItem));
                        }
                    }
                } else {
                    errorSnackBar.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<MatchLineupItem> call,@NonNull Throwable t) {
                // Cancelled calls, whether from a new request or from onPause, also end here and
                // are skipped silently. Only real failures clear the progress indicators and show
                // the reload snackbar.
                if(!call.isCanceled()){
                    dismissProgress();
                    errorSnackBar.show();
                }
            }
        });
    }
    /**
     * Draws the lineups in the layout
     */
    private void drawLineups(MatchLineupItem matchLineupItem) {
        this.tvHomeTeamFormation.setText(matchLineupItem.getHomeFormation());
        this.tvAwayTeamFormation.setText(matchLineupItem.getAwayFormation());
        SportsUIUtils.displayImage(ivHomeTeamLogo, Functions.getTeamDarkLogoURL(requireActivity(), game.HomeTeamID));
        SportsUIUtils.displayImage(ivAwayTeamLogo, Functions.getTeamDarkLogoURL(requireActivity(), game.AwayTeamID));

        // One jersey bitmap is decoded from ic_jersey and scaled to 30 by 26 dp. It is copied as
        // mutable ARGB_8888 and shared by every LineupPlayerView drawn in this pass.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_jersey), (int) SportsUIUtils.dpToPx(30), (int) SportsUIUtils.dpToPx(26), false);
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Clearing first lets a refresh redraw without duplicating rows.
        this.layoutHomeTeamView.removeAllViews();
        this.layoutAwayTeamView.removeAllViews();
        //formations
        String[] homeFormation = ("1-"+matchLineupItem.getHomeFormation()).split("-");
        // Both formations get a "1-" prefix before being split on dashes, so each array starts
        // with a row of a single slot.
        String[] awayFormation = ("1-"+matchLineupItem.getAwayFormation()).split("-");

        //add players in the home team view
        for (int i = 0; i < homeFormation.length; i++) {
            // Formation "4-4-2" becomes the rows 1, 4, 4, 2. Row i+1, slot j+1 takes the player
            // whose position is "i+1,j+1", so "2,3" lands in the third of four slots in row 2. A
            // part that is not a number gives 0 slots and an empty row.
            int nPositions = parsePositions(homeFormation[i]);
            LinearLayout lineLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            // Each row gets an equal share of the height through its weight over a zero base
            // height: with four rows each weight is 0.25.
            lineLayoutParams.weight = (float) 1 / (float) homeFormation.length;
            lineLayout.setLayoutParams(lineLayoutParams);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < nPositions; j++) {
                // Every player is scanned for every slot. Players whose position matches no slot
                // are not drawn here, and two players on one slot are both added.
                for (MatchLineupItem.FormationPlayer player : matchLineupItem.getHomePlayers()) {
                    if (player.getPosition().equals((i + 1) + "," + (j + 1))) {
                        createLineupItem(player, nPositions, lineLayout, HOME_TEAM, bitmap);
                    }
                }
            }
            this.layoutHomeTeamView.addView(lineLayout);
        }

        //add players in the away team view
        for (int i = awayFormation.length-1; i >= 0; i--) {
            int nPositions = parsePositions(awayFormation[i]);
            LinearLayout lineLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            lineLayoutParams.weight = (float) 1 / (float) awayFormation.length;
            lineLayout.setLayoutParams(lineLayoutParams);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < nPositions; j++) {
                for (MatchLineupItem.FormationPlayer player : matchLineupItem.getAwayPlayers()) {
                    if (player.getPosition().equals((i + 1) + "," + (j + 1))) {
                        createLineupItem(player, nPositions, lineLayout, AWAY_TEAM, bitmap);
                    }
                }
            }
            this.layoutAwayTeamView.addView(lineLayout);
        }


        this.layoutHomeSubstitutes.removeAllViews();
        this.layoutAwaySubstitutes.removeAllViews();
        //add Substitutes
        for (MatchLineupItem.FormationPlayer subsPlayer : matchLineupItem.getHomePlayers()) {
            // Players at position "0" or "-1" are listed as substitutes, and the literal 1 selects
            // the home ordering.
            if(subsPlayer.getPosition().equals("0") || subsPlayer.getPosition().equals("-1")) {
                createSubstitutesItem(layoutHomeSubstitutes, subsPlayer, 1);
            }
        }
        //add Substitutes
        for (MatchLineupItem.FormationPlayer subsPlayer : matchLineupItem.getAwayPlayers()) {
            if(subsPlayer.getPosition().equals("0") || subsPlayer.getPosition().equals("-1")) {
                createSubstitutesItem(layoutAwaySubstitutes, subsPlayer, 0);
            }
        }
    }

    /**
     * Returns the number of slots in a formation row, or 0 when the text is not a number
     */
    private static int parsePositions(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Creates a LineupItem (Jersey with the information) and draws it into the specific position in the view
     */
    private void createLineupItem(MatchLineupItem.FormationPlayer player, int nPositions, LinearLayout lineLayout, int team, Bitmap jersey) {
        // Create wrapper layout
        RelativeLayout wrapperLayout = new RelativeLayout(requireActivity());
        // Each slot takes 1/nPositions of the row width, so in a four-slot row each player gets a
        // weight of 0.25.
        LinearLayout.LayoutParams wrapperLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapperLayoutParams.weight = (float) 1 / (float) nPositions;
        wrapperLayout.setLayoutParams(wrapperLayoutParams);

        // Create jersey number
        int teamColor = team == HOME_TEAM ? game.HomeTeamColor : game.AwayTeamColor;
        // The jersey colour is the Game's home or away colour, chosen by team, and the jersey
        // number is passed as text.
        LineupPlayerView lineupPlayerView = new LineupPlayerView(requireActivity(), teamColor, String.valueOf(player.getJerseyNumber()), jersey);
        lineupPlayerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Create player name
        TextView tvPlayerName = new TextView(requireActivity());
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The name is aligned to the bottom edge of the wrapper, over the jersey view that fills
        // its width.
        textViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvPlayerName.setLayoutParams(textViewLayoutParams);
        tvPlayerName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tvPlayerName.setGravity(Gravity.CENTER);
        tvPlayerName.setTextSize(11);
        tvPlayerName.setText(player.getPlayerName());
        tvPlayerName.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white));

        wrapperLayout.addView(lineupPlayerView);
        wrapperLayout.addView(tvPlayerName);
        // Add the item to the line layout
        lineLayout.addView(wrapperLayout);
    }

    /**
     * Creates a TextView with the player of the substitute in the correct team layout
     */
    private void createSubstitutesItem(LinearLayout teamLayoutSubstitutes, MatchLineupItem.FormationPlayer subsPlayer, int type) {
        LinearLayout playerLayout = new LinearLayout(getActivity());
        playerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvNumber = new TextView(getActivity());

        // A jersey number of 0 is shown as blank text.
        if(subsPlayer.getJerseyNumber()!=0)
            tvNumber.setText(String.valueOf(subsPlayer.getJerseyNumber()));
        else
            tvNumber.setText("");

        tvNumber.setGravity(Gravity.CENTER);
        tvNumber.setTextSize(18);
        tvNumber.setTextColor(ContextCompat.getColor(requireActivity(), UIUtils.getResourceByAttribute(requireActivity(), R.attr.primaryTextColor)));

        // The number column takes weight 0.2 against 0.9 for the name, which is about 18% of the
        // row width.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.weight = (float) 0.2;
        tvNumber.setLayoutParams(nameParams);

        TextView tvName = new TextView(getActivity());
        tvName.setText(subsPlayer.getPlayerName());
        tvName.setTextSize(18);
        tvName.setTextColor(ContextCompat.getColor(requireActivity(), UIUtils.getResourceByAttribute(requireActivity(), R.attr.primaryTextColor)));

        LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        numberParams.weight = (float) 0.9;
        tvName.setLayoutParams(numberParams);
        // Home rows show the number and then a left-aligned name. Away rows mirror this with a
        // right-aligned name and then the number. A type other than 0 or 1 adds neither view.
        if(type==HOME_TEAM) {
            tvName.setGravity(Gravity.START);
            playerLayout.addView(tvNumber);
            playerLayout.addView(tvName);
        }
        else if(type==AWAY_TEAM){
            tvName.setGravity(Gravity.END);
            playerLayout.addView(tvName);
            playerLayout.addView(tvNumber);
        }
        teamLayoutSubstitutes.addView(playerLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event){
        // Lets other components enable or disable pull-to-refresh; the bus delivers the event on
        // the main thread while the fragment is registered.
        if(swipeLayout!=null)
            swipeLayout.setEnabled(event.isShouldRefresh());
    }

}
