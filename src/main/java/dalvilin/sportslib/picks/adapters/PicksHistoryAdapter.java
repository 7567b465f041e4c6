/*
 * Turns a flat list of pick-history entries into list rows, inserting a date header row before
 * each run of picks that share the same formatted day. Header and pick rows share the inherited
 * items list and are told apart by TYPE_HEADER and TYPE_CONTENT. The pick row layout depends on
 * whether the app is the odds app: that version has separate info, game and odds buttons, while
 * the other uses an info icon and makes the whole row open the game. Clicks look up the row's
 * current position and pass the pick to the registered listener.
 */
package dalvilin.sportslib.picks.adapters;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.model.PickHistory;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;

public class PicksHistoryAdapter extends BaseHeaderFooterAdapter {

	/**
	 * Receives the actions taken on a pick row; onGameClicked gets only the game and league IDs.
	 */
	public interface OnPickHistoryClickedListener {
		void onPickInfoClicked(PickHistory pickHistory);
		void onOddsClicked(PickHistory pickHistory);
		void onGameClicked(int gameId, int leagueId);
	}

	private Context context;
	private OnPickHistoryClickedListener onPickHistoryClickedListener;

	public PicksHistoryAdapter(Context context, List<PickHistory> picksHistory) {
		this.context = context;
		// The list must exist before setData, because setData clears it first.
		this.items = new ArrayList<>();
		setData(picksHistory);
	}

	/**
	 * Picks are grouped by consecutive runs only, so the input should be sorted by start date. For
	 * example, Mon, Mon, Tue gives header Mon, pick, pick, header Tue, pick, but Mon, Tue, Mon
	 * gives three headers. This method does not notify the adapter, so callers must do so.
	 */
	public synchronized void setData(List<PickHistory> picksHistory) {
		items.clear();
		String currentTitle = "";
		List<PickHistory> picksByDate = new ArrayList<>();
		for (PickHistory pickHistory : picksHistory) {
			// The title uses UTC with weekday and abbreviated month and no year, so picks from the
			// same date in different years share a title.
			String title = DateUtils.formatDateTime(context, pickHistory.getStartDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_UTC);
			if (!currentTitle.equals(title)) {
				// When the day changes, the buffered run is written as a group and the buffer
				// starts over.
				if (picksByDate.size() > 0) {
					createGameGroups(picksByDate, currentTitle);
					picksByDate.clear();
				}
				currentTitle = title;
			}
			picksByDate.add(pickHistory);
		}
		// The last run is never followed by a change of day, so it is written here.
		if (picksByDate.size() > 0) {
			createGameGroups(picksByDate, currentTitle);
			picksByDate.clear();
		}
	}

	private synchronized void createGameGroups(List<PickHistory> picks, String title) {
		if (picks == null) {
			return;
		}
		if (picks.size() > 0) {
			// The header stores the start date of the group's last pick, which getDateBy returns
			// for header rows.
			items.add(new Item(TYPE_HEADER, new DateContent(title, picks.get(picks.size() - 1).getStartDate())));
		}
		for (PickHistory pick : picks) {
			items.add(new Item(TYPE_CONTENT, pick));
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_HEADER) {
			return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_picks_history, parent, false));
		} else if (ApplicationUtils.isOddsApp(context)) {
			return new PickHistoryWithOddsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_picks_history_with_odds_item, parent, false));
		} else {
			return new PickHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_picks_history, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		// Listeners are attached on every bind and read the holder's position when clicked,
		// because the bound position may be out of date by then. A position of -1 means the row is
		// no longer in the adapter, so the click is ignored. The listener is called without a null
		// check, so it must be set before rows can be clicked.
		if (getItemViewType(position) == TYPE_HEADER) {
			((HeaderViewHolder)holder).bindItem(getItem(position));
		} else {
			if (ApplicationUtils.isOddsApp(context)) {
				PickHistoryWithOddsViewHolder viewHolder = ((PickHistoryWithOddsViewHolder)holder);
				viewHolder.bindItem(getItem(position));
				viewHolder.btnViewInfo.setOnClickListener((View v) -> { if (holder.getAdapterPosition() != -1) onPickHistoryClickedListener.onPickInfoClicked(
						(PickHistory) getItem(holder.getAdapterPosition()).getContent()); });
				viewHolder.btnViewGame.setOnClickListener(v -> {
					if (holder.getAdapterPosition() == -1) return;
					PickHistory pickHistory = (PickHistory)getItem(holder.getAdapterPosition()).getContent();
					onPickHistoryClickedListener.onGameClicked(pickHistory.getGameId(), pickHistory.getLeagueId());
				});
				viewHolder.btnViewOdds.setOnClickListener((View v) -> { if (holder.getAdapterPosition() != -1) onPickHistoryClickedListener.onOddsClicked(
						(PickHistory) getItem(holder.getAdapterPosition()).getContent()); });
			} else {
				PickHistoryViewHolder viewHolder = ((PickHistoryViewHolder)holder);
				viewHolder.bindItem(getItem(position));
				viewHolder.btnShowPickInfo.setOnClickListener(v -> {
					if (holder.getAdapterPosition() == -1) return;
					PickHistory pickHistory = (PickHistory) getItem(holder.getAdapterPosition()).getContent();
					onPickHistoryClickedListener.onPickInfoClicked(pickHistory);
				});
				// In the layout without odds, tapping the row itself opens the game.
				viewHolder.itemView.setOnClickListener(v -> {
					if (holder.getAdapterPosition() == -1) return;
					PickHistory pickHistory = (PickHistory) getItem(holder.getAdapterPosition()).getContent();
					onPickHistoryClickedListener.onGameClicked(pickHistory.getGameId(), pickHistory.getLeagueId());
				});
			}
		}
	}

	/**
	 * For a header this returns its group's stored date, and for a pick row the pick's own start
	 * date.
	 */
	public Date getDateBy(int position) {
		if (getItemViewType(position) == TYPE_HEADER) {
			return ((DateContent)getItem(position).getContent()).startDate;
		} else {
			return ((PickHistory)getItem(position).getContent()).getStartDate();
		}
	}

	public void clearData() {
		// The count is taken before clearing so the removal range covers every old row.
		int removedCount = items.size();
		this.items.clear();
		notifyItemRangeRemoved(0, removedCount);
	}

	private static class HeaderViewHolder extends ViewHolder {
		private TextView tvHeader;

		HeaderViewHolder(View itemView) {
			super(itemView);
			tvHeader = (TextView) itemView.findViewById(R.id.tvHeader);
		}

		void bindItem(Item item) {
			DateContent dateContent = (DateContent) item.getContent();
			tvHeader.setText(dateContent.title);
		}
	}

	private static class PickHistoryWithOddsViewHolder extends ViewHolder {
		private TextView tvTeams, tvStars, tvPick;
		private Button btnViewInfo, btnViewGame, btnViewOdds;

		PickHistoryWithOddsViewHolder(View itemView) {
			super(itemView);
			tvTeams = (TextView) itemView.findViewById(R.id.tvTeams);
			tvStars = (TextView) itemView.findViewById(R.id.tvStars);
			tvPick = (TextView) itemView.findViewById(R.id.tvPick);
			btnViewInfo = (Button) itemView.findViewById(R.id.btnViewInfo);
			btnViewGame = (Button) itemView.findViewById(R.id.btnViewGame);
			btnViewOdds = (Button) itemView.findViewById(R.id.btnViewOdds);
		}

		void bindItem(Item item) {
			PickHistory pickHistory = (PickHistory) item.getContent();
			tvTeams.setText(String.format("%s @ %s", pickHistory.getAwayTeamName(), pickHistory.getHomeTeamName()));
			// The pick text goes in its own view; the other layout puts both in a single line.
			tvStars.setText(String.format(Locale.getDefault(), "%d-star pick on ", pickHistory.getStarValue()));
			tvPick.setText(pickHistory.getPickText());
		}
	}

	private static class PickHistoryViewHolder extends ViewHolder {
		private ImageView btnShowPickInfo;
		private TextView tvTeams, tvPickType;

		PickHistoryViewHolder(View itemView) {
			super(itemView);
			btnShowPickInfo = (ImageView)itemView.findViewById(R.id.btnShowPickInfo);
			tvTeams = (TextView)itemView.findViewById(R.id.tvTeams);
			tvPickType = (TextView)itemView.findViewById(R.id.tvPickType);
		}

		void bindItem(Item item) {
			PickHistory pickHistory = (PickHistory) item.getContent();
			tvTeams.setText(String.format("%s @ %s", pickHistory.getAwayTeamName(), pickHistory.getHomeTeamName()));
			// Stars 3 with pick "Over 45" renders as "3-star pick on " followed by "Over 45" in
			// bold.
			tvPickType.setText(Html.fromHtml(String.format(Locale.getDefault(), "%d-star pick on <b>%s</b>", pickHistory.getStarValue(), pickHistory.getPickText())));
		}
	}

	/**
	 * Content of a header row: its display title and the date used by getDateBy.
	 */
	private static class DateContent {
		String title;
		Date startDate;
		DateContent(String title, Date startDate) {
			this.title = title;
			this.startDate = startDate;
		}
	}

	public void setOnPickHistoryClickedListener(OnPickHistoryClickedListener onPickHistoryClickedListener) {
		this.onPickHistoryClickedListener = onPickHistoryClickedListener;
	}
}
