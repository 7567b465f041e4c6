/*
 * Shows one player's profile, season stats and news in a full-screen dialog, with a star for
 * adding the player to the user's favorites. `show` creates the dialog with the player and league
 * IDs as arguments. `onViewCreated` binds the views, and `onActivityCreated` starts the player
 * request and loads the two web pages. The player response fills the text fields. For leagues that
 * support tracking, it also checks the favorite list to set the star. Adding or removing a
 * favorite updates the star at once and reverts it if the request fails. Every pending request is
 * cancelled in `onStop`. The star's state lives in the button's tag, which the click handler reads
 * back.
 */
package dalvilin.sports.views.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.PlayerStatsScheduleActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PlayerDetailsDialog extends DialogFragment {

    /**
     * Values stored as the favorite button's tag. The click handler treats anything other than the
     * selected value as not selected.
     */
    private static final int kTagFavoriteSelected = 1;
    private static final int kTagFavoriteNotSelected = 0;

    private TextView tvPlayerName;
    private ImageView ivPlayerImage;
    private TextView tvTeamName;
    private TextView tvJerseyNumber;
    private TextView tvPlayerPosition;
    private TextView tvHeightWeight;
    private LinearLayout layoutBaseballInfo;
    private TextView tvPlayerBats;
    private TextView tvPlayerThrows;
    private WebView webViewStats;
    private WebView webViewNews;
    private LinearLayout layoutBottomBar;
    private Button btnGameStats;
    private ImageView btnFavorite;

    /**
     * Read from the arguments and used by every request and every league-specific branch below.
     */
    private int leagueId;
    /**
     * The user's saved favorite team for this league. A `TeamID` of 0 means no server-side team
     * exists yet; `addTeamAndPlayer` fills in the ID once one is created.
     */
    private Team favoriteTeam;

    private LocalStorage localStorage;

    /**
     * Each pending call is kept in a field so `onStop` can cancel it.
     */
    private Call<Player> requestPlayer;
    private Call<List<Integer>> requestFavoriteIDs;
    private Call<Void> requestDeleteFavorite;
    private Call<Integer> requestAddCustomTeam;
    private Call<Void> requestAddFavorite;

    /**
     * Created lazily by `getPlayerDetails`. The favorite requests rely on it existing, which holds
     * because they start only after a player response.
     */
    private PlayersService playersService;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_player_details, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removing the title must be requested before content is set, so it is done while the
        // dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvPlayerName = view.findViewById(R.id.tvPlayerName);
        ivPlayerImage = view.findViewById(R.id.ivPlayerImage);

        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvJerseyNumber = view.findViewById(R.id.tvJerseyNumber);
        tvPlayerPosition = view.findViewById(R.id.tvPlayerPosition);
        tvHeightWeight = view.findViewById(R.id.tvHeightWeight);
        layoutBaseballInfo = view.findViewById(R.id.layoutBaseballInfo);
        tvPlayerBats = view.findViewById(R.id.tvPlayerBats);
        tvPlayerThrows = view.findViewById(R.id.tvPlayerThrows);

        webViewStats = view.findViewById(R.id.webViewStats);
        webViewNews = view.findViewById(R.id.webViewNews);

        layoutBottomBar = view.findViewById(R.id.layoutBottomBar);
        btnGameStats = view.findViewById(R.id.btnGameStats);
        btnFavorite = view.findViewById(R.id.btnFavorite);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        localStorage = LocalStorage.from(getContext());

        // Without arguments nothing is requested or loaded and the views stay empty. `show` is the
        // path that sets them.
        if (getArguments() != null) {
            // A missing key reads as 0.
            int playerID = getArguments().getInt("playerID");
            leagueId = getArguments().getInt("leagueID");

            getPlayerDetails(playerID);

            loadWebView(playerID);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Match-parent sizing makes the dialog fill the screen. The null background drops the
            // default dialog frame so only the layout shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling stops callbacks from touching views after the dialog stops. The favorite
        // failure callbacks check `isCanceled`, so these cancellations show no error.
        if (requestPlayer != null) {
            requestPlayer.cancel();
            requestPlayer = null;
        }

        if (requestFavoriteIDs != null) {
            requestFavoriteIDs.cancel();
            requestFavoriteIDs = null;
        }

        if (requestDeleteFavorite != null) {
            requestDeleteFavorite.cancel();
            requestDeleteFavorite = null;
        }

        if (requestAddCustomTeam != null) {
            requestAddCustomTeam.cancel();
            requestAddCustomTeam = null;
        }

        if (requestAddFavorite != null) {
            requestAddFavorite.cancel();
            requestAddFavorite = null;
        }
    }

    /**
     * Creates the dialog tagged with the class's canonical name. Committing with state loss lets
     * it be called even after the host saved its state.
     */
    public static void show(FragmentManager fragmentManager, int playerID, int leagueID) {

        PlayerDetailsDialog dialogFragment = new PlayerDetailsDialog();

        String TAG = dialogFragment.getClass().getCanonicalName();

        Bundle args = new Bundle();
        args.putInt("playerID", playerID);
        args.putInt("leagueID", leagueID);
        dialogFragment.setArguments(args);

        fragmentManager.beginTransaction()
                .add(dialogFragment, TAG)
                .commitAllowingStateLoss();
    }

    private void getPlayerDetails(int playerID) {

        // The first call builds the service. A later call cancels the in-flight player request so
        // only the newest response is applied.
        if (playersService == null) {
            Retrofit retrofitWebService = RestClient.getRetrofit(getActivity());
            playersService = retrofitWebService.create(PlayersService.class);
        } else {
            if (requestPlayer != null) {
                requestPlayer.cancel();
                requestPlayer = null;
            }
        }

        // Soccer leagues use a separate player endpoint with the same parameters.
        if (League.isSoccerLeague(leagueId)) {
            requestPlayer = playersService.getSoccerPlayer(playerID, leagueId);
        } else {
            requestPlayer = playersService.getPlayer(playerID, leagueId);
        }

        requestPlayer.enqueue(new Callback<Player>() {
            @Override
            public void onResponse(@NonNull Call<Player> call, @NonNull Response<Player> response) {

                Player player = response.body();

                // The team is required because its name heads the details. A failed or empty
                // response leaves every field blank with no message.
                if (response.isSuccessful() && player != null && player.getTeam() != null) {
                    showPlayerDetails(
                            player.getTeam().TeamName,
                            player);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Player> call, @NonNull Throwable t) {
            }
        });
    }

    private void loadWebView(int playerID) {

        // If the league is not among the stored leagues, the season is empty and the URL carries
        // `season=` with no value.
        League league = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId);

        String season = league != null ? league.StatsSeason : "";

        webViewStats.getSettings().setJavaScriptEnabled(true);
        // `Locale.US` keeps the `%d` IDs in ASCII digits whatever the device language is.
        String statsUrl = String.format(
                Locale.US,
                "%s/PlayerSeasonStats.aspx?leagueID=%d&playerID=%d&platform=Android&season=%s&extendedStats=1",
                getString(R.string.webBaseURL),
                leagueId,
                playerID,
                season);

        statsUrl += SportsUIUtils.buildStringForTheme(getActivity());

        // `%23` is the URL encoding of `#`, so this parameter passes a hex colour to the page.
        if (Functions.isAmazonDevice()) {
            statsUrl += "&bgColor=%23303030";
        }

        webViewStats.loadUrl(statsUrl);

        webViewStats.setBackgroundColor(ContextCompat.getColor(getActivity(), SportsUIUtils.getResourceByAttribute(getActivity(), R.attr.backgroundCardColor)));

        // Leagues 1, 2, 4 and 6 get a remote photo and the news page. League 9 gets a fixed
        // placeholder image. Any other league gets neither, and the news view is never loaded.
        switch (leagueId) {
            case 1:
            case 2:
            case 4:
            case 6:
                SportsUIUtils.displayImage(
                        ivPlayerImage,
                        Functions.getPlayerURL(getActivity(), playerID, false),
                        R.drawable.img_player_stub);

                webViewNews.getSettings().setJavaScriptEnabled(true);

                // The news page takes a dark or light theme word, unlike the stats page, which
                // takes the suffix built by `buildStringForTheme`.
                String newsUrl = String.format(
                        Locale.US,
                        "%s/PlayerNews.aspx?leagueID=%d&playerID=%d&theme=%s",
                        getString(R.string.webBaseURL),
                        leagueId,
                        playerID,
                        SportsUIUtils.isMaterialDarkTheme(requireActivity()) ? "dark" : "light");

                webViewNews.loadUrl(newsUrl);
                webViewNews.setBackgroundColor(ContextCompat.getColor(getActivity(), SportsUIUtils.getResourceByAttribute(getActivity(), R.attr.backgroundCardColor)));
                break;
            case 9:
                ivPlayerImage.setImageResource(R.drawable.ic_empty_player_female);
                break;
        }
    }

    private void showPlayerDetails(String teamName, final Player player) {

        tvTeamName.setText(teamName);

        // Soccer shows the single player name. Other sports join first and last names, e.g. "Ann"
        // and "Lee" give "Ann Lee", or use only the last name when the first is null.
        if (League.sportIDFromID(leagueId) == League.SPORT_SOCCER) {
            tvPlayerName.setText(player.getPlayerName());
        } else {
            if (player.getFirstName() != null) {
                tvPlayerName.setText(String.format(
                        "%s %s",
                        player.getFirstName(),
                        player.getLastName()));
            } else {
                tvPlayerName.setText(player.getLastName());
            }
        }

        // A jersey number of 23 becomes "# 23".
        tvJerseyNumber.setText(String.format(
                Locale.getDefault(),
                "# %d",
                player.getJerseyNumber()));

        tvPlayerPosition.setText(player.getPosition());

        StringBuilder heightWeight = new StringBuilder();

        // Weight is shown only together with height: height "6-2" and weight 210 give "6-2   210
        // lbs". A null height leaves the text untouched even when weight is present.
        if (player.Height != null) {
            heightWeight.append(player.Height);

            if (player.Weight != null) {
                heightWeight
                        .append("   ")
                        .append(player.Weight)
                        .append(" lbs");
            }

            tvHeightWeight.setText(heightWeight.toString());
        }


        // Only league 1 shows the bats and throws row, with "-" for a missing value. Other leagues
        // use `INVISIBLE`, which hides the row but keeps its space.
        if (leagueId == 1) {
            layoutBaseballInfo.setVisibility(View.VISIBLE);

            if (player.BatsHand != null) {
                tvPlayerBats.setText(player.BatsHand);
            } else {
                tvPlayerBats.setText("-");
            }

            if (player.ThrowsHand != null) {
                tvPlayerThrows.setText(player.ThrowsHand);
            } else {
                tvPlayerThrows.setText("-");
            }
        } else {
            layoutBaseballInfo.setVisibility(View.INVISIBLE);
        }


        // The game-stats bar is shown unless the position group is 7 or the league is soccer. This
        // method never hides it, so otherwise it keeps its layout default.
        if ((player.PositionGroup != 7) && !League.isSoccerLeague(leagueId)) {
            layoutBottomBar.setVisibility(View.VISIBLE);
            btnGameStats.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), PlayerStatsScheduleActivity.class);
                // The extra named "playerID" carries the whole `Player` object, not an ID.
                intent.putExtra("playerID", player);
                intent.putExtra("leagueID", leagueId);
                startActivity(intent);
            });
        }

        if (League.supportsPlayerTracking(leagueId)) {
            favoriteTeam = localStorage.getFavoriteTeamsMap().get(leagueId);

            // With a saved team the star stays as laid out until the server's favorite list
            // arrives. Without one it is shown unselected at once.
            if (favoriteTeam.TeamID != 0) {
                getFavoritePlayersIDs(favoriteTeam.TeamID, player.getPlayerId());
            } else {
                btnFavorite.setVisibility(View.VISIBLE);
                updateFavoriteButton(false);
            }

            btnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected with a team ID removes the player. Selected without one does
                    // nothing. Unselected adds the player, first creating the team when the ID is
                    // 0.
                    if ((int) btnFavorite.getTag() == kTagFavoriteSelected) {
                        if (favoriteTeam.TeamID != 0) {
                            deleteFavoritePlayer(favoriteTeam.TeamID, player.getPlayerId());
                        }
                    } else {
                        if (favoriteTeam.TeamID != 0) {
                            addFavoritePlayer(favoriteTeam.TeamID, player.getPlayerId());
                        } else {
                            addTeamAndPlayer(player.getPlayerId());
                        }
                    }
                }
            });
        } else {
            btnFavorite.setVisibility(View.GONE);
        }
    }

    private void getFavoritePlayersIDs(int teamID, final int playerID) {
        requestFavoriteIDs = playersService.getCustomTeamPlayerIDList(teamID);
        requestFavoriteIDs.enqueue(new Callback<List<Integer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Integer>> call, @NonNull Response<List<Integer>> response) {

                List<Integer> favoritePlayers = response.body();

                // The star is made visible only on a successful response, so a failed lookup
                // leaves it as laid out.
                if (response.isSuccessful() && favoritePlayers != null) {

                    btnFavorite.setVisibility(View.VISIBLE);

                    // `contains` boxes the int ID, and `Integer.equals` compares values, so the
                    // check works for IDs of any size.
                    if (favoritePlayers.contains(playerID)) {
                        updateFavoriteButton(true);
                    } else {
                        updateFavoriteButton(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Integer>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Creates a server-side team named after the saved favorite team, then stores the returned ID
     * in `favoriteTeam` so later clicks add or remove directly. The star turns gold only when
     * `addFavoritePlayer` starts.
     */
    private void addTeamAndPlayer(final int playerID) {

        requestAddCustomTeam = playersService.addCustomTeam(
                localStorage.getUserUID(),
                leagueId,
                favoriteTeam.TeamName,
                true);

        requestAddCustomTeam.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(@NonNull Call<Integer> call, @NonNull Response<Integer> response) {

                Integer teamID = response.body();

                if (response.isSuccessful() && teamID != null) {
                    favoriteTeam.TeamID = teamID;
                    addFavoritePlayer(teamID, playerID);
                } else {
                    updateFavoriteButton(false);
                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Integer> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    updateFavoriteButton(false);
                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");
                }
            }
        });
    }

    /**
     * The star is set before the request so the tap shows at once. It reverts on a non-success
     * response or on a failure that was not a cancellation.
     */
    private void addFavoritePlayer(int teamID, int playerID) {
        updateFavoriteButton(true);

        requestAddFavorite = playersService.addCustomTeamPlayer(
                localStorage.getUserUID(),
                teamID,
                playerID);

        requestAddFavorite.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (!response.isSuccessful()) {
                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");
                    updateFavoriteButton(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    SportsUIUtils.showMessage(getActivity(), "error adding favorite player");
                    updateFavoriteButton(false);
                }
            }
        });
    }

    /**
     * This mirrors `addFavoritePlayer`: the star clears first and is restored if removal fails.
     * The player ID is sent as a string.
     */
    private void deleteFavoritePlayer(int teamID, int playerID) {
        updateFavoriteButton(false);
        requestDeleteFavorite = playersService.deleteCustomTeamPlayers(localStorage.getUserUID(), teamID, String.valueOf(playerID));
        requestDeleteFavorite.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {

                if (!response.isSuccessful()) {
                    SportsUIUtils.showMessage(getActivity(), "error removing favorite player");
                    updateFavoriteButton(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    SportsUIUtils.showMessage(getActivity(), "error removing favorite player");
                    updateFavoriteButton(true);
                }
            }
        });
    }

    /**
     * The tag records the state for the click handler. The gold tint is applied only while a
     * context is available, so a star set after detaching shows untinted. Clearing removes any
     * earlier tint.
     */
    private void  updateFavoriteButton(boolean selected) {
        if (selected) {
            btnFavorite.setTag(kTagFavoriteSelected);
            btnFavorite.setImageResource(R.drawable.ic_star_white_36dp);
            if (getContext() != null) {
                btnFavorite.setColorFilter(ContextCompat.getColor(getContext(), R.color.gold_star));
            }
        } else {
            btnFavorite.setTag(kTagFavoriteNotSelected);
            btnFavorite.setImageResource(R.drawable.ic_star_border_white_36dp);
            btnFavorite.clearColorFilter();
        }
    }

}
