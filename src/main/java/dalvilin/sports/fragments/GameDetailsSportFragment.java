package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sportsdata.model.Game;

/**
 * What the per-sport details pages share: the game travels as JSON in EXTRA_EVENT and is shown once the
 * view is made, with its videos and the native ad.
 */
public abstract class GameDetailsSportFragment extends GameDetailsBaseFragment {

    protected Game game;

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
        gameID = game.GameID;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateWith(game);
        getVideoItems();
        requestGoogleNativeAd();
    }

    public abstract void updateWith(Game game);
}
