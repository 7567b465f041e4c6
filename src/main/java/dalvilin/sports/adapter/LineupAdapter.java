/*
 * Turns a team's pitchers and batters into one flat list of rows for a RecyclerView. The
 * constructor fills two parallel lists once, a view type and a stats object per row, and a
 * position indexes both. Header rows carry null stats and are bound with no data. Only the first
 * pitcher in the list is shown.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.databinding.ListHeaderLineupBattersBinding;
import dalvilin.sports.databinding.ListHeaderLineupPitcherBinding;
import dalvilin.sports.databinding.ListItemLineupBatterBinding;
import dalvilin.sports.databinding.ListItemLineupPitcherBinding;
import dalvilin.sportslib.utils.UIUtils;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.utilities.Functions;

/**
 * A team's lineup: the starting pitcher, then the batters in batting order.
 */
public class LineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types, also used to find the batters' header when numbering the order.
     */
    private static final int TYPE_PITCHER_HEADER = 0;
    private static final int TYPE_PITCHER = 1;
    private static final int TYPE_BATTERS_HEADER = 2;
    private static final int TYPE_BATTER = 3;

    /**
     * types and rows always have equal length, since add appends to both; they are filled only in
     * the constructor.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<BaseballGameStats.Stats> rows = new ArrayList<>();

    public LineupAdapter(List<BaseballGameStats.Stats> batters, List<BaseballGameStats.Stats> pitchers) {
        if (pitchers != null && !pitchers.isEmpty()) {
            add(TYPE_PITCHER_HEADER, null);
            // Only the first pitcher is listed.
            add(TYPE_PITCHER, pitchers.get(0));
        }
        // A null or empty list leaves out its whole section, header included; no pitchers and nine
        // batters give ten rows.
        if (batters != null && !batters.isEmpty()) {
            add(TYPE_BATTERS_HEADER, null);
            for (BaseballGameStats.Stats batter : batters)
                add(TYPE_BATTER, batter);
        }
    }

    private void add(int type, BaseballGameStats.Stats stats) {
        types.add(type);
        rows.add(stats);
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PITCHER_HEADER:
                return new Holder(ListHeaderLineupPitcherBinding.inflate(inflater, parent, false).getRoot());
            case TYPE_PITCHER:
                return new PitcherHolder(ListItemLineupPitcherBinding.inflate(inflater, parent, false));
            case TYPE_BATTERS_HEADER:
                return new Holder(ListHeaderLineupBattersBinding.inflate(inflater, parent, false).getRoot());
            // Any type other than the three above is a batter row.
            default:
                return new BatterHolder(ListItemLineupBatterBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null for header rows; only the pitcher and batter branches read it.
        BaseballGameStats.Stats stats = rows.get(position);
        if (holder instanceof PitcherHolder) {
            ListItemLineupPitcherBinding b = ((PitcherHolder) holder).binding;
            b.tvPitcherName.setText(stats.FirstName + " " + stats.LastName);
            // A null ERA shows "-"; 3.456 shows "ERA 3.46" in a locale using a decimal point.
            b.tvPitcherStats.setText(stats.EarnedRunAvg != null ? String.format(Locale.getDefault(), "ERA %.2f", stats.EarnedRunAvg) : "-");
            UIUtils.displayImage(b.ivPitcherImage, Functions.getPlayerURL(b.getRoot().getContext(), stats.PlayerID, true));
        } else if (holder instanceof BatterHolder) {
            // With a pitcher the batters' header sits at position 2, so position 3 shows 1;
            // without one the header is at 0 and position 1 shows 1. indexOf finds the only header
            // added.
            ListItemLineupBatterBinding b = ((BatterHolder) holder).binding;
            // Batting order counts from the row after the batters' header.
            b.tvBattingOrder.setText(String.valueOf(position - types.indexOf(TYPE_BATTERS_HEADER)));
            b.tvBatterName.setText(stats.FirstName + " " + stats.LastName);
            b.tvPosition.setText(stats.Position);
            // Three decimals, so 0.2876 shows "0.288"; a null average shows "-".
            b.tvBattingAvg.setText(stats.BattingAvg != null ? String.format(Locale.getDefault(), "%.3f", stats.BattingAvg) : "-");
            b.tvHomeruns.setText(String.valueOf(stats.Homeruns));
            b.tvRBIs.setText(String.valueOf(stats.RBIs));
        }
    }

    /**
     * Header rows are plain layouts with nothing to bind, so no binding is kept.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(android.view.View view) {
            super(view);
        }
    }

    static class PitcherHolder extends RecyclerView.ViewHolder {
        final ListItemLineupPitcherBinding binding;

        PitcherHolder(ListItemLineupPitcherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class BatterHolder extends RecyclerView.ViewHolder {
        final ListItemLineupBatterBinding binding;

        BatterHolder(ListItemLineupBatterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
