/*
 * Lists touts, one card each, with image, name, active pick count, alert state and a packages
 * button. Each button forwards the tout at the holder's current position to ItemClickListener.
 * updateWith replaces the whole list and rebinds every row. setItemClickListener must be called
 * before any button is clicked, because handlers call the listener without a null check.
 */
package dalvilin.sportslib.picks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.UIUtils;

public class ToutsAdapter extends RecyclerView.Adapter<ToutsAdapter.ToutViewHolder>
{
	private ItemClickListener itemClickListener;
	private List<Tout> touts;

	public ToutsAdapter()
	{
		touts = new ArrayList<>();
	}

	@Override
	public ToutViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout, parent, false);
		return new ToutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ToutViewHolder holder, int position)
	{
		final Tout tout = getItem(position);
		holder.bindItem(tout);

		// The NO_POSITION check drops clicks on a row that no longer has an adapter position, for
		// example one being removed.
		holder.btnPickHistory.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if(pos != RecyclerView.NO_POSITION) itemClickListener.onPickHistoryBtnClicked(getItem(pos)); });
		holder.btnToutBio.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if(pos != RecyclerView.NO_POSITION) itemClickListener.onReadBioClicked(getItem(pos)); });
		holder.btnPicks.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if(pos != RecyclerView.NO_POSITION) itemClickListener.onPicksBtnClicked(getItem(pos)); });
		holder.btnPicksPackages.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if(pos != RecyclerView.NO_POSITION) itemClickListener.onPicksPackagesBtnClicked(getItem(pos)); });
		holder.btnSetAlerts.setOnClickListener(v -> { int pos = holder.getAdapterPosition(); if(pos != RecyclerView.NO_POSITION) itemClickListener.onSetAlertsClicked(getItem(pos)); });
		// Returning true consumes the long press, so the short-click handler for alerts does not
		// also fire.
		holder.btnSetAlerts.setOnLongClickListener(v ->
		{
			int pos = holder.getAdapterPosition();
			if(pos != RecyclerView.NO_POSITION)
				itemClickListener.onSetAlertsLongClicked(getItem(pos));
			return true;
		});
	}

	@Override
	public int getItemCount()
	{
		return touts.size();
	}

	private Tout getItem(int position)
	{
		return touts.get(position);
	}

	public void setItemClickListener(ItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Keeps the caller's list itself, not a copy. Changes the caller makes to it appear only after
	 * the next notify.
	 */
	public void updateWith(List<Tout> touts)
	{
		this.touts = touts;
		this.notifyDataSetChanged();
	}

	public interface ItemClickListener
	{
		void onPicksBtnClicked(Tout tout);
		void onPicksPackagesBtnClicked(Tout tout);
		void onReadBioClicked(Tout tout);
		void onPickHistoryBtnClicked(Tout tout);
		void onSetAlertsClicked(Tout tout);
		void onSetAlertsLongClicked(Tout tout);
	}

	static class ToutViewHolder extends RecyclerView.ViewHolder
	{
		private TextView tvToutName;
		private ImageView ivToutImage, btnToutBio;
		private TextView btnPickHistory, btnPicks;
		private ImageView btnSetAlerts;

		private View btnPicksPackages;

		ToutViewHolder(View itemView)
		{
			super(itemView);
			tvToutName = itemView.findViewById(R.id.tvToutName);
			ivToutImage = itemView.findViewById(R.id.ivToutImage);
			btnToutBio = itemView.findViewById(R.id.btnToutBio);
			btnPickHistory = itemView.findViewById(R.id.btnPickHistory);
			btnPicks = itemView.findViewById(R.id.btnPicks);
			btnPicksPackages = itemView.findViewById(R.id.btnPicksPackages);
			btnSetAlerts = itemView.findViewById(R.id.btnSetAlerts);
		}

		void bindItem(Tout tout)
		{
			Context context = itemView.getContext();

			// Builds the image URL from the base URL string resource and ToutID; Locale.US keeps
			// the digits ASCII. For example, ToutID 12 gives "<base>/touts/tout_12.png".
			String imgPath = String.format(Locale.US, "%s/touts/tout_%d.png", context.getString(R.string.imageBaseURL), tout.ToutID);
			UIUtils.displayImage(ivToutImage, imgPath, R.drawable.person);

			tvToutName.setText(tout.ToutName);

			// The picks button is enabled only with at least one active pick. Its text color comes
			// from the current theme's primary or disabled attribute.
			if(tout.ActivePicksCount > 0)
			{
				btnPicks.setEnabled(true);
				btnPicks.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
			}
			else
			{
				btnPicks.setEnabled(false);
				btnPicks.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.disabledTextColor)));
			}

			String pickCount = String.format(context.getString(R.string.touts_activity_active_pick), tout.ActivePicksCount);
			btnPicks.setText(pickCount);

			// Any stored pick notifications for this tout switch to the filled bell, tinted blue
			// for dark or light theme. No notifications give the outline bell in the theme's
			// secondary text color.
			if(LocalStorage.from(context).getPickNotificationsForTout(tout.ToutID).size() > 0)
			{
				btnSetAlerts.setImageResource(R.drawable.baseline_notifications_black_24);

				if(UIUtils.isMaterialDarkTheme(context))
					btnSetAlerts.setColorFilter(ContextCompat.getColor(context, R.color.blue_text_dark));
				else
					btnSetAlerts.setColorFilter(ContextCompat.getColor(context, R.color.blue_text_light));
			}
			else
			{
				btnSetAlerts.setImageResource(R.drawable.outline_notifications_black_24);
				btnSetAlerts.setColorFilter(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor)));
			}

			if(tout.PickPackageCount > 0)
			{
				btnPicksPackages.setVisibility(View.VISIBLE);
			}
			else
			{
				// INVISIBLE rather than GONE keeps the button's space in the row layout while
				// hiding it.
				btnPicksPackages.setVisibility(View.INVISIBLE);
			}
		}
	}
}
