/*
 * Gives each sport page one lifecycle. onCreate parses the game from its arguments and sets the
 * base class's gameID; onViewCreated runs the subclass's updateWith on that game, then calls
 * getVideoItems and requestGoogleNativeAd; onStop cancels any plays request. Subclasses build
 * their binding in onCreateView, which runs before onViewCreated, so updateWith finds it set.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the per-sport details pages share: the game travels as JSON in EXTRA_EVENT and is shown once the
 * view is made, with its videos and the native ad; a page that shows the game's plays asks for them.
 */
public abstract class GameDetailsSportFragment extends GameDetailsBaseFragment {

    protected Game game;
    private Call<List<GameDrivesPlays>> requestPlays;

    /**
     * The method is generic so each newInstance gets its own subclass type back without a cast.
     */
    protected static <F extends GameDetailsSportFragment> F withGame(F fragment, Game game) {
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
        // gameID must be set here because getGamePlays reads it, not the game field.
        gameID = game.GameID;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateWith(game);
        getVideoItems();
        requestGoogleNativeAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling keeps a response from arriving after the page has stopped; the callback then
        // runs onFailure, which does nothing.
        if (requestPlays != null)
            requestPlays.cancel();
    }

    public abstract void updateWith(Game game);

    /** Asks for the game's plays again; showPlays gets them. */
    protected void getGamePlays() {
        // Cancelling the previous call keeps an older response from overwriting a newer one.
        if (requestPlays != null)
            requestPlays.cancel();
        requestPlays = RestClient.getRetrofit(requireContext()).create(GamesService.class).getGamePlays(gameID);
        requestPlays.enqueue(new Callback<List<GameDrivesPlays>>() {
            @Override
            public void onResponse(@NonNull Call<List<GameDrivesPlays>> call, @NonNull Response<List<GameDrivesPlays>> response) {
                // A failed status or a null body leaves the shown plays as they were.
                if (response.isSuccessful() && response.body() != null)
                    showPlays(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<GameDrivesPlays>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Does nothing by default, so pages that never call getGamePlays need not override it.
     */
    protected void showPlays(List<GameDrivesPlays> plays) {
    }
}
