/*
 * Lists one row per week of totals, each showing a week label, a win-loss pick record with
 * percentage, and signed total points. The tapped week's totals go to an optional listener.
 * updateWith swaps in the whole list and refreshes, and FWUserWeekTotalViewHolder.bindItem fills
 * each row.
 */
package dalvilin.fanwars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FWWeeklyTotalsAdapter extends RecyclerView.Adapter<FWWeeklyTotalsAdapter.FWUserWeekTotalViewHolder> {
    /**
     * Replaced by the caller's list in updateWith. It must stay non-null, because getItemCount
     * reads its size.
     */
    private List<FWWeeklyTotals> weeklyTotals = new ArrayList<>();
    private BaseItemClickListener<FWWeeklyTotals> itemClickListener;

    public FWWeeklyTotalsAdapter() {
        super();
    }

    public void updateWith(List<FWWeeklyTotals> weeklyTotals) {
        this.weeklyTotals = weeklyTotals;
        notifyDataSetChanged();
    }

    @Override
    public FWUserWeekTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_user_week_total, parent, false);
        return new FWUserWeekTotalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FWUserWeekTotalViewHolder holder, int position) {
        holder.bindItem(weeklyTotals.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps do nothing. The position is read at tap time, so the
                // entry passed on matches the row currently shown.
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClicked(weeklyTotals.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weeklyTotals.size();
    }

    public void setItemClickListener(BaseItemClickListener<FWWeeklyTotals> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class FWUserWeekTotalViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWeek;
        private TextView tvPicksRecord;
        private TextView tvTotalPoints;

        private FWUserWeekTotalViewHolder(View itemView) {
            super(itemView);
            this.tvWeek = (TextView)itemView.findViewById(R.id.tvWeek);
            this.tvPicksRecord = (TextView)itemView.findViewById(R.id.tvPicksRecord);
            this.tvTotalPoints = (TextView)itemView.findViewById(R.id.tvTotalPoints);
        }

        private void bindItem(FWWeeklyTotals weeklyTotals) {
            int week = weeklyTotals.getDisplayWeek();
            // A negative week goes straight into the pattern, so -2 gives "pre-2". Weeks above 17
            // show the playoffs string. Weeks 0 to 17 give "week 0" to "week 17".
            if (week < 0) {
                tvWeek.setText(String.format(Locale.getDefault(), "pre%d", week));
            }
            else if (week > 17) {
                tvWeek.setText(R.string.playoffs);
            }
            else {
                tvWeek.setText(String.format(Locale.getDefault(), "week %d", week));
            }
            StringBuilder record = new StringBuilder();
            // The record reads correct-incorrect, so 9 right and 6 wrong give "9-6".
            record.append(String.format(Locale.getDefault(), "%d-%d", weeklyTotals.getCorrectGamePicks(), weeklyTotals.getIncorrectGamePicks()));
            if (weeklyTotals.GamePicksPct != null) {
                // The doubled percent sign prints a literal "%", so a fraction of 0.6 appends "
                // (60.0%)". With no fraction, the record stands alone.
                record.append(String.format(Locale.getDefault(), " (%.1f%%)", weeklyTotals.GamePicksPct * 100.0));
            }
            tvPicksRecord.setText(record.toString());
            // The colour follows the sign: 4 shows green "+4", -2 shows red "-2", 0 shows dark
            // gray "0", and a missing total shows dark gray "-". Each branch sets the colour,
            // since rows are recycled.
            if (weeklyTotals.TotalPoints != null) {
                int totalPoints = weeklyTotals.TotalPoints;
                if (totalPoints > 0) {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    tvTotalPoints.setText(String.format(Locale.getDefault(), "+%d", totalPoints));
                }
                else if (totalPoints < 0){
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
                else {
                    tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                    tvTotalPoints.setText(String.valueOf(totalPoints));
                }
            }
            else {
                tvTotalPoints.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
                tvTotalPoints.setText("-");
            }
        }
    }
}
