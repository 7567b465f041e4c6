/*
 * Shows a tout's pick packages as one card per league, with buttons to buy today's, tomorrow's,
 * 7-day or 30-day picks, or to view a purchase that is still active. updateWithPackages builds the
 * rows, and the other update methods add promo text, store prices and active purchases to those
 * same rows. Each update triggers a full rebind. ToutPickPackageViewHolder decides which purchase
 * options appear and shows their store prices. Button clicks look up the row's current data and
 * report the chosen package or purchase to ItemActionListener.
 */
package dalvilin.sportslib.picks.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPickPackage;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.R;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class ToutPicksPackagesAdapter extends BaseHeaderFooterAdapter
{
	/**
	 * Store product details keyed by the product ID as a string; binding looks them up with
	 * ProductID + "". An empty map leaves every price button disabled.
	 */
	private HashMap<String, SkuDetails> productsMap;
	private Tout tout;
	private ItemActionListener actionListener;

	/**
	 * Purchases last given to updateWithPurchasedPackages, searched by
	 * activePackagePurchaseForLeague.
	 */
	private List<ToutPickPackagePurchase> purchasedPackages = new ArrayList<>();
	/**
	 * Reference date for deciding whether a purchase is still active; when null, todayForGames
	 * supplies it.
	 */
	private DateTime gameDate;

	public ToutPicksPackagesAdapter(Tout tout)
	{
		this.tout = tout;
		productsMap = new HashMap<>();
		items = new ArrayList<>();
	}

	/**
	 * Discards all existing rows and adds one per entry of orderedLeagues, in that order, so promo
	 * text and purchase state set earlier are lost. A league with no key in packages gets null
	 * pickPackages.
	 */
	public void updateWithPackages(HashMap<Integer, List<ToutPickPackage>> packages, List<Integer> orderedLeagues)
	{
		items.clear();

		for(Integer leagueID : orderedLeagues)
		{
			DataPackage dp = new DataPackage();
			dp.leagueId = leagueID;
			dp.pickPackages = packages.get(leagueID);

			items.add(new Item(0, dp));
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Sets promo text on existing rows only, so it must follow updateWithPackages. A league
	 * missing from promos keeps the promo text it already had.
	 */
	public void updateWithPromoText(HashMap<Integer, String> promos)
	{
		for(Item item : items)
		{
			if(item.getContent() != null)
			{
				String promo = promos.get(((DataPackage)item.getContent()).leagueId);
				if(promo != null)
					((DataPackage)item.getContent()).promoText = promo;
			}
		}
		this.notifyDataSetChanged();
	}

	public void updateWithProducts(HashMap<String, SkuDetails> productsMap)
	{
		this.productsMap = productsMap;
		this.notifyDataSetChanged();
	}

	/**
	 * A null list is ignored entirely, keeping the previous purchases, date and row state.
	 * Otherwise every row's activePurchase is recomputed against the new list and date.
	 */
	public void updateWithPurchasedPackages(List<ToutPickPackagePurchase> purchases, DateTime gameDate)
	{
		if(purchases != null)
		{
			this.purchasedPackages = purchases;
			this.gameDate = gameDate;

			for(Item item : items)
			{
				if(item.getContent() != null)
				{
					DataPackage dp = (DataPackage)item.getContent();
					dp.activePurchase = activePackagePurchaseForLeague(dp.leagueId);

					if(dp.activePurchase != null)
						dp.isPurchased = true;
				}
			}
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Returns the first purchase, in list order, that covers this league and ends on or after the
	 * reference date. A purchase with LeagueID 0 covers every league.
	 */
	private ToutPickPackagePurchase activePackagePurchaseForLeague(int leagueID)
	{
		if(purchasedPackages != null)
		{
			DateTime theDate = gameDate != null ? gameDate : todayForGames();

			for(ToutPickPackagePurchase tppp : purchasedPackages)
			{
				if((tppp.LeagueID == 0 || tppp.LeagueID == leagueID) && (tppp.getEndDate().isAfter(theDate) || tppp.getEndDate().isEqual(theDate)))
				{
					return tppp;
				}
			}
		}
		return null;
	}

	/**
	 * Builds the reference date in GMT by setting the hour to zero; minutes and seconds are kept.
	 * For example, 07:30 GMT gives 00:30 of the next day, and 14:10 GMT gives 00:10 of the same
	 * day.
	 */
	private DateTime todayForGames()
	{
		DateTime now = new DateTime().withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID()));
		// before 09:00 GMT the next day is used
		if(now.get(DateTimeFieldType.hourOfDay()) < 9)
		{
			return now.withHourOfDay(0).plusSeconds(86400);
		}
		else
		{
			return now.withHourOfDay(0);
		}
	}

	public void setItemActionListener(ItemActionListener l)
	{
		this.actionListener = l;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick_package, parent, false);
		return new ToutPickPackageViewHolder(view);
	}

	/**
	 * Click handlers read the row again through holder.getAdapterPosition() when clicked, not the
	 * bound position. This way a row that has moved since binding uses its current data.
	 */
	@Override
	public void onBindViewHolder(final ViewHolder holder, int position)
	{
		ToutPickPackageViewHolder viewHolder = ((ToutPickPackageViewHolder)holder);

		final Item item = getItem(position);
		viewHolder.bindToutPickPackage(item, productsMap);
		viewHolder.btnTodayPackage.setOnClickListener(v -> {
			if(actionListener != null)
			{
				DataPackage dp = (DataPackage)getItem(holder.getAdapterPosition()).getContent();
				// getPackageWithDuration returns null if the league has no package of that
				// duration, and that null is passed on to the listener.
				actionListener.pickPurchaseRequested(getPackageWithDuration(dp.pickPackages, 1),false);
			}
		});
		viewHolder.btnTomorrowPackage.setOnClickListener(v -> {
			if(actionListener != null)
			{
				Timber.e("buying tomorrow picks");
				DataPackage dp = (DataPackage)getItem(holder.getAdapterPosition()).getContent();
				// The duration-1 package backs both the today and tomorrow buttons; only the
				// purchaseNextDay flag, true here, tells them apart.
				actionListener.pickPurchaseRequested(getPackageWithDuration(dp.pickPackages, 1),true);
			}
		});
		viewHolder.btnSevenDayPackage.setOnClickListener(v -> {
			if(actionListener != null)
			{
				DataPackage dp = (DataPackage)getItem(holder.getAdapterPosition()).getContent();
				actionListener.pickPurchaseRequested(getPackageWithDuration(dp.pickPackages, 7),false);
			}
		});
		viewHolder.btnThirtyDayPackage.setOnClickListener(v -> {
			if(actionListener != null)
			{
				DataPackage dp = (DataPackage)getItem(holder.getAdapterPosition()).getContent();
				actionListener.pickPurchaseRequested(getPackageWithDuration(dp.pickPackages, 30),false);
			}
		});

		viewHolder.tvActivePicks.setOnClickListener(v -> {
			if(actionListener != null)
			{
				DataPackage dp = (DataPackage)getItem(holder.getAdapterPosition()).getContent();
				actionListener.viewActivePicks(dp.activePurchase);
			}
		});

		viewHolder.ivInfo.setOnClickListener(v -> {
			if(actionListener != null)
			{
				DataPackage dp = (DataPackage)getItem(holder.getAdapterPosition()).getContent();
				actionListener.pickInfoRequested(dp.activePurchase);
			}
		});
	}

	/**
	 * Linear search returning the first package whose Duration matches exactly, or null if none
	 * does.
	 */
	private ToutPickPackage getPackageWithDuration(List<ToutPickPackage> pickPackages, int duration)
	{
		for(ToutPickPackage tpp : pickPackages)
		{
			if(tpp.Duration == duration)
				return tpp;
		}
		return null;
	}

	/**
	 * Per-league row state; activePurchase and isPurchased are filled only by
	 * updateWithPurchasedPackages.
	 */
	private static class DataPackage
	{
		private List<ToutPickPackage> pickPackages;
		private int leagueId;
		private String promoText;
		private boolean isPurchased;
		private ToutPickPackagePurchase activePurchase;
	}

	private static class ToutPickPackageViewHolder extends ViewHolder
	{
		private TextView tvTitle;
		private TextView tvPackagePromo;
		private ImageView ivSport;

		private View viewTodayPackage, viewTomorrowPackage, viewSevenDayPackage, viewThirtyDayPackage;
		private TextView tvTodayPackage,btnTodayPackage;
		private TextView tvTomorrowPackage, btnTomorrowPackage;
		private TextView tvSevenDayPackage, btnSevenDayPackage;
		private TextView tvThirtyDayPackage, btnThirtyDayPackage;
		private View viewNoPackages;
		private View layoutPackages, layoutPurchasedPackages;

		private View ivInfo, tvActivePicks;

		ToutPickPackageViewHolder(View itemView)
		{
			super(itemView);

			tvTitle = itemView.findViewById(R.id.tvTitle);
			tvPackagePromo = itemView.findViewById(R.id.tvPackagePromo);
			ivSport = itemView.findViewById(R.id.ivSport);
			viewTodayPackage = itemView.findViewById(R.id.view_today_package);
			viewTomorrowPackage = itemView.findViewById(R.id.view_tomorrow_package);
			viewSevenDayPackage = itemView.findViewById(R.id.view_7_day_package);
			viewThirtyDayPackage = itemView.findViewById(R.id.view_30_day_package);
			tvTodayPackage = itemView.findViewById(R.id.tv_today);
			btnTodayPackage = itemView.findViewById(R.id.btn_today);
			tvTomorrowPackage = itemView.findViewById(R.id.tv_tomorrow);
			btnTomorrowPackage = itemView.findViewById(R.id.btn_tomorrow);
			tvSevenDayPackage = itemView.findViewById(R.id.tv_7_days);
			btnSevenDayPackage = itemView.findViewById(R.id.btn_7_days);
			tvThirtyDayPackage = itemView.findViewById(R.id.tv_30_days);
			btnThirtyDayPackage = itemView.findViewById(R.id.btn_30_days);

			viewNoPackages = itemView.findViewById(R.id.view_no_packages);

			layoutPackages = itemView.findViewById(R.id.layout_packages);
			layoutPurchasedPackages = itemView.findViewById(R.id.layout_purchased_package);
			ivInfo = itemView.findViewById(R.id.iv_package_info);
			tvActivePicks = itemView.findViewById(R.id.tv_package_active_picks);
		}

		/**
		 * Recycled holders keep the last row's state, so every visibility, icon and flag is reset
		 * here before being set from the model.
		 */
		private void bindToutPickPackage(Item item, HashMap<String, SkuDetails> productsMap)
		{
			DataPackage model = (DataPackage)item.getContent();

			// League ID 0 is the all-sports row: it gets a fixed title, and its sport icon is
			// hidden below.
			String tvT = model.leagueId == 0 ? "Packages for All Sports" : League.getLeagueName(model.leagueId) + " Packages";
			tvTitle.setText(tvT);

			tvPackagePromo.setText(model.promoText);

			// Sport 8 leagues other than 60 and 59, and unknown sport IDs, show no icon.
			ivSport.setImageDrawable(null);
			// The icon is picked by the sport ID derived from the league ID, not by the league ID
			// itself.
			switch(League.sportIDFromID(model.leagueId))
			{
				case 1:
					ivSport.setImageResource(R.drawable.ic_sport_baseball);
					break;
				case 2:
					ivSport.setImageResource(R.drawable.ic_sport_football);
					break;
				case 3:
					ivSport.setImageResource(R.drawable.ic_sport_basketball);
					break;
				case 4:
					ivSport.setImageResource(R.drawable.ic_sport_hockey);
					break;
				case 5:
					ivSport.setImageResource(R.drawable.ic_sport_soccer);
					break;
				case 6:
					ivSport.setImageResource(R.drawable.ic_sport_tennis);
					break;
				case 7:
					ivSport.setImageResource(R.drawable.ic_sport_golf);
					break;
				case 8:
					switch(model.leagueId)
					{
						case 60:
							ivSport.setImageResource(R.drawable.ic_sport_boxing);
							break;
						case 59:
							ivSport.setImageResource(R.drawable.ic_sport_mma);
							break;
					}
					break;
				case 9:
					ivSport.setImageResource(R.drawable.ic_sport_auto_racing);
					break;
			}

			if(model.leagueId == 0)
				ivSport.setVisibility(View.GONE);
			else
				ivSport.setVisibility(View.VISIBLE);

			// All option rows start hidden; only a package that qualifies below makes its row
			// visible.
			viewTodayPackage.setVisibility(View.GONE);
			viewTomorrowPackage.setVisibility(View.GONE);
			viewSevenDayPackage.setVisibility(View.GONE);
			viewThirtyDayPackage.setVisibility(View.GONE);
			viewNoPackages.setVisibility(View.GONE);
			boolean hasAnyPackages = false;
			for(ToutPickPackage tpp : model.pickPackages)
			{
				switch(tpp.Duration)
				{
					case 1:
						// A today row is shown only when TotalPicksToday * 20 exceeds Price. For
						// example, 3 picks give 60, so a price of 50 shows the row, while a price
						// of 60 hides it. The tomorrow check below uses TotalPicksTomorrow the
						// same way.
						if(tpp.TotalPicksToday * 20 > tpp.Price)
						{
							hasAnyPackages = true;
							viewTodayPackage.setVisibility(View.VISIBLE);
							SkuDetails details = productsMap.get(tpp.ProductID + "");
							if(details != null)
							{
								btnTodayPackage.setEnabled(true);
								btnTodayPackage.setText(details.getPrice());
								// The label showing the pick count is only written when store
								// details exist. Without them the button is blank and disabled,
								// and the label keeps its layout text.
								tvTodayPackage.setText(String.format(Locale.getDefault(), "Today's Picks (%d total)", tpp.TotalPicksToday));
							}
							else
							{
								btnTodayPackage.setText("  ");
								btnTodayPackage.setEnabled(false);
							}
						}
						if(tpp.TotalPicksTomorrow * 20 > tpp.Price)
						{
							hasAnyPackages = true;
							viewTomorrowPackage.setVisibility(View.VISIBLE);
							SkuDetails details = productsMap.get(tpp.ProductID + "");
							if(details != null)
							{
								btnTomorrowPackage.setEnabled(true);
								btnTomorrowPackage.setText(details.getPrice());
								tvTomorrowPackage.setText(String.format(Locale.getDefault(), "Tomorrow's Picks (%d total)", tpp.TotalPicksTomorrow));

							}
							else
							{
								btnTomorrowPackage.setText("  ");
								btnTomorrowPackage.setEnabled(false);
							}
						}
						break;
					case 7:
						// Seven-day and thirty-day rows have no pick-count threshold: any package
						// of that duration shows its row.
						hasAnyPackages = true;
						viewSevenDayPackage.setVisibility(View.VISIBLE);
						SkuDetails details = productsMap.get(tpp.ProductID + "");
						if(details != null)
						{
							btnSevenDayPackage.setEnabled(true);
							btnSevenDayPackage.setText(details.getPrice());
						}
						else
						{
							btnSevenDayPackage.setText("  ");
							btnSevenDayPackage.setEnabled(false);
						}
						break;
					case 30:
						hasAnyPackages = true;
						viewThirtyDayPackage.setVisibility(View.VISIBLE);
						// details was declared in the case 7 branch and is reused here, since all
						// switch cases share one scope.
						details = productsMap.get(tpp.ProductID + "");
						if(details != null)
						{
							btnThirtyDayPackage.setEnabled(true);
							btnThirtyDayPackage.setText(details.getPrice());
						}
						else
						{
							btnThirtyDayPackage.setText("  ");
							btnThirtyDayPackage.setEnabled(false);
						}
						break;
				}
			}
			// The no-packages view appears when no package passed its check. This includes an
			// empty package list, and one whose duration-1 package fails both thresholds.
			viewNoPackages.setVisibility(hasAnyPackages ? View.GONE : View.VISIBLE);

			layoutPackages.setVisibility(View.VISIBLE);
			layoutPurchasedPackages.setVisibility(View.GONE);
			// An active purchase replaces the purchase options with the purchased layout, which
			// holds the info and active-picks controls.
			if(model.isPurchased)
			{
				layoutPackages.setVisibility(View.GONE);
				layoutPurchasedPackages.setVisibility(View.VISIBLE);
			}
		}
	}

	public interface ItemActionListener
	{
		/**
		 * purchaseNextDay is true only from the tomorrow button.
		 */
		void pickPurchaseRequested(ToutPickPackage tpp, boolean purchaseNextDay);
		void pickInfoRequested(ToutPickPackagePurchase purchase);
		void viewActivePicks(ToutPickPackagePurchase purchase);
	}
}
