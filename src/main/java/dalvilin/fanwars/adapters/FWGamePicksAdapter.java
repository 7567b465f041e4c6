/*
 * A RecyclerView adapter that lists upcoming games and lets the user pick a winner by tapping the
 * away or home side of a row. updateWith takes the caller's list by reference and redraws
 * everything. Each tap goes through teamViewTapped, which edits that FWGamePick in place, sets
 * HasChanged and rebinds the row so displaySelectedTeam shows the new highlight.
 * getUpdatedPicksList then returns that same edited list. The view holder also formats the game
 * status and the point-spread line for each side.
 */
package dalvilin.fanwars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.UIUtils;

public class FWGamePicksAdapter extends RecyclerView.Adapter<FWGamePicksAdapter.FWGamePickViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until updateWith is called.
     */
    private List<FWGamePick> picksList = new ArrayList<>();

    public FWGamePicksAdapter() {
    }

    /**
     * The list is stored as passed, not copied, so later taps change the caller's FWGamePick
     * objects directly; a null list would make getItemCount throw.
     */
    public void updateWith(List<FWGamePick> picksList) {
        this.picksList = picksList;
        notifyDataSetChanged();
    }

    @Override
    public FWGamePickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FWGamePickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_game_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(final FWGamePickViewHolder holder, int position) {
        FWGamePick gamePick = picksList.get(position);
        holder.bindItem(gamePick);

        // Listeners are set again on every bind and replace the ones set for the previous item.
        // They read the position when clicked, not the bound position, because the row may have
        // moved since binding; -1 is RecyclerView.NO_POSITION, seen while a layout update is
        // pending.
        holder.layoutAwayTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != -1) {
                    teamViewTapped(true, holder.getAdapterPosition());
                }
            }
        });

        holder.layoutHomeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != -1) {
                    teamViewTapped(false, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return picksList.size();
    }

    /**
     * Toggles the pick, with 0 meaning no pick: given away 10 and home 20, PickTeamID 0 becomes 10
     * after an away tap and 0 after a second away tap, and a home tap while it is 10 switches it
     * straight to 20.
     */
    private void teamViewTapped(boolean isAwayTeam, int position) {
        FWGamePick pick = picksList.get(position);
        if (isAwayTeam) {
            if (pick.PickTeamID == pick.AwayTeamID) {
                pick.PickTeamID = 0;
            } else {
                pick.PickTeamID = pick.AwayTeamID;
            }
        } else {
            if (pick.PickTeamID == pick.HomeTeamID) {
                pick.PickTeamID = 0;
            } else {
                pick.PickTeamID = pick.HomeTeamID;
            }
        }
        // Set on every tap, including one that clears the pick or switches it back to its first
        // value.
        pick.HasChanged = true;
        picksList.set(position, pick);
        // Rebinding this row runs bindItem and displaySelectedTeam, which is what moves the
        // highlight.
        notifyItemChanged(position);
    }

    /**
     * This is the same list the adapter displays, so it carries the HasChanged marks and edited
     * PickTeamIDs from taps.
     */
    public List<FWGamePick> getUpdatedPicksList() {
        return picksList;
    }

    static class FWGamePickViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layoutAwayTeam;
        private ImageView ivAwayTeamLogo;
        private TextView tvAwayTeamName;
        private TextView tvAwayTeamLine;
        private LinearLayout layoutHomeTeam;
        private ImageView ivHomeTeamLogo;
        private TextView tvHomeTeamName;
        private TextView tvHomeTeamLine;
        private TextView tvStatus;

        /**
         * An instance field, so each view holder builds its own formatter in the constructor.
         */
        private SimpleDateFormat dateFormatter;
        /**
         * Gives text such as "Sun 9/7 @ 1:00 PM"; day names and AM/PM follow the default locale.
         */
        private static final String dateFormat = "EEE M/d @ h:mm a";

        private FWGamePickViewHolder(View itemView) {
            super(itemView);

            layoutAwayTeam = itemView.findViewById(R.id.layoutAwayTeam);
            ivAwayTeamLogo = itemView.findViewById(R.id.ivAwayTeamLogo);
            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvAwayTeamLine = itemView.findViewById(R.id.tvAwayTeamLine);
            layoutHomeTeam = itemView.findViewById(R.id.layoutHomeTeam);
            ivHomeTeamLogo = itemView.findViewById(R.id.ivHomeTeamLogo);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvHomeTeamLine = itemView.findViewById(R.id.tvHomeTeamLine);
            tvStatus = itemView.findViewById(R.id.tvStatus);

            if (dateFormatter == null) {
                dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
            }
        }

        private void bindItem(FWGamePick gamePick) {
            Context context = itemView.getContext();
            UIUtils.displayImage(ivAwayTeamLogo, Functions.getTeamDarkLogoURL(context, gamePick.AwayTeamID));
            UIUtils.displayImage(ivHomeTeamLogo, Functions.getTeamDarkLogoURL(context, gamePick.HomeTeamID));
            tvAwayTeamName.setText(gamePick.AwayTeamName);
            tvHomeTeamName.setText(gamePick.HomeTeamName);

            // Only pre-game picks (status 1) can still be changed
            if (gamePick.Status == 1) {
                // Open picks can be tapped and are fully opaque, and their status text is the
                // formatted start time.
                layoutAwayTeam.setEnabled(true);
                layoutHomeTeam.setEnabled(true);
                layoutAwayTeam.setAlpha(1.0f);
                layoutHomeTeam.setAlpha(1.0f);
                tvStatus.setText(dateFormatter.format(gamePick.getStartTime()));
            } else {
                // Every other status disables both sides and dims them to 40% opacity; a code
                // outside 2 to 7 leaves tvStatus with whatever text it already had.
                layoutAwayTeam.setEnabled(false);
                layoutHomeTeam.setEnabled(false);
                layoutAwayTeam.setAlpha(0.4f);
                layoutHomeTeam.setAlpha(0.4f);
                switch (gamePick.Status) {
                    case 2:
                        tvStatus.setText("in progress");
                        break;
                    case 3:
                        tvStatus.setText("completed");
                        break;
                    case 4:
                        tvStatus.setText("delayed");
                        break;
                    case 5:
                        tvStatus.setText("postponed");
                        break;
                    case 6:
                        tvStatus.setText("cancelled");
                        break;
                    case 7:
                        tvStatus.setText("suspended");
                        break;
                    default:
                        break;
                }
            }

            // Builds the spread text from Line. For Line -3.5, (int) gives -3, so "-3" is written,
            // and 3.5 minus 3 is 0.5, so "½" is added to give "-3½". With Favorite "A" the away
            // side shows "-3½" and the home side "+3½"; "H" swaps them. A Favorite that is none of
            // N, A or H leaves both line views unchanged.
            if (gamePick.Favorite != null) {
                if (gamePick.Favorite.equals("N")) {
                    tvAwayTeamLine.setText("PK");
                    tvHomeTeamLine.setText("PK");
                } else {
                    float lineValue = gamePick.Line;
                    StringBuilder builder = new StringBuilder();
                    // (int) -0.5f is 0, which would print "0½", so the sign is written by hand to
                    // give "-½".
                    if (lineValue == -0.5f) {
                        builder.append("-");
                    } else {
                        builder.append((int)lineValue);
                    }
                    // A whole line such as -7 gives a difference of 0 and no "½"; only an exact
                    // half adds the suffix.
                    if (Math.abs(lineValue) - Math.abs((int)lineValue) == 0.5f) {
                        builder.append("\u00BD"); // adds '½'
                    }
                    String lineText = builder.toString();

                    if (gamePick.Favorite.equals("A")) {
                        tvAwayTeamLine.setText(lineText);
                        tvHomeTeamLine.setText(lineText.replace("-", "+"));
                    } else if (gamePick.Favorite.equals("H")) {
                        tvAwayTeamLine.setText(lineText.replace("-", "+"));
                        tvHomeTeamLine.setText(lineText);
                    }
                }
            } else {
                // With no Favorite both lines are cleared, so a recycled row does not show the
                // previous game's spread.
                tvAwayTeamLine.setText(null);
                tvHomeTeamLine.setText(null);
            }

            displaySelectedTeam(context, gamePick);
        }

        /**
         * Each side is checked on its own against PickTeamID and set both ways, so a recycled row
         * never keeps an old highlight. When PickTeamID matches neither team ID, for example after
         * a tap clears it, both sides get the normal background with black text.
         */
        private void displaySelectedTeam(Context context, FWGamePick gamePick) {
            int colorBlack = ContextCompat.getColor(context, R.color.black);
            int colorWhite = ContextCompat.getColor(context, R.color.white);

            if (gamePick.AwayTeamID == gamePick.PickTeamID) {
                layoutAwayTeam.setBackgroundResource(R.drawable.dr_bg_team_selected);
                tvAwayTeamName.setTextColor(colorWhite);
                tvAwayTeamLine.setTextColor(colorWhite);
            } else {
                layoutAwayTeam.setBackgroundResource(R.drawable.dr_bg_team_normal);
                tvAwayTeamName.setTextColor(colorBlack);
                tvAwayTeamLine.setTextColor(colorBlack);
            }

            if (gamePick.HomeTeamID == gamePick.PickTeamID) {
                layoutHomeTeam.setBackgroundResource(R.drawable.dr_bg_team_selected);
                tvHomeTeamName.setTextColor(colorWhite);
                tvHomeTeamLine.setTextColor(colorWhite);
            } else {
                layoutHomeTeam.setBackgroundResource(R.drawable.dr_bg_team_normal);
                tvHomeTeamName.setTextColor(colorBlack);
                tvHomeTeamLine.setTextColor(colorBlack);
            }
        }
    }
}
