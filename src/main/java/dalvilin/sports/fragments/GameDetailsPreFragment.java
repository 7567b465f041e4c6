/*
 * Shows the pre-game screen for one game: team names, logos and records, status, venue and TV,
 * spread and total, and buttons that open other screens. The game arrives as JSON in the fragment
 * arguments and is parsed in onCreate. onActivityCreated then binds the views, renders the game
 * and starts the network requests chosen by League_2. Each request is kept in a Call field that is
 * cancelled before it is reissued and again in onStop, and each callback writes straight into the
 * bound views. A fragment-scoped view model supplies weather and native ads through LiveData that
 * is observed for the view's lifetime.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.activities.LineupActivity;
import dalvilin.sports.activities.PlayoffBracketActivity;
import dalvilin.sports.activities.TeamActivity;
import dalvilin.sports.adapter.PreGameTeamStatsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GameDetailsPageViewModel;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.BaseballGameStartingPitchers;
import dalvilin.sportsdata.model.BaseballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballSeasonTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.model.HockeySeasonTeamStats;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.WeatherDetails;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;
import dalvilin.sportslib.picks.activities.PicksActivity;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the team names and logos, the ticket and lineup buttons, the
 * pitcher labels and the line-move buttons. onClick tells them apart by reference for bound fields
 * and by view id for views it finds elsewhere.
 */
public class GameDetailsPreFragment extends Fragment implements View.OnClickListener
{
    /**
     * Stores the game twice in the arguments. The full JSON goes under EXTRA_EVENT, which onCreate
     * parses back into a Game. The bare id goes under gameID, which the request methods use.
     */
    public static GameDetailsPreFragment newInstance(Game game)
    {
        GameDetailsPreFragment f = new GameDetailsPreFragment();

        // Supply arguments
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("gameID", game.GameID);

        f.setArguments(args);

        return f;
    }

    /**
     * Denominator for the Fan IQ rank bars. A rank r gives a bar weight of (32 - r) / 32 * 100,
     * truncated: rank 1 gives 96 (from 96.875), rank 8 gives 75 and rank 32 gives 0.
     */
    private static final int kTotalTeams = 32;

    /**
     * Filled in onActivityCreated; only its density is read, to scale the one-time hint toast's
     * vertical offset.
     */
    private DisplayMetrics displayMetrics;
    private Toast detailsToast;
    private LocalStorage localStorage;
    private View fragmentView;
    private PlayersService playersService;
    private TextView statusTextView, atTextView, venueTextView, lineTextView, overUnderTextView, playoffStatusTextView;
    private TextView tvTextView, tvLocation, tvTeam1Record, tvTeam2Record, titleTextView;
    private TextView btnPlaceBet, btnToutPicks, btnLineMoves;
    private Button lineupsButton, buyTicketsButton;
    private GamesService gamesService;
    private LinearLayout layoutAdContainer, venueTVLayout, oddsLayout, buttonsLayout;
    private LinearLayout layoutFanWarsTeams, layoutUserPicks, layoutUserPickAwayTeam, layoutUserPickHomeTeam;
    private ConstraintLayout layoutFanIQView, layoutWeatherDetails;
    private View overUnderLayout, lineLayout;
    /**
     * Set when starting pitchers load and read by onClick to open a player. They stay 0 until
     * then, and a side that arrives without a pitcher keeps its earlier value.
     */
    private int awayStartingPitcherId, homeStartingPitcherId;
    private ImageView awayTeamImageView, homeTeamImageView, ivUserPickHomeTeamCheck, ivUserPickAwayTeamCheck;
    private ImageView ivWeatherDetails;
    private TextView awayTeamTextView, homeTeamTextView, tvAwayTeamRank, tvHomeTeamRank, tvUserPickAwayTeamName, tvUserPickHomeTeamName;
    private TextView tvInsideEdgeReasonsTeam1Name, tvInsideEdgeReasonsTeam2Name, tvInsideEdgeReasonsTeam1Count, tvInsideEdgeReasonsTeam2Count;
    private TextView tvWeatherDetails;
    private LinearLayout layoutInsideEdgeReasonsTeams;
    private MaterialCardView layoutSubStatus;
    private View progressAwayTeamRank, progressHomeTeamRank;
    /**
     * Each Call field holds the latest request of its kind, so it can be cancelled before it is
     * replaced and again in onStop.
     */
    private Call<List<FWTeam>> requestFWTeams;
    private Call<FWGamePick> requestGamePick;
    private Call<List<Integer>> requestSaveGamePick;
    private FanWarsService fanWarsService;
    private Game game;
    private int gameID;
    private RecyclerView rvTeamStats;
    private Call<List<FootballSeasonTeamStats>> requestStatsFootball;
    private Call<List<BaseballSeasonTeamStats>> requestStatsBaseball;
    private Call<List<BasketballSeasonTeamStats>> requestStatsBasketball;
    private Call<List<HockeySeasonTeamStats>> requestStatsHockey;
    private View viewPlayoffBracket;
    private Call<BaseballGameStartingPitchers> baseballGameStartingPitchersCall;
    private Call<ResponseBody> lineupAvailabilityRequest;
    private Call<Player> playerRequest;
    private Call<GameOdds> requestOdds;
    private Call<List<Parameter>> requestReasonsCounts;

    /**
     * Runs before onActivityCreated, so game is set before any view is bound. Every later step
     * reads this.game, so the fragment must be built through newInstance or given the same two
     * arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            this.game = Game.fromJson(args.getString("EXTRA_EVENT"));
            this.gameID = args.getInt("gameID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.fragmentView = inflater.inflate(R.layout.fragment_game_details_pre, container, false);
        return this.fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // After recreation only gameID comes from the saved state. The game itself comes back from
        // the arguments, which onCreate reads again.
        if (savedInstanceState != null) {
            this.gameID = savedInstanceState.getInt("gameID");
        }

        // Only the density from these metrics is used later, to scale the hint toast's offset.
        // Without an activity the metrics keep the DisplayMetrics defaults.
        displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }

        // These two views are bound here rather than in initPreGameViews, but both must exist
        // before displayGameDetails runs, because it writes the status text and hides the
        // sub-status card.
        this.statusTextView = this.fragmentView.findViewById(R.id.statusTextView);
        layoutSubStatus = fragmentView.findViewById(R.id.layoutSubStatus);

        // Binding must come first. displayGameDetails and the league branches below use the fields
        // it fills, and it also reads game.League_2 to choose between the soccer and the regular
        // line-move button.
        initPreGameViews();

        // localStorage must be set before displayGameDetails, which reads the logo, ticket, bet,
        // odds-format and hint settings from it.
        this.localStorage = LocalStorage.from(getActivity());

        displayGameDetails();

        // Chooses extra requests by league id. Every listed id loads season team stats. Only
        // league 2 also loads Fan IQ ranks and reasons counts and, when the game has a favourite,
        // sets up the user pick buttons. Any other id loads nothing more.
        switch (this.game.League_2) {
            case 1:
                getSeasonTeamStats();
                break;
            case 2:
                getSeasonTeamStats();
                getFWTeams();
                getInsideEdgeReasonsCounts();

                // The pick buttons are set up only when a favourite exists, because their labels
                // are built from the spread.
                if (game.Favorite != null) {
                    layoutFanWarsTeams.setVisibility(View.VISIBLE);
                    layoutUserPicks.setVisibility(View.VISIBLE);

                    StringBuilder sb = new StringBuilder();
                    // Builds the spread text from game.Line. A line of -3.5 gives "-3" from the
                    // int cast and then "½" from the fraction check, so "-3½". A line of 0.5 or
                    // -0.5 writes "-" instead, because its int part is 0, so the result is "-½"
                    // rather than "0½".
                    if (Math.abs(game.Line) == 0.5)
                        sb.append("-");
                    else
                        sb.append((int) game.Line);

                    if (Math.abs(game.Line) - Math.abs((int) game.Line) == 0.5)
                        sb.append("½");

                    // The favourite keeps the minus sign and the other side gets it swapped to
                    // plus. With Line -3.5 and Favorite A, the away label reads "name -3½" and the
                    // home label "name +3½". N labels both sides PK. Any other value leaves the
                    // labels as laid out.
                    switch (game.Favorite) {
                        case "A":
                            tvUserPickAwayTeamName.setText(String.format("%s %s", game.AwayTeamName, sb.toString()));
                            tvUserPickHomeTeamName.setText(String.format("%s %s", game.HomeTeamName, sb.toString().replace("-", "+")));
                            break;
                        case "H":
                            tvUserPickAwayTeamName.setText(String.format("%s %s", game.AwayTeamName, sb.toString().replace("-", "+")));
                            tvUserPickHomeTeamName.setText(String.format("%s %s", game.HomeTeamName, sb.toString()));
                            break;
                        case "N":
                            tvUserPickAwayTeamName.setText(String.format("%s PK", game.AwayTeamName));
                            tvUserPickHomeTeamName.setText(String.format("%s PK", game.HomeTeamName));
                            break;
                    }

                    // The saved pick is fetched only for a signed-in user, because that request is
                    // keyed by the auth user id.
                    if (localStorage.getAuthUserId() != null) {
                        getFWGamePick();
                    }

                    // For a signed-in user, tapping the side already chosen does nothing. A
                    // signed-out user gets both sides cleared and is sent to the Fan IQ dashboard
                    // instead of saving.
                    layoutUserPickAwayTeam.setOnClickListener(v -> {
                        if (localStorage.getAuthUserId() != null) {
                            if (!layoutUserPickAwayTeam.isActivated()) {
                                saveFWGamePick(game.AwayTeamID);
                            }
                        } else {
                            activatePicksButtons(-1);
                            displayFWDashboard();
                        }
                    });

                    // Mirrors the away handler for the home team.
                    layoutUserPickHomeTeam.setOnClickListener(v -> {
                        if (localStorage.getAuthUserId() != null) {
                            if (!layoutUserPickHomeTeam.isActivated()) {
                                saveFWGamePick(game.HomeTeamID);
                            }
                        } else {
                            activatePicksButtons(-1);
                            displayFWDashboard();
                        }
                    });
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                getSeasonTeamStats();
                break;

        }

        // The view model is scoped to this fragment. Observing with the view lifecycle owner stops
        // delivery once the view is destroyed, so these callbacks only touch live views. Each
        // observer ignores null values.
        GameDetailsPageViewModel googleAdViewModel = new ViewModelProvider(this).get(GameDetailsPageViewModel.class);
        // The game returned here is used only for its weather; the fragment's own game field is
        // left as it is.
        googleAdViewModel.getGameDetails(this.game).observe(getViewLifecycleOwner(), game -> {
            if (game != null) {
                displayWeatherDetails(game.weather);
            }
        });

        googleAdViewModel.getGoogleNativeAd().observe(getViewLifecycleOwner(), nativeAd -> {
            if (nativeAd != null) {
                displayGoogleNativeAd(nativeAd);
            }
        });

        googleAdViewModel.getFlurryAdNative().observe(getViewLifecycleOwner(), flurryAdNative -> {
            if (flurryAdNative != null) {
                displayFlurryAdNative(flurryAdNative);
            }
        });
    }

    /**
     * Looks up each view once and wires its listeners. The fields it fills are used by every
     * display and callback method, so it must run before any of them.
     */
    private void initPreGameViews()
    {
        this.venueTVLayout = this.fragmentView.findViewById(R.id.venueTVLayout);
        this.oddsLayout = this.fragmentView.findViewById(R.id.oddsLayout);
        this.buttonsLayout = this.fragmentView.findViewById(R.id.buttonsLayout);
        this.titleTextView = this.fragmentView.findViewById(R.id.titleTextView);
        this.awayTeamTextView = this.fragmentView.findViewById(R.id.awayTeamTextView);
        this.homeTeamTextView = this.fragmentView.findViewById(R.id.homeTeamTextView);
        this.awayTeamImageView = this.fragmentView.findViewById(R.id.awayTeamImageView);
        this.homeTeamImageView = this.fragmentView.findViewById(R.id.homeTeamImageView);
        this.atTextView = this.fragmentView.findViewById(R.id.atTextView);
        this.tvTeam1Record = this.fragmentView.findViewById(R.id.tvTeam1Record);
        this.tvTeam2Record = fragmentView.findViewById(R.id.tvTeam2Record);
        this.playoffStatusTextView = this.fragmentView.findViewById(R.id.playoffStatusTextView);
        this.viewPlayoffBracket = this.fragmentView.findViewById(R.id.view_playoff_bracket);
        this.layoutAdContainer = this.fragmentView.findViewById(R.id.layoutAdContainer);
        this.rvTeamStats = this.fragmentView.findViewById(R.id.rv_team_stats);
        // The list gets its adapter only later, when getSeasonTeamStats succeeds. Nested scrolling
        // is turned off for it.
        this.rvTeamStats.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvTeamStats.addItemDecoration(new DividerItemDecoration(getContext()));
        this.rvTeamStats.setNestedScrollingEnabled(false);
        this.tvTextView = this.fragmentView.findViewById(R.id.tvTextView);
        this.venueTextView = this.fragmentView.findViewById(R.id.venueTextView);
        this.tvLocation = this.fragmentView.findViewById(R.id.tvLocation);
        this.lineLayout = this.fragmentView.findViewById(R.id.lineLayout);
        this.lineTextView = this.fragmentView.findViewById(R.id.lineTextView);
        this.btnLineMoves = this.fragmentView.findViewById(R.id.btnLineMoves);
        this.overUnderLayout = this.fragmentView.findViewById(R.id.overUnderLayout);
        this.overUnderTextView = this.fragmentView.findViewById(R.id.overUnderTextView);
        this.buyTicketsButton = this.fragmentView.findViewById(R.id.btn_buy_tickets);
        this.buyTicketsButton.setOnClickListener(this);
        this.lineupsButton = this.fragmentView.findViewById(R.id.btn_lineups);
        this.lineupsButton.setOnClickListener(this);
        layoutFanWarsTeams = fragmentView.findViewById(R.id.layoutFanWarsTeams);
        layoutFanIQView = fragmentView.findViewById(R.id.layoutFanIQView);
        layoutUserPicks = fragmentView.findViewById(R.id.layoutUserPicks);
        progressAwayTeamRank = fragmentView.findViewById(R.id.progressAwayTeamRank);
        progressHomeTeamRank = fragmentView.findViewById(R.id.progressHomeTeamRank);
        tvAwayTeamRank = fragmentView.findViewById(R.id.tvAwayTeamRank);
        tvHomeTeamRank = fragmentView.findViewById(R.id.tvHomeTeamRank);
        layoutUserPickAwayTeam = fragmentView.findViewById(R.id.layoutUserPickAwayTeam);
        ivUserPickAwayTeamCheck = fragmentView.findViewById(R.id.ivUserPickAwayTeamCheck);
        tvUserPickAwayTeamName = fragmentView.findViewById(R.id.tvUserPickAwayTeamName);
        layoutUserPickHomeTeam = fragmentView.findViewById(R.id.layoutUserPickHomeTeam);
        ivUserPickHomeTeamCheck = fragmentView.findViewById(R.id.ivUserPickHomeTeamCheck);
        tvUserPickHomeTeamName = fragmentView.findViewById(R.id.tvUserPickHomeTeamName);

        layoutInsideEdgeReasonsTeams = fragmentView.findViewById(R.id.layoutInsideEdgeReasonsTeams);
        tvInsideEdgeReasonsTeam1Name = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam1Name);
        tvInsideEdgeReasonsTeam2Name = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam2Name);
        tvInsideEdgeReasonsTeam1Count = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam1Count);
        tvInsideEdgeReasonsTeam2Count = fragmentView.findViewById(R.id.tvInsideEdgeReasonsTeam2Count);
        layoutWeatherDetails = fragmentView.findViewById(R.id.layoutWeatherDetails);
        ivWeatherDetails = fragmentView.findViewById(R.id.ivWeatherDetails);
        tvWeatherDetails = fragmentView.findViewById(R.id.tvWeatherDetails);

        // Both the name and the logo of each team route to the same onClick branch that opens the
        // team screen.
        this.awayTeamTextView.setOnClickListener(this);
        this.homeTeamTextView.setOnClickListener(this);
        this.awayTeamImageView.setOnClickListener(this);
        this.homeTeamImageView.setOnClickListener(this);

        // Opens the reasons screen with the game as JSON built by JSONObjectCreator. It then logs
        // an analytics event with the league and game ids as strings.
        layoutInsideEdgeReasonsTeams.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), InsideEdgeReasonsTeamsActivity.class);
            intent.putExtra("EXTRA_EVENT", JSONObjectCreator.createJson(game));
            startActivity(intent);

            HashMap<String, String> passedParams = new HashMap<>();
            passedParams.put("leagueID", String.valueOf(game.League_2));
            passedParams.put("gameID", String.valueOf(game.GameID));
            FlurryAgent.logEvent("Reasons_Game_Selected", passedParams);
        });

        // Tints the playoff logo with the colour resolved from the primaryTextColor theme
        // attribute, so it follows the active theme.
        ImageView ivLogoPlayoff = fragmentView.findViewById(R.id.ivLogoPlayoff);
        if (getActivity() != null) {
            ivLogoPlayoff.setColorFilter(ContextCompat.getColor(getActivity(), SportsUIUtils.getResourceByAttribute(getActivity(), R.attr.primaryTextColor)));
        }

        // Passes the game as JSON from Game.toJson, the same form that newInstance stores.
        btnToutPicks = fragmentView.findViewById(R.id.btnToutPicks);
        btnToutPicks.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PicksActivity.class);
            intent.putExtra("EXTRA_EVENT", game.toJson());
            startActivity(intent);
        });

        btnPlaceBet = fragmentView.findViewById(R.id.btnPlaceBet);
        // Nothing happens when no place-bet URL is stored. Otherwise the handler first launches an
        // installed app with the given package name, if the package manager returns a launch
        // intent. The stored URL opens in a custom tab only when no such app is found or the
        // fragment has no activity.
        btnPlaceBet.setOnClickListener(v -> {
            boolean sendLinkToCustomTabs = true;

            String url = localStorage.getPlaceBetURL();
            if (url != null) {
                if (getActivity() != null) {
                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.deportes");
                    if (intent != null) {
                        sendLinkToCustomTabs = false;
                        startActivity(intent);
                    }
                }

                if (sendLinkToCustomTabs) {
                    SportsUIUtils.sendLinkToCustomTabs(getActivity(), localStorage.getPlaceBetURL());
                }
            }
        });

        // Soccer games get their own odds block, inflated from a stub. An inflated ViewStub
        // removes itself from the hierarchy, so findViewById then returns null and the null check
        // prevents a second inflate. Other leagues wire the regular line-move button.
        if (League.isSoccerLeague(this.game.League_2)) {
            ViewStub viewStubSoccerMatchOdds = this.fragmentView.findViewById(R.id.viewStubSoccerMatchOddsPre);
            if (viewStubSoccerMatchOdds != null) {
                View soccerMatchOdds = viewStubSoccerMatchOdds.inflate();
                View btnSoccerLineMoves = soccerMatchOdds.findViewById(R.id.btnSoccerLineMoves);
                btnSoccerLineMoves.setOnClickListener(this);
            }
        } else {
            this.btnLineMoves.setOnClickListener(this);
        }
    }

    /**
     * Shows the pitcher labels only when at least one side has a pitcher id; otherwise both stay
     * as laid out. Each side shows "name (W-L)" when the record is not 0-0, such as "name (12-7)".
     * At 0-0 it shows just the name, and with no id it shows the not-available text.
     */
    private void displayStartingPitchers(BaseballGameStartingPitchers startingPitchers)
    {
        if (startingPitchers != null && (startingPitchers.AwayPitcherID != null || startingPitchers.HomePitcherID != null)) {
            TextView awayPitcherTextView = this.fragmentView.findViewById(R.id.awayPitcherTextView);
            TextView homePitcherTextView = this.fragmentView.findViewById(R.id.homePitcherTextView);

            awayPitcherTextView.setVisibility(View.VISIBLE);
            homePitcherTextView.setVisibility(View.VISIBLE);

            // The labels become clickable so onClick can open each pitcher through the ids stored
            // below.
            awayPitcherTextView.setOnClickListener(this);
            homePitcherTextView.setOnClickListener(this);

            if (startingPitchers.AwayPitcherID != null) {
                if (startingPitchers.AwayPitcherWins > 0 || startingPitchers.AwayPitcherLosses > 0) {
                    awayPitcherTextView.setText(String.format(Locale.getDefault(), "%s (%d-%d)", startingPitchers.AwayPitcherName, startingPitchers.AwayPitcherWins, startingPitchers.AwayPitcherLosses));
                } else {
                    awayPitcherTextView.setText(startingPitchers.AwayPitcherName);
                }

                this.awayStartingPitcherId = startingPitchers.AwayPitcherID;
            } else {
                awayPitcherTextView.setText(R.string.game_details_fragment_na);
            }

            if (startingPitchers.HomePitcherID != null) {
                if (startingPitchers.HomePitcherWins > 0 || startingPitchers.HomePitcherLosses > 0) {
                    homePitcherTextView.setText(String.format(Locale.getDefault(), "%s (%d-%d)", startingPitchers.HomePitcherName, startingPitchers.HomePitcherWins, startingPitchers.HomePitcherLosses));
                } else {
                    homePitcherTextView.setText(startingPitchers.HomePitcherName);
                }

                this.homeStartingPitcherId = startingPitchers.HomePitcherID;
            } else {
                homePitcherTextView.setText(R.string.game_details_fragment_na);
            }
        }
    }

    /**
     * Creates the shared games service on first use. If the service already exists, any earlier
     * pitcher request is cancelled first, so an older reply cannot overwrite a newer one. Failures
     * are ignored, and the labels stay hidden.
     */
    private void getStartingPitchers()
    {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else if (baseballGameStartingPitchersCall != null) {
            baseballGameStartingPitchersCall.cancel();
        }

        // Keyed by the gameID field rather than game.GameID, so it uses the id from the arguments
        // or from the saved state.
        this.baseballGameStartingPitchersCall = gamesService.getGameStartingPitchers(gameID);
        this.baseballGameStartingPitchersCall.enqueue(new Callback<BaseballGameStartingPitchers>() {
            @Override
            public void onResponse(Call<BaseballGameStartingPitchers> call, Response<BaseballGameStartingPitchers> response) {
                if (response.isSuccessful()) {
                    BaseballGameStartingPitchers startingPitchers = response.body();
                    displayStartingPitchers(startingPitchers);
                }
            }

            @Override
            public void onFailure(Call<BaseballGameStartingPitchers> call, Throwable t) {
            }
        });
    }

    /**
     * Reveals the lineups button only when the body reads as true. Boolean.parseBoolean accepts
     * "true" in any letter case and treats any other text, or an unreadable body, as false. This
     * method never hides the button again.
     */
    private void getLineupAvailability()
    {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else if (lineupAvailabilityRequest != null) {
            lineupAvailabilityRequest.cancel();
        }

        this.lineupAvailabilityRequest = gamesService.getGameLineupAvailable(gameID);
        this.lineupAvailabilityRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body can be read only once, so it is consumed here inside the try that
                // catches read errors.
                if (response.isSuccessful() && response.body() != null) {
                    boolean lineupsAvailable = false;
                    try {
                        lineupsAvailable = Boolean.parseBoolean(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (lineupsAvailable) {
                        buttonsLayout.setVisibility(View.VISIBLE);
                        lineupsButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Cancels each tracked request so its callback does not fill views after the fragment stops.
     * It also hides the hint toast if it is still showing.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        if (this.detailsToast != null) {
            this.detailsToast.cancel();
        }

        if (this.playerRequest != null) {
            this.playerRequest.cancel();
        }

        if (this.lineupAvailabilityRequest != null) {
            this.lineupAvailabilityRequest.cancel();
        }

        if (this.baseballGameStartingPitchersCall != null) {
            this.baseballGameStartingPitchersCall.cancel();
        }

        if (this.requestOdds != null) {
            this.requestOdds.cancel();
        }

        if (this.requestFWTeams != null) {
            this.requestFWTeams.cancel();
        }

        if (this.requestGamePick != null) {
            this.requestGamePick.cancel();
        }

        // A cancelled save reaches its onFailure, which skips re-enabling because the call is
        // cancelled. The pick buttons are therefore re-enabled here instead.
        if (this.requestSaveGamePick != null) {
            this.requestSaveGamePick.cancel();
            enablePickButtons(true);
        }

        if (this.requestReasonsCounts != null) {
            this.requestReasonsCounts.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Only the id is saved; the game is rebuilt from the arguments.
        outState.putInt("gameID", this.gameID);
    }

    @Override
    public void onClick(View v)
    {
        if (v == this.buyTicketsButton) {
            // The tag is set in displayGameDetails from the stored ticket split. Tag 1 opens the
            // stored first ticket URL, and tag 2 builds a search URL. With no tag, as when no
            // split is stored, the tap does nothing.
            if (this.buyTicketsButton.getTag() != null) {
                int tagIndex = (int) this.buyTicketsButton.getTag();
                switch (tagIndex) {
                    case 1:
                        if (localStorage.getGametimeURL() != null) {
                            Intent launchGametimeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(localStorage.getGametimeURL()));
                            startActivity(launchGametimeIntent);
                        }
                        break;
                    case 2:
                        if (localStorage.getTicketNetworkURL() != null) {
                            // Each team name is encoded into a search link. That whole link is
                            // then encoded again as the u parameter of the stored base URL, so its
                            // own ? and & characters travel as a single value.
                            String url = String.format("%s?u=%s", localStorage.getTicketNetworkURL(), Uri.encode(String.format("http://m.ticketnetwork.com/find-tickets?searchValue=%s+%s", Uri.encode(game.AwayTeamName), Uri.encode(game.HomeTeamName))));
                            Intent launchTicketNetworkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(launchTicketNetworkIntent);
                        }
                        break;
                }
            }
        } else if (v == this.lineupsButton) {
            LineupActivity.launch(getActivity(), this.game);
        } else if (v == this.awayTeamTextView || v == this.awayTeamImageView) {
            // Teams in a college league with conference id 0 get a message instead of a team
            // screen. In soccer the away-side views show the home team (see displayGameDetails),
            // so the home team is opened to match what was tapped.
            if (League.isNCAALeague(this.game.League_2) && this.game.AwayTeamConferenceID == 0) {
                showNoTeamMessage(this.game.AwayTeamName);
            } else {
                if (League.isSoccerLeague(this.game.League_2)) {
                    loadTeamActivity(this.game.HomeTeamID, this.game.HomeTeamName);
                } else {
                    loadTeamActivity(this.game.AwayTeamID, this.game.AwayTeamName);
                }
            }
        } else if (v == this.homeTeamTextView || v == this.homeTeamImageView) {
            // Same rule as the away branch: in soccer the home-side views show the away team, so
            // the away team is opened.
            if (League.isNCAALeague(this.game.League_2) && this.game.HomeTeamConferenceID == 0) {
                showNoTeamMessage(this.game.HomeTeamName);
            } else {
                if (League.isSoccerLeague(this.game.League_2)) {
                    loadTeamActivity(this.game.AwayTeamID, this.game.AwayTeamName);
                } else {
                    loadTeamActivity(this.game.HomeTeamID, this.game.HomeTeamName);
                }
            }
        } else if (v.getId() == R.id.awayPitcherTextView) {
            // Uses the id stored by displayStartingPitchers. A label only becomes clickable after
            // that method has run.
            getPlayerData(this.awayStartingPitcherId);
        } else if (v.getId() == R.id.homePitcherTextView) {
            getPlayerData(this.homeStartingPitcherId);
        } else if (v == this.btnLineMoves || v.getId() == R.id.btnSoccerLineMoves) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)
                    .add(android.R.id.content, LineMovesPagerFragment.newInstance(this.game, 0))
                    .addToBackStack(null)
                    .commit();
            }
        }
    }

    /**
     * Re-renders with a newer copy of the game. Only displayGameDetails runs again, so the stats,
     * Fan IQ, reasons and pick requests are not repeated, and the gameID field keeps its earlier
     * value.
     */
    public void updateWith(Game game)
    {
        this.game = game;
        displayGameDetails();
    }

    /**
     * Renders the parts that depend on the game and stored settings. For status-1 games of league
     * 1 it also starts the pitcher and lineup requests. It sets both the shown and the hidden
     * states, so a second call after updateWith brings the views in line with the new game.
     */
    private void displayGameDetails()
    {
        // Logos load unless the league is a college league and team logos are turned off. Soccer
        // swaps the sides, matching the swapped names further down.
        if (localStorage.isUseTeamLogos() || !League.isNCAALeague(this.game.League_2)) {
            if (League.isSoccerLeague(this.game.League_2)) {
                SportsUIUtils.displayImage(this.homeTeamImageView, Functions.getTeamLogoFullUrl(requireActivity(), this.game.AwayTeamID));
                SportsUIUtils.displayImage(this.awayTeamImageView, Functions.getTeamLogoFullUrl(requireActivity(), this.game.HomeTeamID));
            } else {
                SportsUIUtils.displayImage(this.awayTeamImageView, Functions.getTeamLogoFullUrl(requireActivity(), this.game.AwayTeamID));
                SportsUIUtils.displayImage(this.homeTeamImageView, Functions.getTeamLogoFullUrl(requireActivity(), this.game.HomeTeamID));
            }
        }

        // The sub-status card is always hidden on this screen.
        layoutSubStatus.setVisibility(View.GONE);

        // Status 1 shows the odds block, the scheduled date and the pick and ticket buttons. Any
        // other status shows game.Period as the status text and hides the odds and pick buttons.
        if (this.game.Status == 1) {
            oddsLayout.setVisibility(View.VISIBLE);
            this.statusTextView.setText(SportsUIUtils.getDisplayDateForGame(getActivity(), this.game));

            if (this.game.League_2 == 1) {
                getStartingPitchers();
                getLineupAvailability();
            }

            if (!Functions.isAmazonDevice() && this.game.ToutPicksCount > 0) {
                btnToutPicks.setVisibility(View.VISIBLE);
                // Adds a plural suffix to the count: 1 gives no suffix, and 3 gives "s".
                btnToutPicks.setText(String.format(getString(R.string.game_details_fragment_expert_pick), this.game.ToutPicksCount, ((this.game.ToutPicksCount > 1) ? "s" : "")));
            } else {
                btnToutPicks.setVisibility(View.GONE);
            }

            if (!Functions.isAmazonDevice() && localStorage.isShowTicketsButton()) {
                buttonsLayout.setVisibility(View.VISIBLE);
                buyTicketsButton.setVisibility(View.VISIBLE);

                // The stored split is a comma list whose first value is the threshold for tag 1.
                // With "30,70", a draw from 1 to 30 picks tag 1 and its icon, and anything higher
                // picks tag 2. A list with fewer than two values leaves the button untagged.
                if (localStorage.getTicketNetworksPct() != null) {
                    String[] parts = localStorage.getTicketNetworksPct().split(",");
                    if (parts.length >= 2) {
                        // random number from 1 to 101
                        int randomNum = (int) Math.round(Math.random() * 100) + 1;
                        if (randomNum <= Integer.parseInt(parts[0])) {
                            this.buyTicketsButton.setTag(1);
                            if (getContext() != null) {
                                buyTicketsButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.gametime_icon), null, null, null);
                            }
                        } else {
                            this.buyTicketsButton.setTag(2);
                            if (getContext() != null) {
                                buyTicketsButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ticket_network_icon), null, null, null);
                            }
                        }
                    }
                }
            } else {
                buyTicketsButton.setVisibility(View.GONE);
            }
        } else {
            oddsLayout.setVisibility(View.GONE);
            this.statusTextView.setText(this.game.Period);
            btnToutPicks.setVisibility(View.GONE);
        }

        if (this.game.Title != null) {
            this.titleTextView.setVisibility(View.VISIBLE);
            this.titleTextView.setText(this.game.Title);
        } else {
            this.titleTextView.setVisibility(View.GONE);
        }

        viewPlayoffBracket.setVisibility(View.GONE);
        // The bracket link appears only for playoff games in leagues 1, 2, 4 and 6. The click
        // reads the playoff season from the stored league list and falls back to the app's current
        // league when the id is not found there.
        if ((this.game.League_2 == 1 || this.game.League_2 == 2 || this.game.League_2 == 4 || this.game.League_2 == 6) && this.game.IsPlayoffGame) {
            viewPlayoffBracket.setVisibility(View.VISIBLE);
            viewPlayoffBracket.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), PlayoffBracketActivity.class);
                League currentLeague = SportsApplicationUtils.getLeagueById(this.localStorage.getLeagues(), game.League_2);
                intent.putExtra("playoffSeason", (currentLeague != null) ? currentLeague.PlayoffSeason : SportsApplication.getLeague().PlayoffSeason);
                intent.putExtra("leagueID", this.game.League_2);
                startActivity(intent);
            });
        }

        // Soccer lists the home team first: its name, logo and record go in the away-side views.
        // Records read W-T-L with null ties counted as 0, so 10 wins, no ties and 3 losses give
        // "10-0-3".
        if (League.isSoccerLeague(this.game.League_2)) {
            this.atTextView.setText(R.string.game_activity_versus);
            this.homeTeamTextView.setText(this.game.AwayTeamName);
            this.awayTeamTextView.setText(this.game.HomeTeamName);
            this.playoffStatusTextView.setVisibility(View.GONE);
            this.tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", this.game.HomeTeamWins, (this.game.HomeTeamTies != null) ? this.game.HomeTeamTies : 0, this.game.HomeTeamLosses));
            this.tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", this.game.AwayTeamWins, (this.game.AwayTeamTies != null) ? this.game.AwayTeamTies : 0, this.game.AwayTeamLosses));
        } else {
            this.atTextView.setText(R.string.games_app_widget_at);
            this.awayTeamTextView.setText(this.game.AwayTeamName);
            this.homeTeamTextView.setText(this.game.HomeTeamName);

            // In season type 3 for leagues 4 and 6, the win counts are shown as a series score and
            // the season records are cleared. Away 3 and home 2 give "away leads series 3-2", and
            // equal counts give "series tied 2-2".
            if (this.game.SeasonType == 3 && (this.game.League_2 == 4 || this.game.League_2 == 6)) {
                this.tvTeam1Record.setText(null);
                this.tvTeam2Record.setText(null);
                this.playoffStatusTextView.setVisibility(View.VISIBLE);

                if (this.game.AwayTeamWins > this.game.HomeTeamWins) {
                    this.playoffStatusTextView.setText(String.format(Locale.getDefault(), "%s leads series %d-%d", this.game.AwayTeamName, this.game.AwayTeamWins, this.game.HomeTeamWins));
                } else if (this.game.HomeTeamWins > this.game.AwayTeamWins) {
                    this.playoffStatusTextView.setText(String.format(Locale.getDefault(), "%s leads series %d-%d", this.game.HomeTeamName, this.game.HomeTeamWins, this.game.AwayTeamWins));
                } else {
                    this.playoffStatusTextView.setText(String.format(Locale.getDefault(), "series tied %d-%d", this.game.AwayTeamWins, this.game.HomeTeamWins));
                }
            } else {
                this.playoffStatusTextView.setVisibility(View.GONE);
                // Other games show W-L-T when ties are present, and otherwise "W - L" with spaces,
                // so 10 wins and 4 losses give "10 - 4".
                if (this.game.AwayTeamTies != null) {
                    this.tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", this.game.AwayTeamWins, this.game.AwayTeamLosses, this.game.AwayTeamTies));
                } else {
                    this.tvTeam1Record.setText(String.format(Locale.getDefault(), "%d - %d", this.game.AwayTeamWins, this.game.AwayTeamLosses));
                }

                if (this.game.HomeTeamTies != null) {
                    this.tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", this.game.HomeTeamWins, this.game.HomeTeamLosses, this.game.HomeTeamTies));
                } else {
                    this.tvTeam2Record.setText(String.format(Locale.getDefault(), "%d - %d", this.game.HomeTeamWins, this.game.HomeTeamLosses));
                }
            }
        }

        // The block hides only when both venue and TV are missing. Location is not part of this
        // test, and any missing value shows "-".
        if (this.game.Venue == null && this.game.TVStations == null) {
            venueTVLayout.setVisibility(View.GONE);
        } else {
            venueTVLayout.setVisibility(View.VISIBLE);
            if (this.game.Venue != null) {
                this.venueTextView.setText(this.game.Venue);
            } else {
                this.venueTextView.setText("-");
            }

            if (this.game.Location != null) {
                this.tvLocation.setText(this.game.Location);
            } else {
                this.tvLocation.setText("-");
            }

            if (this.game.TVStations != null) {
                this.tvTextView.setText(this.game.TVStations);
            } else {
                this.tvTextView.setText("-");
            }
        }

        // Hidden first, so it reappears only when the non-soccer branch below allows it.
        btnPlaceBet.setVisibility(View.GONE);

        // Soccer hides the spread rows and the regular line-move button, and fetches three-way
        // odds instead.
        if (League.isSoccerLeague(this.game.League_2)) {
            this.lineLayout.setVisibility(View.GONE);
            this.overUnderLayout.setVisibility(View.GONE);
            btnLineMoves.setVisibility(View.GONE);
            setupSoccerMatchOddsLayout();
        } else {
            // The spread and total rows, their line-move button and the bet button appear only for
            // status-1 games with a favourite or a total. getLineText receives true when the
            // stored odds format is 2.
            if (this.game.Status == 1 && (this.game.Favorite != null || this.game.OverUnder != null)) {
                if (this.game.Favorite != null) {
                    this.lineLayout.setVisibility(View.VISIBLE);
                    this.lineTextView.setText(this.game.getLineText(false, localStorage.getOddsFormat() == 2));
                    btnLineMoves.setVisibility(View.VISIBLE);
                } else {
                    this.lineLayout.setVisibility(View.GONE);
                }

                if (this.game.OverUnder != null) {
                    this.overUnderLayout.setVisibility(View.VISIBLE);
                    this.overUnderTextView.setText(this.game.getOverUnderText(false));
                    btnLineMoves.setVisibility(View.VISIBLE);
                } else {
                    this.overUnderLayout.setVisibility(View.GONE);
                }

                // The bet button also needs the show-bet setting turned on and a non-premium user.
                if (localStorage.isShowBetButton() && !localStorage.isPremium()) {
                    btnPlaceBet.setVisibility(View.VISIBLE);
                }
            } else {
                this.lineLayout.setVisibility(View.GONE);
                this.overUnderLayout.setVisibility(View.GONE);
                btnLineMoves.setVisibility(View.GONE);
            }
        }

        // The tap hint shows only once, because the flag is stored right after it is shown. Its
        // offset is in dp scaled by density, so 300 at density 2.0 becomes 600 px. For league 1
        // the player hint is appended and the offset becomes 340.
        if (!localStorage.getTeamDetailsMessageShown()) {
            String message = String.format(getString(R.string.game_details_fragment_tap_team_details), '\u2B06', '\u2B06');
            int toastYOffset = 300;

            if (game.League_2 == 1) {
                message += getString(R.string.game_details_fragment_tap_player_details);
                toastYOffset = 340;
            }

            this.detailsToast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
            this.detailsToast.setGravity(Gravity.TOP, 0, (int) (toastYOffset * displayMetrics.density));
            this.detailsToast.show();
            localStorage.setTeamDetailsMessageShown();
        }
    }

    /**
     * Fetches the player only to check that it has a team. The dialog is then opened with the id
     * from the reply and the game's league, on the child fragment manager, so it belongs to this
     * fragment. Any earlier player request is cancelled first.
     */
    private void getPlayerData(int playerID)
    {
        if (playersService == null) {
            playersService = RestClient.getRetrofit(SportsApplication.getContext()).create(PlayersService.class);
        } else if (playerRequest != null) {
            playerRequest.cancel();
        }

        playerRequest = playersService.getPlayer(playerID, null);
        playerRequest.enqueue(new Callback<Player>() {
            @Override
            public void onResponse(Call<Player> call, Response<Player> response) {
                if (response.isSuccessful()) {
                    Player player = response.body();

                    if (player != null && player.getTeam() != null) {
                        PlayerDetailsDialog.show(getChildFragmentManager(), player.getPlayerId(), game.League_2);
                    }
                }
            }

            @Override
            public void onFailure(Call<Player> call, Throwable t) {
            }
        });
    }

    /**
     * Fills the soccer odds block. The club logos load at once, while the three prices come from
     * an odds request keyed by gameID and league. A failed or empty reply hides the block.
     */
    private void setupSoccerMatchOddsLayout()
    {
        final View layoutMatchOdds = this.fragmentView.findViewById(R.id.layoutMatchOdds);
        final TextView tvAwayTeamOdd = this.fragmentView.findViewById(R.id.tv_away_club_odd);
        final TextView tvHomeTeamOdd = this.fragmentView.findViewById(R.id.tv_home_club_odd);
        final ImageView awayClubImageView = this.fragmentView.findViewById(R.id.iv_away_club);
        final ImageView homeClubImageView = this.fragmentView.findViewById(R.id.iv_home_club);
        final TextView tvDrawOdd = this.fragmentView.findViewById(R.id.tv_draw_odd);

        SportsUIUtils.displayImage(awayClubImageView, Functions.getTeamLogoFullUrl(requireActivity(), this.game.AwayTeamID));
        SportsUIUtils.displayImage(homeClubImageView, Functions.getTeamLogoFullUrl(requireActivity(), this.game.HomeTeamID));

        if (this.gamesService == null) {
            this.gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else if (this.requestOdds != null) {
            this.requestOdds.cancel();
        }

        this.requestOdds = this.gamesService.getGameOdds(this.gameID, this.game.League_2);
        this.requestOdds.enqueue(new Callback<GameOdds>() {
            @Override
            public void onResponse(@NonNull Call<GameOdds> call, @NonNull Response<GameOdds> response) {
                GameOdds gameOdds = response.body();

                if (response.isSuccessful() && gameOdds != null) {
                    layoutMatchOdds.setVisibility(View.VISIBLE);
                    tvAwayTeamOdd.setText(SportsApplicationUtils.formatOdds(getContext(), gameOdds.AwayLine));
                    tvHomeTeamOdd.setText(SportsApplicationUtils.formatOdds(getContext(), gameOdds.HomeLine));
                    tvDrawOdd.setText(SportsApplicationUtils.formatOdds(getContext(), gameOdds.DrawLine));
                } else {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GameOdds> call, @NonNull Throwable t) {
                // A cancelled call also arrives in onFailure; skipping it leaves the block to
                // whichever request replaced it.
                if (!call.isCanceled()) {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads season stats for both teams and shows them in the stats list. Every earlier stats call
     * is cancelled and cleared first, whatever its sport. Then one request is made for the sport
     * of the game's league. A league that maps to none of the four sports makes no request.
     */
    private void getSeasonTeamStats()
    {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            if (requestStatsFootball != null) {
                requestStatsFootball.cancel();
                requestStatsFootball = null;
            }
            if (requestStatsBaseball != null) {
                requestStatsBaseball.cancel();
                requestStatsBaseball = null;
            }
            if (requestStatsBasketball != null) {
                requestStatsBasketball.cancel();
                requestStatsBasketball = null;
            }
            if (requestStatsHockey != null) {
                requestStatsHockey.cancel();
                requestStatsHockey = null;
            }
        }

        if (League.sportIDFromID(game.League_2) == League.SPORT_FOOTBALL) {
            // Both teams go in one request as "awayId,homeId", for example "12,34".
            requestStatsFootball = gamesService.getFootballSeasonTeamStats(this.game.AwayTeamID + "," + this.game.HomeTeamID, this.game.League_2);
            requestStatsFootball.enqueue(new Callback<List<FootballSeasonTeamStats>>() {
                @Override
                public void onResponse(@NonNull Call<List<FootballSeasonTeamStats>> call, @NonNull Response<List<FootballSeasonTeamStats>> response) {
                    if (response.isSuccessful()) {
                        List<FootballSeasonTeamStats> stats = response.body();

                        int totalTeams = 0;
                        // The Total-Teams header gives the number of teams that the ranks are
                        // counted out of. "32" gives 32, while a missing or non-numeric header
                        // leaves 0, which keeps the list hidden.
                        String totalTeamsStr = response.headers().get("Total-Teams");
                        if (totalTeamsStr != null) {
                            try {
                                totalTeams = Integer.parseInt(totalTeamsStr);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // The adapter needs two entries; it is given the first two in the order
                        // the server returned them.
                        if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                            rvTeamStats.setVisibility(View.VISIBLE);
                            rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<FootballSeasonTeamStats>> call, @NonNull Throwable t) {

                }
            });
        } else if (League.sportIDFromID(game.League_2) == League.SPORT_BASEBALL) {
            // Same flow as the football branch, using baseball stats.
            requestStatsBaseball = gamesService.getBaseballSeasonTeamStats(this.game.AwayTeamID + "," + this.game.HomeTeamID, this.game.League_2);
            requestStatsBaseball.enqueue(new Callback<List<BaseballSeasonTeamStats>>() {
                @Override
                public void onResponse(@NonNull Call<List<BaseballSeasonTeamStats>> call, @NonNull Response<List<BaseballSeasonTeamStats>> response) {
                    if (response.isSuccessful()) {
                        List<BaseballSeasonTeamStats> stats = response.body();

                        int totalTeams = 0;
                        String totalTeamsStr = response.headers().get("Total-Teams");
                        if (totalTeamsStr != null) {
                            try {
                                totalTeams = Integer.parseInt(totalTeamsStr);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                            rvTeamStats.setVisibility(View.VISIBLE);
                            rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<BaseballSeasonTeamStats>> call, @NonNull Throwable t) {

                }
            });
        } else if (League.sportIDFromID(game.League_2) == League.SPORT_BASKETBALL) {
            // Same flow as the football branch, using basketball stats.
            requestStatsBasketball = gamesService.getBasketballSeasonTeamStats(this.game.AwayTeamID + "," + this.game.HomeTeamID, this.game.League_2);
            requestStatsBasketball.enqueue(new Callback<List<BasketballSeasonTeamStats>>() {
                @Override
                public void onResponse(@NonNull Call<List<BasketballSeasonTeamStats>> call, @NonNull Response<List<BasketballSeasonTeamStats>> response) {
                    if (response.isSuccessful()) {
                        List<BasketballSeasonTeamStats> stats = response.body();

                        int totalTeams = 0;
                        String totalTeamsStr = response.headers().get("Total-Teams");
                        if (totalTeamsStr != null) {
                            try {
                                totalTeams = Integer.parseInt(totalTeamsStr);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                            rvTeamStats.setVisibility(View.VISIBLE);
                            rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<BasketballSeasonTeamStats>> call, @NonNull Throwable t) {

                }
            });
        } else if (League.sportIDFromID(game.League_2) == League.SPORT_HOCKEY) {
            // Same flow, using hockey stats.
            requestStatsHockey = gamesService.getHockeySeasonTeamStats(this.game.AwayTeamID + "," + this.game.HomeTeamID, this.game.League_2);
            requestStatsHockey.enqueue(new Callback<List<HockeySeasonTeamStats>>() {
                @Override
                public void onResponse(@NonNull Call<List<HockeySeasonTeamStats>> call, @NonNull Response<List<HockeySeasonTeamStats>> response) {
                    List<HockeySeasonTeamStats> stats = response.body();

                    int totalTeams = 0;
                    String totalTeamsStr = response.headers().get("Total-Teams");
                    if (totalTeamsStr != null) {
                        try {
                            totalTeams = Integer.parseInt(totalTeamsStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }


                    if (stats != null && stats.size() >= 2 && totalTeams > 0) {
                        rvTeamStats.setVisibility(View.VISIBLE);
                        rvTeamStats.setAdapter(new PreGameTeamStatsAdapter<>(game, stats.get(0), stats.get(1), totalTeams));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<HockeySeasonTeamStats>> call, @NonNull Throwable t) {

                }
            });
        }
    }

    /**
     * Passes the team name as both the name extra and the nickname extra.
     */
    private void loadTeamActivity(int teamId, String teamName)
    {
        Intent intent = new Intent(getActivity(), TeamActivity.class);
        intent.putExtra("leagueID", this.game.League_2);
        intent.putExtra("teamID", teamId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("teamNickname", teamName);
        startActivity(intent);
    }

    /**
     * Shows a plain dialog with no buttons, naming the team in the not-available message.
     */
    private void showNoTeamMessage(String teamName)
    {
        String message = String.format(getString(R.string.game_details_fragment_data_not_available), teamName);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setMessage(message);
        builder.show();
    }

    // region Google Native Ad
    private void displayGoogleNativeAd(UnifiedNativeAd nativeAd)
    {
        // Returns early when the fragment is not attached, so no ad view is built for a fragment
        // that has left its activity.
        if (!isAdded()) {
            return;
        }

        // Inflated against the container for its layout params, then attached by hand after
        // removeAllViews, so a new ad replaces any earlier one.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.include_google_unified_native_ad, layoutAdContainer, false);
        layoutAdContainer.removeAllViews();
        layoutAdContainer.addView(unifiedNativeAdView);

        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.adMediaView);
        TextView headlineView = unifiedNativeAdView.findViewById(R.id.tvAdHeadline);
        TextView bodyView = unifiedNativeAdView.findViewById(R.id.tvAdBody);
        TextView advertiserView = unifiedNativeAdView.findViewById(R.id.tvAdvertiser);
        TextView priceView = unifiedNativeAdView.findViewById(R.id.tvAdPrice);
        TextView callToActionButtonView = unifiedNativeAdView.findViewById(R.id.btnCallToAction);

        // Registering the media view, the ad and each asset view with the ad view lets the ads
        // library attribute clicks and impressions to them.
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setNativeAd(nativeAd);

        headlineView.setText(nativeAd.getHeadline());
        unifiedNativeAdView.setHeadlineView(headlineView);
        bodyView.setText(nativeAd.getBody());
        unifiedNativeAdView.setBodyView(bodyView);
        advertiserView.setText(nativeAd.getAdvertiser());
        unifiedNativeAdView.setAdvertiserView(advertiserView);
        priceView.setText(nativeAd.getPrice());
        unifiedNativeAdView.setPriceView(priceView);
        callToActionButtonView.setText(nativeAd.getCallToAction());
        unifiedNativeAdView.setCallToActionView(callToActionButtonView);

        SportsUIUtils.expand(layoutAdContainer);
    }
    // endregion
    // region Flurry Native Ad
    private void displayFlurryAdNative(FlurryAdNative flurryAdNative)
    {
        // Adds the inflated layout to the container. Each named asset present in the ad is loaded
        // into its view, and a missing asset leaves its view as inflated.
        final RelativeLayout adLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.include_flurry_native_ad, layoutAdContainer, false);
        adLayout.setVisibility(View.VISIBLE);
        layoutAdContainer.addView(adLayout);

        final ImageView adIcon = adLayout.findViewById(R.id.nativeAdIcon);
        final TextView adTitle = adLayout.findViewById(R.id.nativeAdTitle);
        final TextView adDescription = adLayout.findViewById(R.id.nativeAdBody);
        final ImageView adSponsorIcon = adLayout.findViewById(R.id.nativeAdSponsorIcon);
        final TextView adSponsorName = adLayout.findViewById(R.id.nativeAdSource);

        // Detaches tracking from any earlier view before attaching it to this layout, so the ad
        // reports on the view now on screen.
        flurryAdNative.removeTrackingView();
        flurryAdNative.setTrackingView(adLayout);

        if (flurryAdNative.getAsset("secImage") != null) {
            flurryAdNative.getAsset("secImage").loadAssetIntoView(adIcon);
        }

        if (flurryAdNative.getAsset("headline") != null) {
            flurryAdNative.getAsset("headline").loadAssetIntoView(adTitle);
        }

        if (flurryAdNative.getAsset("summary") != null) {
            flurryAdNative.getAsset("summary").loadAssetIntoView(adDescription);
        }

        if (flurryAdNative.getAsset("source") != null) {
            flurryAdNative.getAsset("source").loadAssetIntoView(adSponsorName);
        }

        if (flurryAdNative.getAsset("secHqBrandingLogo") != null) {
            flurryAdNative.getAsset("secHqBrandingLogo").loadAssetIntoView(adSponsorIcon);
        }

        SportsUIUtils.expand(layoutAdContainer);
    }
    // endregion
    // region Fan IQ
    private void getFWTeams()
    {
        // One FanWars service is shared by the rank, pick and save requests. The team ids are sent
        // as "away,home" formatted with Locale.US, so the digits stay ASCII in any locale.
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestFWTeams != null) {
            requestFWTeams.cancel();
        }

        requestFWTeams = fanWarsService.getTeamsSeasonTotals(game.League_2, String.format(Locale.US, "%d,%d", game.AwayTeamID, game.HomeTeamID));
        requestFWTeams.enqueue(new Callback<List<FWTeam>>() {
            @Override
            public void onResponse(@NonNull Call<List<FWTeam>> call, @NonNull Response<List<FWTeam>> response) {
                List<FWTeam> teams = response.body();

                // At least two teams are needed, because displayFWTeamInfo reads the first as away
                // and the second as home.
                if (!response.isSuccessful() || teams == null || teams.size() <= 1) {
                    return;
                }

                displayFWTeamInfo(teams);
            }

            @Override
            public void onFailure(@NonNull Call<List<FWTeam>> call, @NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void displayFWTeamInfo(List<FWTeam> teams)
    {
        FWTeam awayTeam = teams.get(0);
        FWTeam homeTeam = teams.get(1);

        layoutFanWarsTeams.setVisibility(View.VISIBLE);
        // Tapping the Fan IQ block opens the same dashboard that signed-out pick taps open.
        layoutFanIQView.setOnClickListener(v -> {
            // open the fanwars app
            displayFWDashboard();
        });

        // A tied rank gets a "t" suffix, so tied rank 5 shows "5t".
        if (awayTeam.getSeasonRankTied()) {
            tvAwayTeamRank.setText(String.format(Locale.getDefault(), "%dt", awayTeam.getSeasonRank()));
        } else {
            tvAwayTeamRank.setText(String.valueOf(awayTeam.getSeasonRank()));
        }

        if (homeTeam.getSeasonRankTied()) {
            tvHomeTeamRank.setText(String.format(Locale.getDefault(), "%dt", homeTeam.getSeasonRank()));
        } else {
            tvHomeTeamRank.setText(String.valueOf(homeTeam.getSeasonRank()));
        }

        // Each bar's weight falls as its rank grows and reaches 0 at rank 32, using the formula at
        // kTotalTeams.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) progressAwayTeamRank.getLayoutParams();
        lp.weight = (int) (((float) (kTotalTeams - awayTeam.getSeasonRank()) / (float) kTotalTeams) * 100);
        progressAwayTeamRank.setLayoutParams(lp);
        // Subtracting 0x01000000 lowers the colour's alpha byte by one, so 0xFF336699 becomes
        // 0xFE336699.
        progressAwayTeamRank.setBackgroundColor(awayTeam.getPrimaryColor() - 0x01000000);

        lp = (LinearLayout.LayoutParams) progressHomeTeamRank.getLayoutParams();
        lp.weight = (int) (((float) (kTotalTeams - homeTeam.getSeasonRank()) / (float) kTotalTeams) * 100);
        progressHomeTeamRank.setLayoutParams(lp);
        progressHomeTeamRank.setBackgroundColor(homeTeam.getPrimaryColor() - 0x01000000);

        SportsUIUtils.expand(layoutFanIQView);
    }

    /**
     * Marks the side the signed-in user already picked. A failure or an empty reply leaves both
     * sides unmarked.
     */
    private void getFWGamePick()
    {
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestGamePick != null) {
            requestGamePick.cancel();
        }

        requestGamePick = fanWarsService.getFWUserGamePick(localStorage.getAuthUserId(), game.GameID);
        requestGamePick.enqueue(new Callback<FWGamePick>() {
            @Override
            public void onResponse(@NonNull Call<FWGamePick> call, @NonNull Response<FWGamePick> response) {
                if (response.isSuccessful() && response.body() != null) {
                    FWGamePick gamePick = response.body();
                    activatePicksButtons(gamePick.PickTeamID);
                }
            }

            @Override
            public void onFailure(@NonNull Call<FWGamePick> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Saves the pick as a JSON object that maps the game id to the team id, so game 1234 and team
     * 7 give {"1234":7}. The buttons stay disabled while the call runs and are re-enabled when it
     * ends. Only a successful reply marks the chosen side.
     */
    private void saveFWGamePick(int teamId)
    {
        Map<String, Integer> params = new HashMap<>();
        params.put(String.valueOf(gameID), teamId);

        JSONObject jsonParams = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), jsonParams.toString().getBytes());

        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestSaveGamePick != null) {
            requestSaveGamePick.cancel();
        }

        // Disabled before the call is queued, so a second tap cannot send another save while this
        // one runs.
        enablePickButtons(false);

        requestSaveGamePick = fanWarsService.saveUserGamePicks(localStorage.getAuthUserId(), game.League_2, localStorage.getAuthToken(), body);
        requestSaveGamePick.enqueue(new Callback<List<Integer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Integer>> call, @NonNull Response<List<Integer>> response) {
                enablePickButtons(true);

                if (response.isSuccessful()) {
                    activatePicksButtons(teamId);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Integer>> call, @NonNull Throwable t) {
                // A cancelled save is skipped here because onStop re-enables the buttons itself
                // when it cancels.
                if (!call.isCanceled()) {
                    enablePickButtons(true);
                }
            }
        });
    }

    private void displayFWDashboard()
    {
        startActivity(new Intent(getActivity(), FWMainActivity.class));
    }

    /**
     * Dims both sides to half opacity while they are disabled, and restores full opacity when they
     * are enabled again.
     */
    private void enablePickButtons(boolean enabled)
    {
        if (enabled) {
            layoutUserPickAwayTeam.setAlpha(1f);
            layoutUserPickHomeTeam.setAlpha(1f);
        } else {
            layoutUserPickAwayTeam.setAlpha(0.5f);
            layoutUserPickHomeTeam.setAlpha(0.5f);
        }

        layoutUserPickAwayTeam.setEnabled(enabled);
        layoutUserPickHomeTeam.setEnabled(enabled);
    }

    /**
     * Clears both sides and then marks the one whose id matches. An id that matches neither team
     * leaves both cleared; the signed-out handlers pass -1 for this.
     */
    private void activatePicksButtons(int pickTeamId)
    {
        layoutUserPickAwayTeam.setActivated(false);
        ivUserPickAwayTeamCheck.setVisibility(View.GONE);
        tvUserPickAwayTeamName.setActivated(false);
        layoutUserPickHomeTeam.setActivated(false);
        ivUserPickHomeTeamCheck.setVisibility(View.GONE);
        tvUserPickHomeTeamName.setActivated(false);

        if (pickTeamId == game.AwayTeamID) {
            layoutUserPickAwayTeam.setActivated(true);
            ivUserPickAwayTeamCheck.setVisibility(View.VISIBLE);
            tvUserPickAwayTeamName.setActivated(true);
        } else if (pickTeamId == game.HomeTeamID) {
            layoutUserPickHomeTeam.setActivated(true);
            ivUserPickHomeTeamCheck.setVisibility(View.VISIBLE);
            tvUserPickHomeTeamName.setActivated(true);
        }
    }
    // endregion
    // region Game Reasons
    private void getInsideEdgeReasonsCounts()
    {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getActivity()).create(GamesService.class);
        } else if (requestReasonsCounts != null) {
            requestReasonsCounts.cancel();
        }

        requestReasonsCounts = gamesService.getInsideEdgeReasonsCounts(gameID);
        requestReasonsCounts.enqueue(new Callback<List<Parameter>>() {
            @Override
            public void onResponse(@NonNull Call<List<Parameter>> call, @NonNull Response<List<Parameter>> response) {
                // Needs exactly two entries, one per team. Any other count, or a failed reply,
                // leaves the reasons block hidden.
                if (!response.isSuccessful() || response.body() == null || response.body().size() != 2) {
                    return;
                }

                List<Parameter> reasons = response.body();
                displayInsideEdgeReasonsCounts(reasons);
            }

            @Override
            public void onFailure(@NonNull Call<List<Parameter>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Each entry holds a team id in Key and a count in Value, both parsed as integers. Key "12"
     * and Value "5" with away team 12 put the away name and 5 in the first column. An entry for
     * neither team is skipped.
     */
    private void displayInsideEdgeReasonsCounts(List<Parameter> reasons)
    {
        for (Parameter p : reasons) {
            int teamID = Integer.parseInt(p.Key);
            int count = Integer.parseInt(p.Value);

            if (teamID == game.AwayTeamID) {
                tvInsideEdgeReasonsTeam1Name.setText(game.AwayTeamName);
                tvInsideEdgeReasonsTeam1Count.setText(String.valueOf(count));
            } else if (teamID == game.HomeTeamID) {
                tvInsideEdgeReasonsTeam2Name.setText(game.HomeTeamName);
                tvInsideEdgeReasonsTeam2Count.setText(String.valueOf(count));
            }
        }

        // Expands the block only after both columns are written.
        UIUtils.expand(layoutInsideEdgeReasonsTeams);
    }
    // endregion
    // region Weather
    private void displayWeatherDetails(WeatherDetails weather)
    {
        // Shows the weather block when weather exists and hides it otherwise. Four condition
        // strings pick an icon, and any other leaves the icon as laid out. With a temperature the
        // text reads "forecast 72℉", plus a second line such as "wind: 10 mph NW" when both speed
        // and direction are set. Without a temperature only the forecast shows.
        if (weather != null) {
            if (weather.getCondition() != null) {
                switch (weather.getCondition()) {
                    case "cloudy":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud);
                        break;
                    case "rain":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud_rain);
                        break;
                    case "sunny":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_sun);
                        break;
                    case "windy":
                        ivWeatherDetails.setImageResource(R.drawable.ic_weather_wind);
                        break;
                }
            }

            if (weather.getTemperature() != null) {
                String details = String.format(Locale.getDefault(), "%s %d℉", weather.getForecast(), weather.getTemperature());
                if (weather.getWindSpeed() != null && weather.getWindDirection() != null) {
                    details += String.format(Locale.getDefault(), "\nwind: %d mph %s", weather.getWindSpeed(), weather.getWindDirection());
                }
                tvWeatherDetails.setText(details);
            } else {
                tvWeatherDetails.setText(weather.getForecast());
            }

            SportsUIUtils.expand(layoutWeatherDetails);
        } else {
            layoutWeatherDetails.setVisibility(View.GONE);
        }
    }
    // endregion
}
