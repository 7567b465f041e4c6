/*
 * Compares two teams' season stats row by row before a game. The constructor keeps only stat keys
 * found in both teams' Stats maps, in the away map's iteration order. Row 0 is a header and row n
 * shows key n-1. Each row's bars have totalTeams as their maximum and a value derived from each
 * team's league rank for that stat.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.databinding.ListHeaderPreGameTeamStatsBinding;
import dalvilin.sports.databinding.ListItemPreGameTeamStatsBarBinding;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.SeasonTeamStats;

/**
 * Season stats of the two teams before a game: a header, then one row per stat of the away team,
 * each with a bar that grows with the team's league rank (rank 1 fills it).
 */
public class PreGameTeamStatsAdapter<T extends SeasonTeamStats> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_STAT = 1;

    private final Game game;
    private final T away;
    private final T home;
    private final int totalTeams;
    /**
     * Keys present in both teams' maps, so every stat row has a value for each side.
     */
    private final List<String> keys = new ArrayList<>();

    public PreGameTeamStatsAdapter(Game game, T away, T home, int totalTeams) {
        this.game = game;
        this.away = away;
        this.home = home;
        this.totalTeams = totalTeams;
        // A null away or home Stats map leaves no keys, and only the header is shown; away and
        // home themselves must not be null.
        if (away.Stats != null)
            for (String key : away.Stats.keySet())
                if (home.Stats != null && home.Stats.containsKey(key))
                    keys.add(key);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_STAT;
    }

    @Override
    public int getItemCount() {
        // One more than the keys for the header, so the count is at least 1.
        return keys.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER)
            return new HeaderHolder(ListHeaderPreGameTeamStatsBinding.inflate(inflater, parent, false));
        return new StatHolder(ListItemPreGameTeamStatsBarBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.tvTitle.setText(R.string.game_activity_team_stats);
            return;
        }
        ListItemPreGameTeamStatsBarBinding b = ((StatHolder) holder).binding;
        String key = keys.get(position - 1);
        // "PointsPerGame" reads "Points per game".
        String caption = key.replaceAll("([a-z])([A-Z])", "$1 $2");
        // Only the first character keeps its case; "PointsPerGame" becomes "Points Per Game" and
        // then "Points per game".
        b.tvCaption.setText(caption.charAt(0) + caption.substring(1).toLowerCase(Locale.getDefault()));
        b.tvAwayTeamName.setText(game.AwayTeamAbbrev);
        b.tvHomeTeamName.setText(game.HomeTeamAbbrev);
        // One decimal place in the device locale.
        b.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%.1f", away.Stats.get(key)));
        b.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%.1f", home.Stats.get(key)));
        b.progressAwayStat.setMax(totalTeams);
        b.progressHomeStat.setMax(totalTeams);
        b.progressAwayStat.setProgress(barFor(away, key));
        b.progressHomeStat.setProgress(barFor(home, key));
    }

    /**
     * Rank r of N teams fills N + 1 - r: with 30 teams rank 1 gives 30 (full) and rank 30 gives 1;
     * a missing rank or Ranks map gives 0, an empty bar.
     */
    private int barFor(T stats, String key) {
        Integer rank = stats.Ranks != null ? stats.Ranks.get(key) : null;
        return rank == null ? 0 : totalTeams + 1 - rank;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ListHeaderPreGameTeamStatsBinding binding;

        HeaderHolder(ListHeaderPreGameTeamStatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class StatHolder extends RecyclerView.ViewHolder {
        final ListItemPreGameTeamStatsBarBinding binding;

        StatHolder(ListItemPreGameTeamStatsBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
