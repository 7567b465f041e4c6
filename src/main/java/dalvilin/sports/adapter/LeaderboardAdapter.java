/*
 * Builds a golf leaderboard list with one tournament summary row, then, when players exist, one
 * column-header row and one row per player. Header and player rows each hold a horizontal scroll
 * view. The adapter keeps one shared scrollOffset and reapplies it whenever such a row is bound or
 * attached. User scrolls go to an OnItemScrollListener, and isBindingScrollView is raised around
 * each programmatic setScrollX so those scrolls are ignored. The count of round columns shown
 * comes from the tournament's total plus playoff rounds, capped at five.
 */
package dalvilin.sports.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.GolfTournamentPlayer;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class LeaderboardAdapter extends BaseHeaderFooterAdapter {

    /**
     * The list order is always one tournament row first, then an optional header row, then player
     * rows.
     */
    private static final int VIEW_TYPE_TOURNAMENT = 1;
    private static final int VIEW_TYPE_HEADER = 2;
    private static final int VIEW_TYPE_PLAYER = 3;

    /**
     * Header and player binds read their round counts from this field, not from their own items,
     * so it must be set by setData before those rows are bound.
     */
    private GolfTournament tournament;
    private OnItemScrollListener itemScrollListener;
    /**
     * Horizontal offset shared by every header and player row. It starts at 0 and changes only in
     * onScrollChanged.
     */
    private int scrollOffset = 0;
    // Set while the adapter restores scroll positions, so those scrolls are not reported
    private boolean isBindingScrollView;

    /**
     * The items list belongs to the base adapter; setData and clear rebuild it or empty it in
     * place.
     */
    public LeaderboardAdapter() {
        items = new ArrayList<>();
    }

    /**
     * The tournament is stored before the list is rebuilt, so any bind triggered by the full
     * refresh sees the new round counts.
     */
    public void setData(GolfTournament tournament, List<GolfTournamentPlayer> players) {
        this.tournament = tournament;
        populateItems(tournament, players);
        notifyDataSetChanged();
    }

    /**
     * Only the rows are dropped; tournament and scrollOffset keep their values for the next
     * setData.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The tournament row is added unconditionally. For example, three players give five items
     * (tournament, header, three players), while a null or empty list gives the tournament row
     * alone, with no header.
     */
    private void populateItems(GolfTournament tournament, List<GolfTournamentPlayer> players){
        items.clear();
        items.add(new Item(VIEW_TYPE_TOURNAMENT, tournament));
        if (players != null && players.size() > 0){
            items.add(new Item(VIEW_TYPE_HEADER, null));
            for (GolfTournamentPlayer player : players) {
                items.add(new Item(VIEW_TYPE_PLAYER, player));
            }
        }
    }

    public void setScrollListener(OnItemScrollListener scrollListener) {
        this.itemScrollListener = scrollListener;
    }

    /**
     * Any view type other than tournament or header falls through to the player layout.
     */
    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TOURNAMENT) {
            View view = inflater.inflate(R.layout.list_item_tournament, parent, false);
            return new TournamentViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER){
            View view = inflater.inflate(R.layout.list_header_golf_leaderboard, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_item_golf_player, parent, false);
            return new PlayerViewHolder(view);
        }
    }

    /**
     * The view type the adapter reports for the position chooses both the holder cast and how it
     * is bound.
     */
    @Override
    public void onBindViewHolder(final BaseHeaderFooterAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_TOURNAMENT) {
            TournamentViewHolder viewHolder = (TournamentViewHolder) holder;
            viewHolder.bindItem(getItem(position));
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // The header item carries no content (null), so the round counts come from the
            // adapter's tournament field.
            viewHolder.bindItem(tournament.TotalRounds, tournament.PlayoffRounds);
            // The listener is replaced on every bind, and getAdapterPosition is read when the
            // scroll happens. A recycled holder therefore reports its current position, not the
            // one it was first bound at.
            viewHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int offset) {
                    LeaderboardAdapter.this.onScrollChanged(holder.getAdapterPosition(), offset);
                }
            });

            // If the scroll view fires its callback during setScrollX, the raised flag makes
            // onScrollChanged ignore it. Scrollbacks are then not reported, and scrollOffset is
            // not rewritten.
            isBindingScrollView = true;
            viewHolder.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;

        } else if (getItemViewType(position) == VIEW_TYPE_PLAYER) {
            final PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
            viewHolder.bindItem(getItem(position), tournament.TotalRounds, tournament.PlayoffRounds);
            viewHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int offset) {
                    LeaderboardAdapter.this.onScrollChanged(holder.getAdapterPosition(), offset);
                }
            });
            // The same guard as for the header row: restoring the shared offset must not count as
            // a user scroll.
            isBindingScrollView = true;
            viewHolder.horizontalScrollView.setScrollX(scrollOffset);
            isBindingScrollView = false;
        }
    }

    /**
     * The offset is applied again after attach through a posted runnable, which runs later on the
     * UI thread. The flag is raised inside the runnable because that is when setScrollX actually
     * runs.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof LeaderboardAdapter.PlayerViewHolder){
            final LeaderboardAdapter.PlayerViewHolder viewHolder = (LeaderboardAdapter.PlayerViewHolder) holder;
            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        } else if (holder instanceof HeaderViewHolder){
            final LeaderboardAdapter.HeaderViewHolder viewHolder = (LeaderboardAdapter.HeaderViewHolder) holder;
            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * Forwards and stores the offset only when no restore is in progress and a listener is set.
     * Without a listener, scrollOffset stays at its last value (0 at first), so rebound rows
     * return to it.
     */
    private void onScrollChanged(int position, int offset) {
        if (!isBindingScrollView && itemScrollListener != null) {
            itemScrollListener.onItemScroll(position, offset);
            scrollOffset = offset;
        }
    }

    /**
     * One leaderboard row. Each bind writes every text and visibility again because the holder is
     * reused for other players.
     */
    public static class PlayerViewHolder extends ViewHolder {
        private TextView tvPlace;
        private TextView tvPlayerName;
        private TextView tvCurrentRoundScore;
        private TextView tvCurrentHole;
        private TextView tvTotalScore;
        private TextView tvRound1Score;
        private TextView tvRound2Score;
        private TextView tvRound3Score;
        private TextView tvRound4Score;
        private TextView tvRound5Score;
        private TextView tvTotalStrokes;
        public CustomHorizontalScrollView horizontalScrollView;

        private PlayerViewHolder(View itemView) {
            super(itemView);
            tvPlace = (TextView) itemView.findViewById(R.id.tvPlace);
            tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayerName);
            horizontalScrollView = (CustomHorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
            tvCurrentRoundScore = (TextView) itemView.findViewById(R.id.tvCurrentRoundScore);
            tvCurrentHole = (TextView) itemView.findViewById(R.id.tvCurrentHole);
            tvTotalScore = (TextView) itemView.findViewById(R.id.tvTotalScore);
            tvRound1Score = (TextView) itemView.findViewById(R.id.tvRound1Score);
            tvRound2Score = (TextView) itemView.findViewById(R.id.tvRound2Score);
            tvRound3Score = (TextView) itemView.findViewById(R.id.tvRound3Score);
            tvRound4Score = (TextView) itemView.findViewById(R.id.tvRound4Score);
            tvRound5Score = (TextView) itemView.findViewById(R.id.tvRound5Score);
            tvTotalStrokes = (TextView) itemView.findViewById(R.id.tvTotalStrokes);
        }

        /**
         * Place text is chosen from the cut state first. A player who made the cut shows "MDF" for
         * CutReason 4; otherwise a tied place 3 shows "3T", a null place shows empty, and any
         * other place shows the number. PlaceTied is checked before the null test.
         */
        private void bindItem(Item item, int totalRounds, int playoffRounds) {
            GolfTournamentPlayer player = (GolfTournamentPlayer) item.getContent();

            if (player.MadeCut) {
                if (player.CutReason == 4) {
                    tvPlace.setText("MDF");
                }else {
                    if (player.PlaceTied) {
                        tvPlace.setText(String.format(Locale.getDefault(),"%dT",player.Place));
                    } else if (player.Place == null){
                        tvPlace.setText("");
                    } else {
                        tvPlace.setText(String.valueOf(player.Place));
                    }
                }
            } else {
                // Players who did not make the cut show a code for CutReason 1 to 3, and "-" for
                // any other value.
                switch (player.CutReason){
                    case 1:
                        tvPlace.setText("CUT");
                        break;
                    case 2:
                        tvPlace.setText("WD");
                        break;
                    case 3:
                        tvPlace.setText("DQ");
                        break;
                    default:
                        tvPlace.setText("-");
                        break;
                }
            }

            tvPlayerName.setText(String.format("%s %s",player.getFirstName(),player.getLastName()));
            // Relative scores are signed. For example, 2 shows "+2", -3 shows "-3", 0 shows "E"
            // and null shows "-". The total score below follows the same rule.
            if (player.CurrentRoundScore != null){
                if (player.CurrentRoundScore > 0) {
                    tvCurrentRoundScore.setText(String.format(Locale.getDefault(),"+%d",player.CurrentRoundScore));
                } else if (player.CurrentRoundScore < 0) {
                    tvCurrentRoundScore.setText(String.valueOf(player.CurrentRoundScore));
                } else {
                    tvCurrentRoundScore.setText("E");
                }
            } else {
                tvCurrentRoundScore.setText("-");
            }
            // Hole 18 shows "F"; any other hole shows its number.
            if (player.CurrentHole != null){
                if (player.CurrentHole == 18){
                    tvCurrentHole.setText("F");
                }else {
                    tvCurrentHole.setText(String.valueOf(player.CurrentHole));
                }
            } else {
                tvCurrentHole.setText("-");
            }
            if (player.TotalScore != null){
                if (player.TotalScore > 0) {
                    tvTotalScore.setText(String.format(Locale.getDefault(),"+%d",player.TotalScore));
                } else if (player.TotalScore < 0) {
                    tvTotalScore.setText(String.valueOf(player.TotalScore));
                } else {
                    tvTotalScore.setText("E");
                }
            } else {
                tvTotalScore.setText("-");
            }

            // The cells are cleared first so that a recycled row does not keep a previous player's
            // strokes. Rounds missing from the list stay blank.
            tvRound1Score.setText(null);
            tvRound2Score.setText(null);
            tvRound3Score.setText(null);
            tvRound4Score.setText(null);
            tvRound5Score.setText(null);

            // Round numbers outside 1 to 5 are skipped. If a number appears twice, the later
            // round's strokes win.
            if (player.Rounds != null){
                for (GolfTournamentPlayer.Round round : player.Rounds){
                    switch (round.RoundNumber){
                        case 1:
                            tvRound1Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 2:
                            tvRound2Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 3:
                            tvRound3Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 4:
                            tvRound4Score.setText(String.valueOf(round.Strokes));
                            break;
                        case 5:
                            tvRound5Score.setText(String.valueOf(round.Strokes));
                            break;
                        default:
                            break;
                    }
                }
            }

            // For example, 4 total rounds with no playoff give 4, so column 5 is hidden. 3 plus 0
            // hides columns 4 and 5. 4 plus 2 gives 6, capped to 5, so both stay visible. Both are
            // made visible first because the holder may be recycled.
            int maxRounds = 5;
            int roundCount = totalRounds + playoffRounds;
            roundCount = Math.min(roundCount, maxRounds);
            tvRound4Score.setVisibility(View.VISIBLE);
            tvRound5Score.setVisibility(View.VISIBLE);

            if (roundCount < maxRounds){
                tvRound5Score.setVisibility(View.GONE);
                if (roundCount < 4){
                    tvRound4Score.setVisibility(View.GONE);
                }
            }

            if (player.TotalStrokes != null){
                tvTotalStrokes.setText(String.valueOf(player.TotalStrokes));
            } else {
                tvTotalStrokes.setText("-");
            }
        }
    }

    /**
     * Column-header row. Its round-4 and round-5 labels and visibility must match the player rows
     * so the columns line up.
     */
    public static class HeaderViewHolder extends ViewHolder {
        private TextView tvRound4Score;
        private TextView tvRound5Score;
        private CharSequence round4Label;
        private CharSequence round5Label;
        public CustomHorizontalScrollView horizontalScrollView;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            horizontalScrollView = (CustomHorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
            tvRound4Score = (TextView) itemView.findViewById(R.id.tvRound4Score);
            tvRound5Score = (TextView) itemView.findViewById(R.id.tvRound5Score);
            // The labels are read from the inflated layout once, at creation, so a later bind can
            // restore them after "PO" has replaced them.
            round4Label = tvRound4Score.getText();
            round5Label = tvRound5Score.getText();
        }

        /**
         * This applies the same visibility rule as PlayerViewHolder.bindItem, with labels reset
         * before any "PO" replacement.
         */
        private void bindItem(int totalRounds, int playoffRounds) {
            int maxRounds = 5;
            tvRound4Score.setVisibility(View.VISIBLE);
            tvRound5Score.setVisibility(View.VISIBLE);
            tvRound4Score.setText(round4Label);
            tvRound5Score.setText(round5Label);
            int roundCount = totalRounds + playoffRounds;
            roundCount = Math.min(roundCount, maxRounds);

            if (roundCount < maxRounds){
                tvRound5Score.setVisibility(View.GONE);
                if (roundCount < 4){
                    tvRound4Score.setVisibility(View.GONE);
                }
            }

            // With playoffs and 4 total rounds, column 5 reads "PO". With 3 total rounds, columns
            // 4 and 5 both read "PO", although with one playoff round the count is 4 and column 5
            // stays hidden. Other round totals keep the layout labels.
            if (playoffRounds > 0){
                if (totalRounds == 4) {
                    tvRound5Score.setText("PO");
                } else if (totalRounds == 3){
                    tvRound4Score.setText("PO");
                    tvRound5Score.setText("PO");
                }
            }
        }
    }

    /**
     * Summary row built from the tournament item's own content, unlike the header and player rows.
     */
    private static class TournamentViewHolder extends ViewHolder{

        private TextView tvTournamentName;
        private TextView tvLocation;
        private TextView tvDate;
        private TextView tvPar;

        private TournamentViewHolder(View itemView) {
            super(itemView);

            tvTournamentName = (TextView) itemView.findViewById(R.id.tvTournamentName);
            tvLocation = (TextView) itemView.findViewById(R.id.tvTournamentLocation);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvPar = (TextView) itemView.findViewById(R.id.tvPar);

            // These views are in the inflated layout but have no use in a golf row, so they are
            // hidden once at creation.
            itemView.findViewById(R.id.tvTrackName).setVisibility(View.GONE);
            itemView.findViewById(R.id.tvCourtType).setVisibility(View.GONE);
            itemView.findViewById(R.id.tvPlayersCount).setVisibility(View.GONE);
        }

        private void bindItem(Item item) {
            GolfTournament tournament = (GolfTournament) item.getContent();
            tvTournamentName.setText(tournament.Name);
            // Start and end dates are formatted without a year and joined as "start - end".
            String startDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getStartDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
            String endDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getEndDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
            tvDate.setText(String.format(Locale.getDefault(),"%s - %s",startDate,endDate));
            tvLocation.setText(tournament.Location);
            // A par of zero or less is shown as empty text rather than "par: 0".
            if (tournament.Par > 0) {
                tvPar.setText(String.format(Locale.getDefault(), "par: %d", tournament.Par));
            } else {
                tvPar.setText("");
            }
        }
    }


}
