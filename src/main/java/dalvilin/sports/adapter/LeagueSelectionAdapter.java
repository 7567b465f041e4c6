/*
 * Builds the rows of a league picker for a RecyclerView: an optional star header followed by one
 * row per league ID stored in LocalStorage, with one row highlighted. The constructor uses the
 * AdapterType to choose the row layout, whether the header may appear and the starting league ID.
 * It then measures a shared text height and fills the rows through populateItems. The highlighted
 * index is recomputed by getSelection from selectedLeagueId and the favorite flags in
 * LocalStorage; updateAvailableLeagues rebuilds the rows for another nav item, and
 * updateSelectedLeagueId moves the highlight. A tap only reports the league, or null for the
 * header, to the listener and does not move the highlight itself.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class LeagueSelectionAdapter extends BaseHeaderFooterAdapter {

    private final Context context;
    /**
     * Adapter position of the highlighted row, or NO_POSITION when neither the header nor any
     * league row matches; populateItems and setSelection refresh it.
     */
    private int selection = RecyclerView.NO_POSITION;
    private final AdapterType adapterType;
    /**
     * Receives taps; it must be set before the user taps any row other than the highlighted one,
     * because the click handler calls it directly.
     */
    private BaseItemClickListener<League> itemSelectionListener;

    private boolean showFavorite = false;
    /**
     * Index of the outer navigation item: getSelection pairs 0 with the favorite-games flag and 1
     * with the favorite-teams flag, and populateItems passes it to
     * Functions.isFavoriteValidInNavItem.
     */
    private int navItemSelected;
    private int itemResId;
    /**
     * League ID whose row is highlighted; Notifications starts at -1, so no league row matches at
     * first.
     */
    private int selectedLeagueId;
    /**
     * Pixel height given to every name TextView and to the header star, so one-line and two-line
     * rows line up; it stays 0 when no WindowManager is returned.
     */
    private int textHeight;

    public enum AdapterType {
        Main,
        Notifications,
        BottomView
    }

    public LeagueSelectionAdapter(final Context context, List<League> leagueList, AdapterType adapterType) {
        // Main shows the header and starts on the app's current league; Notifications uses the
        // same layout with no header and nothing matched; BottomView uses its own layout, no
        // header and the current league.
        switch (adapterType) {
            case Main:
                showFavorite = true;
                itemResId = R.layout.list_item_league_selector;
                selectedLeagueId = SportsApplication.getLeague().LeagueID;
                break;
            case Notifications:
                showFavorite = false;
                itemResId = R.layout.list_item_league_selector;
                selectedLeagueId = -1;
                break;
            case BottomView:
                showFavorite = false;
                itemResId = R.layout.list_item_league_selector_bottom;
                selectedLeagueId = SportsApplication.getLeague().LeagueID;
                break;
        }
        this.context = context;
        this.adapterType = adapterType;
        this.navItemSelected = 0;

        //get the screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // Measures the two-line sample "NCAA\nmen" at size 15 across the full screen width,
            // the same text and size bindItem uses for that label, so every row reserves room for
            // two lines.
            textHeight = SportsUIUtils.getHeight(context, "NCAA\nmen", 15, width, Typeface.DEFAULT, 4);
        }
        // items must exist before populateItems, which clears and refills it.
        this.items = new ArrayList<>();
        populateItems(leagueList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(itemResId, parent, false);
        return new LeagueViewHolder(itemView, textHeight);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Header rows only check the highlight; league rows also get the two-row short labels,
        // which are used only in Main.
        if (isHeader(position)) {
            ((LeagueViewHolder) holder).bindHeader(selection);
        } else {
            League league = (League) getItem(position).getContent();
            ((LeagueViewHolder) holder).bindItem(league, selection, adapterType == AdapterType.Main);
        }

        ((LeagueViewHolder) holder).itemView.setOnClickListener(v -> {
            int position1 = holder.getAdapterPosition();
            // Taps on the already highlighted row, or on a holder that is no longer in the
            // adapter, are ignored.
            if (position1 != RecyclerView.NO_POSITION && position1 != getSelection()) {
                if (isContent(position1)) {
                    League league = (League) getItem(position1).getContent();
                    itemSelectionListener.onItemClicked(league);
                } else {
                    // A null league tells the listener that the star header was tapped.
                    itemSelectionListener.onItemClicked(null);
                }
            }
        });
    }

    /**
     * Rebuilds items in the order of the league IDs saved in LocalStorage, not in the order of
     * leagueList, which is only used to look up each ID.
     */
    private void populateItems(List<League> leagueList) {
        List<Integer> leagueIdList = LocalStorage.from(context).getSelectedLeagues();

        items.clear();

        // type 1 is the favorite header, type 0 a league entry
        if (showFavorite && Functions.isFavoriteValidInNavItem(navItemSelected)) {
            items.add(new Item(TYPE_HEADER, "Favorite"));
        }

        for (Integer leagueId : leagueIdList) {
            League league = SportsApplicationUtils.getLeagueById(leagueList, leagueId);
            items.add(new Item(TYPE_CONTENT, league));
        }
        // Must run after items is rebuilt, because getSelection scans items.
        selection = getSelection();
    }

    public void setOnItemSelectionListener(BaseItemClickListener<League> listener) {
        this.itemSelectionListener = listener;
    }

    public void updateAvailableLeagues(int navItemSelected, List<League> leagues) {
        this.navItemSelected = navItemSelected;
        populateItems(leagues);
        notifyDataSetChanged();
    }

    /**
     * In Main, returns 0 when the favorite flag for nav item 0 or 1 is set; other nav items skip
     * that check. Otherwise it returns the index of the first league row whose LeagueID equals
     * selectedLeagueId. Example: with items [header, league 4, league 7], selectedLeagueId 7 and
     * no favorite flag, the loop returns 2.
     */
    private int getSelection() {
        final LocalStorage localStorage = LocalStorage.from(context);

        if (showFavorite) {
            if (navItemSelected == 0) {
                if (localStorage.isFavoriteGamesSelected()) {
                    return 0;
                }
            } else if (navItemSelected == 1) {
                if (localStorage.isFavoriteTeamsSelected()) {
                    return 0;
                }
            }
        }

        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);

            if (item.getType() == TYPE_CONTENT) {
                if (((League) item.getContent()).LeagueID == selectedLeagueId) {
                    return i;
                }
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Out-of-range indexes, including NO_POSITION, are ignored and the old highlight stays.
     * Picking the header keeps the previous selectedLeagueId, while picking a league row copies
     * its LeagueID, and every row is then redrawn.
     */
    private void setSelection(int selection) {
        if (selection >= 0 && selection < getItemCount()) {
            this.selection = selection;
            if (isContent(selection)) {
                selectedLeagueId = ((League) items.get(this.selection).getContent()).LeagueID;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * With an ID, the row holding it is highlighted; if no row holds it, getSelection gives
     * NO_POSITION, which setSelection ignores, so the old highlight stays. In Main, a set favorite
     * flag makes row 0 win regardless of the ID. With null, the ID becomes 0 and row 0 is
     * highlighted, which is the header when present.
     */
    public void updateSelectedLeagueId(Integer leagueId) {
        // leagueId may be null
        if (leagueId != null) {
            selectedLeagueId = leagueId;
            setSelection(getSelection());
        } else {
            selectedLeagueId = 0;
            setSelection(0);
        }
    }

    /**
     * One holder type serves both header and league rows, built from the same layout, so each bind
     * must set every view it changes.
     */
    private static class LeagueViewHolder extends ViewHolder {
        private final TextView tvLeagueName;
        private final ImageView ivLeagueLogo;
        private final ImageView ivCountry;
        private final int textHeight;

        LeagueViewHolder(View itemView, int textHeight) {
            super(itemView);
            this.textHeight = textHeight;
            tvLeagueName = itemView.findViewById(R.id.tvLeagueName);
            ivLeagueLogo = itemView.findViewById(R.id.ivLeagueLogo);
            ivCountry = itemView.findViewById(R.id.ivCountry);
            // Fixed once per holder, so all rows share the height measured in the constructor.
            tvLeagueName.setHeight(textHeight);
        }

        /**
         * Hides the name and shows a star sized to textHeight with no left margin. The cast
         * requires ivLeagueLogo to sit in a FrameLayout in the row layout. The star is tinted
         * primary when its position is the highlighted one, and lightGray otherwise.
         */
        void bindHeader(int selection) {
            tvLeagueName.setVisibility(View.INVISIBLE);
            ivLeagueLogo.setImageResource(R.drawable.ic_star_border_white_36dp);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivLeagueLogo.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = textHeight;
            layoutParams.leftMargin = 0;
            ivLeagueLogo.setLayoutParams(layoutParams);

            if (this.getAdapterPosition() == selection) {
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary));
            } else {
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.lightGray));
            }
        }

        void bindItem(final League league, int selection, boolean showTwoRows) {
            // The activated state on the name lets the layout's styling mark the highlighted row;
            // the logo tint follows the same rule as the header.
            if (this.getAdapterPosition() == selection) {
                tvLeagueName.setActivated(true);
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary));
            } else {
                tvLeagueName.setActivated(false);
                ivLeagueLogo.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.lightGray));
            }

            tvLeagueName.setText(league.Name);
            // Reset because a recycled holder may still show a flag from an earlier soccer row.
            ivCountry.setVisibility(View.GONE);

            // In Main, names start at 19sp. The listed LeagueIDs get short labels, and the split
            // two-line ones drop to 15sp to fit the height measured in the constructor. IDs that
            // are not listed keep league.Name at 19sp.
            if (showTwoRows) {
                tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

                switch (league.LeagueID) {
                    case 9:
                    case 14:
                    case 16:
                        tvLeagueName.setText(league.Name);
                        break;
                    case 3:
                        tvLeagueName.setText("NCAA");
                        break;
                    case 5:
                        tvLeagueName.setText("NCAA\nmen");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 62:
                        tvLeagueName.setText("F1");
                        break;
                    case 10:
                        tvLeagueName.setText("NCAA\nwomen");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 8:
                        tvLeagueName.setText("Premier\nLeague");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 76:
                        tvLeagueName.setText("Women's\nWorld Cup");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 15:
                        tvLeagueName.setText("Bundes-\nliga");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 13:
                        tvLeagueName.setText("Primera\nDivisión");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 17:
                        tvLeagueName.setText("UEFA\nChampions");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 18:
                        tvLeagueName.setText("Euro\n2016");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 11:
                        tvLeagueName.setText("World\nCup");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 79:
                        tvLeagueName.setText("NBA\nvirtual");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                    case 80:
                        tvLeagueName.setText("NHL\nvirtual");
                        tvLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        break;
                }
            }

            // The logo follows SportID, and for SportID 8 it follows LeagueID. Values not listed
            // show no logo.
            ivLeagueLogo.setImageDrawable(null);
            switch (league.SportID) {
                case League.SPORT_BASEBALL:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball);
                    break;
                case League.SPORT_FOOTBALL:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_football);
                    break;
                case League.SPORT_BASKETBALL:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball);
                    break;
                case League.SPORT_HOCKEY:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey);
                    break;
                case League.SPORT_SOCCER:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer);
                    // The flag drawable name is built from CountryID with Locale.US, so the digits
                    // stay ASCII; for example, CountryID 7 looks up ic_flag_small_7 among this
                    // package's drawables. A CountryID of 0 or below hides the flag.
                    if (league.CountryID > 0) {
                        ivCountry.setImageResource(itemView.getContext().getResources().getIdentifier(String.format(Locale.US, "ic_flag_small_%d", league.CountryID), "drawable", itemView.getContext().getPackageName()));
                        ivCountry.setVisibility(View.VISIBLE);
                    } else {
                        ivCountry.setVisibility(View.GONE);
                    }
                    break;
                case League.SPORT_TENNIS:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis);
                    break;
                case League.SPORT_AUTO_RACING:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing);
                    break;
                case League.SPORT_GOLF:
                    ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf);
                    break;
                case League.SPORT_COMBAT:
                    switch (league.LeagueID) {
                        case 60:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing);
                            break;
                        case 59:
                            ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma);
                            break;
                    }
                    break;
            }
        }
    }
}
