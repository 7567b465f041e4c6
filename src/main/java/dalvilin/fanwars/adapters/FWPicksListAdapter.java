/*
 * A display-only adapter for a fixed list of game picks with final scores, set once through the
 * constructor, with no click handling. Each row shows both teams with their scores and bolds the
 * higher score. It also shows the picked team's abbreviation with that team's spread from
 * getLineText, colored by IsCorrect.
 */
package dalvilin.fanwars.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWGamePick;

public class FWPicksListAdapter extends RecyclerView.Adapter<FWPicksListAdapter.PickResultViewHolder> {

    /**
     * Held as passed; nothing here replaces it or notifies the adapter of changes.
     */
    private List<FWGamePick> picksList;

    public FWPicksListAdapter(List<FWGamePick> picksList) {
        this.picksList = picksList;
    }

    @Override
    public PickResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_pick_result, parent, false));
    }

    @Override
    public void onBindViewHolder(PickResultViewHolder holder, int position) {
        FWGamePick gamePick = picksList.get(position);
        holder.bindItem(gamePick);
    }

    @Override
    public int getItemCount() {
        return picksList.size();
    }

    static class PickResultViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAwayTeamName;
        private TextView tvHomeTeamName;
        private TextView tvPickResult;

        private PickResultViewHolder(View itemView) {
            super(itemView);

            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvPickResult = itemView.findViewById(R.id.tvPickResult);
        }

        private void bindItem(FWGamePick gamePick) {
            // Gives text such as "Tigers 24" for each side.
            tvAwayTeamName.setText(String.format(Locale.getDefault(), "%s %d", gamePick.AwayTeamName, gamePick.AwayScore));
            tvHomeTeamName.setText(String.format(Locale.getDefault(), "%s %d", gamePick.HomeTeamName, gamePick.HomeScore));

            // The higher score is bolded; on a tie both sides are set back to normal, so a
            // recycled row loses any earlier bold.
            if (gamePick.AwayScore > gamePick.HomeScore) {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            } else if (gamePick.HomeScore > gamePick.AwayScore) {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            }

            if (gamePick.PickTeamID == gamePick.AwayTeamID) { // Picked Away Team
                // The line is taken from the picked side: with Favorite "H" and Line -6.5, picking
                // away shows the away abbreviation then "+6½".
                String lineText = getLineText(gamePick, false);
                if (lineText != null) {
                    tvPickResult.setText(String.format("%s %s", gamePick.AwayTeamAbbrev, lineText));
                } else {
                    tvPickResult.setText(gamePick.AwayTeamAbbrev);
                }
            } else if (gamePick.PickTeamID == gamePick.HomeTeamID) { // Picked home team
                String lineText = getLineText(gamePick, true);
                if (lineText != null) {
                    tvPickResult.setText(String.format("%s %s", gamePick.HomeTeamAbbrev, lineText));
                } else {
                    tvPickResult.setText(gamePick.HomeTeamAbbrev);
                }
            } else {
                // A PickTeamID that matches neither team, such as 0, shows "-".
                tvPickResult.setText("-");
            }

            // IsCorrect is a nullable Boolean: true is green, false red, null dark gray.
            if (gamePick.IsCorrect != null) {
                if (gamePick.IsCorrect) {
                    tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                } else {
                    tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                }
            } else {
                tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
            }
        }

        /**
         * Applies the same spread rules as the picks adapter: "PK" for Favorite "N", the signed
         * line for the favorite and a plus sign for the other side. It returns null when Favorite
         * is null or any value other than N, A or H, and the caller then shows only the
         * abbreviation.
         */
        private String getLineText(FWGamePick gamePick, boolean isHomeTeam) {
            if (gamePick.Favorite != null) {
                if (gamePick.Favorite.equals("N")) {
                    return "PK";
                } else {
                    float lineValue = gamePick.Line;
                    StringBuilder builder = new StringBuilder();
                    if (lineValue == -0.5f) {
                        builder.append("-");
                    } else {
                        // Unlike the picks adapter, the integer part is formatted with the default
                        // locale, which may change how the digits are written.
                        builder.append(String.format(Locale.getDefault(), "%d", (int) lineValue));
                    }
                    if (Math.abs(lineValue) - Math.abs((int) lineValue) == 0.5f) {
                        builder.append("\u00BD"); // adds '½'
                    }
                    String lineText = builder.toString();

                    if (gamePick.Favorite.equals("A")) {
                        if (isHomeTeam) {
                            return lineText.replace("-", "+");
                        }
                        return lineText;
                    } else if (gamePick.Favorite.equals("H")) {
                        if (isHomeTeam) {
                            return lineText;
                        }
                        return lineText.replace("-", "+");
                    }
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}
