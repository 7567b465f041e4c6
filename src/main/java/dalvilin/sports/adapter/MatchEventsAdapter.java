/*
 * Merges a match's plays (goals and cards) and substitutions into one list of rows for a
 * RecyclerView, latest first. The constructor wraps each event in an ItemWithPlayTime, sorts the
 * list by play time plus extra time and stores the entries as content items. The inner ViewHolder
 * reads items and mContext from the adapter to draw each row on the home or away side, with its
 * icon and minute. No header or footer rows are added.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class MatchEventsAdapter extends BaseHeaderFooterAdapter {

    private MatchEvents mMatchEvents;
    private Context mContext;
    private ArrayList<ItemWithPlayTime> mItemsWithPlayTime;
    private static final int PLAY_TYPE = 1;
    private static final int SUB_TYPE  = 2;

    /**
     * Shared wrapper that lets plays and substitutions sit in one sorted list; type says which of
     * play or substitution is set, and the times are copied from the event for sorting and
     * display.
     */
    private static class ItemWithPlayTime {
        private int type;
        private MatchEvents.Play play;
        private MatchEvents.Substitution substitution;
        private int playTime;
        private int extraTime;
	    
	    public int getType() {
		    return type;
	    }
	    
	    public void setType(int type) {
		    this.type = type;
	    }
	    
	    public MatchEvents.Play getPlay() {
		    return play;
	    }
	    
	    public void setPlay(MatchEvents.Play play) {
		    this.play = play;
	    }
	    
	    public MatchEvents.Substitution getSubstitution() {
		    return substitution;
	    }
	    
	    public void setSubstitution(MatchEvents.Substitution substitution) {
		    this.substitution = substitution;
	    }
	    
	    public int getPlayTime() {
		    return playTime;
	    }
	    
	    public void setPlayTime(int playTime) {
		    this.playTime = playTime;
	    }
	    
	    public int getExtraTime() {
		    return extraTime;
	    }
	    
	    public void setExtraTime(int extraTime) {
		    this.extraTime = extraTime;
	    }
    }

    /**
     * Non-static so that bindItem can read the adapter's items and mContext.
     */
    public class ViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private TextView homeEventDesc;
        private ImageView homeEventIcon;
        private TextView awayEventDesc;
        private TextView eventPlayTime;
        private ImageView awayEventIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            homeEventDesc = (TextView) itemView.findViewById(R.id.home_event_desc);
            homeEventIcon = (ImageView) itemView.findViewById(R.id.home_event_icon);
            awayEventDesc = (TextView) itemView.findViewById(R.id.away_event_desc);
            eventPlayTime = (TextView) itemView.findViewById(R.id.event_play_time);
            awayEventIcon = (ImageView) itemView.findViewById(R.id.away_event_icon);
        }

        /**
         * Every branch sets the visibility of all four side views, because holders are recycled
         * between home and away rows.
         */
        public void bindItem(int position) {
            Object content = items.get(position).getContent();
            ItemWithPlayTime item = (ItemWithPlayTime)content;
            // play types: 1 goal, 2 yellow card, 3 red card
            if (item.getType() == PLAY_TYPE) {
                // Any AwayHome value other than "H" is drawn on the away side.
                if (item.getPlay().getAwayHome().equals("H")) {
                    homeEventDesc.setVisibility(View.VISIBLE);
                    awayEventDesc.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.INVISIBLE);
                    homeEventIcon.setVisibility(View.VISIBLE);
                    homeEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // A play type other than 1, 2 or 3 sets no icon, so the view keeps whatever
                    // image the holder last showed.
                    if (item.getPlay().getPlayType() == 1) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_ball);
                    } else if (item.getPlay().getPlayType() == 2) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
                    } else if (item.getPlay().getPlayType() == 3) {
                        homeEventIcon.setImageResource(R.drawable.ic_match_ev_red_card);
                    }
                    String desc = item.getPlay().getPlayerName();
                    // Own goal is checked first, so a play flagged as both gets only the own-goal
                    // suffix.
                    if (item.getPlay().isOwnGoal())
                        desc += " (" + mContext.getResources().getString(R.string.abbrev_own_goal) + ")";
                    else if (item.getPlay().isPenaltyKick())
                        desc += " (" + mContext.getResources().getString(R.string.abbrev_penalty_kick) + ")";
                    homeEventDesc.setText(desc);
                } else {
                    homeEventDesc.setVisibility(View.INVISIBLE);
                    awayEventDesc.setVisibility(View.VISIBLE);
                    homeEventIcon.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.VISIBLE);
                    awayEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    if (item.getPlay().getPlayType() == 1) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_ball);
                    } else if (item.getPlay().getPlayType() == 2) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
                    } else if (item.getPlay().getPlayType() == 3) {
                        awayEventIcon.setImageResource(R.drawable.ic_match_ev_red_card);
                    }
                    String desc = item.getPlay().getPlayerName();
                    if (item.getPlay().isOwnGoal())
                        desc += " (" + mContext.getResources().getString(R.string.abbrev_own_goal) + ")";
                    else if (item.getPlay().isPenaltyKick())
                        desc += " (" + mContext.getResources().getString(R.string.abbrev_penalty_kick) + ")";
                    awayEventDesc.setText(desc);
                }
            } else if (item.getType() == SUB_TYPE) {
                if (item.getSubstitution().getAwayHome().equals("H")) {
                    homeEventDesc.setVisibility(View.VISIBLE);
                    awayEventDesc.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.INVISIBLE);
                    homeEventIcon.setVisibility(View.VISIBLE);
                    // Substitution text is two lines, the player coming in and then the player
                    // going out, so it uses 14sp instead of the 17sp used for plays.
                    homeEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    homeEventIcon.setImageResource(R.drawable.ic_match_ev_sub_left);
                    String desc = item.getSubstitution().getInPlayerName() + " \n" + item.getSubstitution().getOutPlayerName();
                    homeEventDesc.setText(desc);
                } else {
                    homeEventDesc.setVisibility(View.INVISIBLE);
                    awayEventDesc.setVisibility(View.VISIBLE);
                    homeEventIcon.setVisibility(View.INVISIBLE);
                    awayEventIcon.setVisibility(View.VISIBLE);
                    awayEventDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    awayEventIcon.setImageResource(R.drawable.ic_match_ev_sub_right);
                    String desc = item.getSubstitution().getInPlayerName() + " \n" + item.getSubstitution().getOutPlayerName();
                    awayEventDesc.setText(desc);
                }
            }

            String playTimeDesc = "";
            // Times are divided by 60 and rounded up to whole minutes: playTime 2710 gives 46',
            // and extraTime 125 adds a second line "+3'". A playTime of 0 shows 0'.
            playTimeDesc += String.format("%d'", (int)Math.ceil((double)item.getPlayTime()/60.0));
            // Extra time of 0 or less adds no second line.
            if (item.getExtraTime() > 0) {
                playTimeDesc += "\n+" + String.format("%d'", (int)Math.ceil((double)item.getExtraTime()/60.0));
            }
            eventPlayTime.setText(playTimeDesc);
        }
    }

    public MatchEventsAdapter(Context context, MatchEvents matchEvents) {
        mContext = context;
        mMatchEvents = matchEvents;
        items = new ArrayList<>();
        mItemsWithPlayTime = new ArrayList<>();

        // A null MatchEvents, or a null plays or substitutions list, just yields fewer rows.
        if (mMatchEvents != null) {
            if (mMatchEvents.getPlays() != null) {
                for (MatchEvents.Play item : mMatchEvents.getPlays()) {
                    ItemWithPlayTime newItem = new ItemWithPlayTime();
                    newItem.setType(PLAY_TYPE);
                    newItem.setPlay(item);
                    newItem.setPlayTime(item.getPlayTime());
                    newItem.setExtraTime(item.getExtraTime());
                    mItemsWithPlayTime.add(newItem);
                }
            }

            if (mMatchEvents.getSubstitutions() != null) {
                for (MatchEvents.Substitution item : mMatchEvents.getSubstitutions()) {
                    ItemWithPlayTime newItem = new ItemWithPlayTime();
                    newItem.setType(SUB_TYPE);
                    newItem.setSubstitution(item);
                    newItem.setPlayTime(item.getPlayTime());
                    newItem.setExtraTime(item.getExtraTime());
                    mItemsWithPlayTime.add(newItem);
                }
            }

            if (mItemsWithPlayTime != null) {
                // Sorts in descending order of playTime + extraTime, so the latest event comes
                // first. For example, a play at 2700 + 60 = 2760 comes before a substitution at
                // 2400. Collections.sort is stable, so when totals are equal, plays stay ahead of
                // substitutions and each keeps its input order.
                Collections.sort(mItemsWithPlayTime, new Comparator<ItemWithPlayTime>() {
                    @Override
                    public int compare(ItemWithPlayTime lhs, ItemWithPlayTime rhs) {
                        return (rhs.getPlayTime()+rhs.getExtraTime()) - (lhs.getPlayTime()+lhs.getExtraTime());
                    }
                });
            }

            for (ItemWithPlayTime item : mItemsWithPlayTime) {
                items.add(new Item(TYPE_CONTENT, item));
            }
        }
    }

    @Override
    public MatchEventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        // Only TYPE_CONTENT rows exist, since the constructor adds no other type.
        switch (viewType) {
            case TYPE_CONTENT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_match_events, parent, false);
                break;
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseHeaderFooterAdapter.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindItem(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
