/*
 * Adapts a list of tout picks into a flat list of header and row items for a RecyclerView, using
 * the item list inherited from BaseHeaderFooterAdapter. When a game is given, picks are grouped by
 * line subtype, and external picks are collected under a separate doc header. When only a tout is
 * given, picks are grouped under league names read from local storage. updateWith(List) rebuilds
 * the rows, and updateWith(HashMap) later supplies store prices for unpurchased platform products.
 * setItemActionListener must be called before any row is clicked, because the click handlers call
 * the listener without a null check.
 */
package dalvilin.sportslib.picks.adapters;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

public class ToutPicksAdapter extends BaseHeaderFooterAdapter {

    // region Variables
    private static final int DOC_PICK_KEY = -1;
    /**
     * Extra view types used alongside the base class's TYPE_HEADER and TYPE_CONTENT, for the doc
     * header and the doc pick rows.
     */
    private static final int VIEW_TYPE_HEADER_DOC_PICK = 5;
    private static final int VIEW_TYPE_CONTENT_PICK_DOC = 6;

    /**
     * When true, updateWith drops every pick whose IsPurchased is false.
     */
    private boolean purchasedOnly;
    /**
     * Whichever of game and tout is non-null picks the grouping; game is checked first, so it wins
     * if both are set.
     */
    private Game game;
    private Tout tout;
    /**
     * Fixed at construction: true selects the row layout that shows tout image and bio, and false
     * selects the one showing the matchup instead.
     */
    private boolean displayGame;
    private ItemActionListener actionListener;
    /**
     * Keyed by ToutPick.ProductID; it starts empty, so platform products show a disabled purchase
     * button until prices arrive.
     */
    private HashMap<String, SkuDetails> productsMap;
    // endregion

    // region Public Methods
    public ToutPicksAdapter(boolean purchasedOnly, Game game, Tout tout) {
        this.purchasedOnly = purchasedOnly;
        this.game = game;
        this.tout = tout;
        this.displayGame = game != null;
        this.productsMap = new HashMap<>();
        // Created here so that the first updateWith call can clear it.
        this.items = new ArrayList<>();
    }


    public void updateWith(List<ToutPick> picks) {
        // Rebuilds from scratch, so each call replaces everything shown before rather than
        // appending.
        items.clear();

        // SparseArray returns keys in ascending order from keyAt, so sections appear sorted by
        // key; for example, keys -1, 1 and 3 give doc, spread and over/under sections in that
        // order.
        SparseArray<List<ToutPick>> picksMap = new SparseArray<>();
        for (ToutPick pick : picks) {
            if (!purchasedOnly || pick.IsPurchased) {
                if (game != null) {
                    // External picks go to the doc section whatever their LineSubType; all others
                    // group by subtype.
                    int key = pick.IsExternal ? -1 : pick.LineSubType;
                    List<ToutPick> lineTypePicks = picksMap.get(key);
                    if (lineTypePicks == null) {
                        lineTypePicks = new ArrayList<>();
                    }
                    lineTypePicks.add(pick);
                    // The put is needed the first time a key is seen, since the new list is not
                    // yet in the map; re-putting an existing list is harmless.
                    picksMap.put(key, lineTypePicks);
                } else if (tout != null) {
                    List<ToutPick> lineTypePicks = picksMap.get(pick.LeagueID);
                    if (lineTypePicks == null) {
                        lineTypePicks = new ArrayList<>();
                    }
                    lineTypePicks.add(pick);
                    picksMap.put(pick.LeagueID, lineTypePicks);
                }
            }
        }

        // Each section is a header (when one can be named) followed by its picks, in the order
        // they arrived within that key.
        for (int i = 0; i < picksMap.size(); i++) {
            String header = null;
            int key = picksMap.keyAt(i);
            if (key == DOC_PICK_KEY) {
                // The doc header carries no content; its layout is static and is not bound in
                // onBindViewHolder.
                items.add(new Item(VIEW_TYPE_HEADER_DOC_PICK, null));
            } else {
                if (game != null) {
                    switch (key) {
                        case 1:
                            // League_2 equal to 1 labels subtype 1 "Run Line"; any other value
                            // labels it "Point Spread".
                            if (game.League_2 == 1) {
                                header = "Run Line";
                            } else {
                                header = "Point Spread";
                            }
                            break;
                        case 2:
                            header = "Money Line";
                            break;
                        case 3:
                            header = "Over/Under";
                            break;
                    }
                } else if (tout != null) {
                    // League names come from locally stored leagues, looked up by the LeagueID
                    // key.
                    LocalStorage localStorage = LocalStorage.from(SportsLibraryApplication.getContext());
                    League league = ApplicationUtils.getLeagueById(localStorage.getLeagues(), key);
                    if (league != null) {
                        header = league.Name;
                    }
                }
                // A key with no name, such as a subtype outside 1 to 3 or an unknown league, still
                // gets its rows, just with no header above them.
                if (header != null) {
                    // section header
                    items.add(new Item(TYPE_HEADER, header));
                }
            }
            List<ToutPick> toutPicks = picksMap.get(key);
            for (ToutPick toutPick : toutPicks) {
                if (key == DOC_PICK_KEY) {
                    items.add(new Item(VIEW_TYPE_CONTENT_PICK_DOC, toutPick));
                } else {
                    // regular pick row
                    items.add(new Item(TYPE_CONTENT, toutPick));
                }
            }
        }

        // A full refresh is used because positions of every item may have shifted.
        notifyDataSetChanged();
    }

    /**
     * Replaces the map rather than merging it, then rebinds all rows so the purchase buttons pick
     * up prices.
     */
    public void updateWith(HashMap<String, SkuDetails> productsMap) {
        this.productsMap = productsMap;
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }
    // endregion

    // region Overridden Methods
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER_DOC_PICK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_picks_doc, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_picks_section, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT_PICK_DOC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick_doc, parent, false);
            return new DocPickViewHolder(view);
        } else {
            // Regular rows use one of two layouts, and ToutPickViewHolder binds either; fields
            // missing from a layout are only touched when displayGame matches it.
            if (displayGame) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick, parent, false);
                return new ToutPickViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tout_pick_nobio, parent, false);
                return new ToutPickViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // VIEW_TYPE_HEADER_DOC_PICK falls through every branch, because its header needs no data.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            TextView headerTextView = holder.itemView.findViewById(R.id.headerTextView);
            headerTextView.setText((String) getItem(position).getContent());
        } else if (viewType == VIEW_TYPE_CONTENT_PICK_DOC) {
            DocPickViewHolder docPickViewHolder = (DocPickViewHolder) holder;
            docPickViewHolder.bindToutPick((ToutPick) getItem(position).getContent());
            // Listeners read the item at click time through getAdapterPosition rather than
            // capturing position, so they stay correct after items move; -1 means the holder no
            // longer has a position, and the click is ignored.
            docPickViewHolder.ivToutImage.setOnClickListener(view -> { if (holder.getAdapterPosition() != -1) actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent()); });
            docPickViewHolder.tvToutBio.setOnClickListener(view -> { if (holder.getAdapterPosition() != -1) actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent()); });
            docPickViewHolder.tvPick.setOnClickListener(view -> { if (holder.getAdapterPosition() != -1) actionListener.docToutPickButtonPressed((ToutPick) getItem(holder.getAdapterPosition()).getContent()); });
        } else if (viewType == TYPE_CONTENT) {
            ToutPickViewHolder pickViewHolder = (ToutPickViewHolder) holder;
            ToutPick toutPick = (ToutPick) getItem(position).getContent();
            // The price entry may be null when products have not been loaded or the pick has no
            // matching ProductID.
            pickViewHolder.bindToutPick(toutPick, productsMap.get(toutPick.ProductID), displayGame);
            // Bio click targets are wired only in game mode, matching the layout chosen in
            // onCreateViewHolder.
            if (displayGame) {
                pickViewHolder.ivToutImage.setOnClickListener(view -> { if (holder.getAdapterPosition() != -1) actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent()); });
                pickViewHolder.tvToutBio.setOnClickListener(view -> { if (holder.getAdapterPosition() != -1) actionListener.toutBioRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent()); });
            }
            pickViewHolder.btnPurchase.setOnClickListener(view -> actionListener.pickPurchaseRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent()));
            pickViewHolder.btnPickDetail.setOnClickListener(view -> { if (holder.getAdapterPosition() != -1) actionListener.pickDetailsRequested((ToutPick) getItem(holder.getAdapterPosition()).getContent()); });
        }
    }
    // endregion

    // region Inner Classes
    public interface ItemActionListener {
        /**
         * Raised by taps on a tout image or bio link in either row type.
         */
        void toutBioRequested(ToutPick toutPick);

        /**
         * Raised by the purchase button, which is visible only for unpurchased picks.
         */
        void pickPurchaseRequested(ToutPick toutPick);

        void pickDetailsRequested(ToutPick toutPick);

        /**
         * Raised by the button on a doc pick row.
         */
        void docToutPickButtonPressed(ToutPick toutPick);
    }
    // endregion

    // region Inner Classes
    private static class ToutPickViewHolder extends ViewHolder {
        private TextView tvTitle;
        private TextView btnPurchase;
        private TextView btnPickDetail;
        private TextView tvStars;
        private TextView tvPick;
        private TextView tvToutBio;
        private TextView tvToutName;
        private ImageView ivToutImage;

        ToutPickViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivToutImage = itemView.findViewById(R.id.ivToutImage);
            tvToutName = itemView.findViewById(R.id.tvToutName);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvToutBio = itemView.findViewById(R.id.tvToutBio);
            tvPick = itemView.findViewById(R.id.tvPick);
            btnPickDetail = itemView.findViewById(R.id.btnPickDetail);
            btnPurchase = itemView.findViewById(R.id.btnPurchase);
        }

        /**
         * Every branch sets both visibility and content, so a recycled holder never keeps state
         * from the pick it showed before.
         */
        private void bindToutPick(ToutPick toutPick, SkuDetails skuDetails, boolean displayGame) {

            if (toutPick.Title != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(toutPick.Title);
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so rows with and without
                // titles line up.
                tvTitle.setVisibility(View.INVISIBLE);
                tvTitle.setText(null);
            }

            if (displayGame) {
                // Locale.US keeps the ID in ASCII digits; for example, ToutID 42 gives
                // "<imageBaseURL>/touts/tout_42.png".
                String imageUrl = String.format(Locale.US, "%s/touts/tout_%d.png", itemView.getResources().getString(R.string.imageBaseURL), toutPick.ToutID);
                // The placeholder is set before loading so a recycled row does not show the
                // previous tout's image while the new one arrives.
                ivToutImage.setImageResource(R.drawable.person);
                UIUtils.displayImage(ivToutImage, imageUrl);
                tvToutName.setText(toutPick.ToutName);
                String bioText = String.format(itemView.getContext().getString(R.string.picks_activity_about_bio), toutPick.ToutShortName);
                tvToutBio.setText(bioText);
            } else {
                // Without the bio layout, the name field shows the matchup as "Away @ Home".
                String gameText = String.format("%s @ %s", toutPick.AwayTeamName, toutPick.HomeTeamName);
                tvToutName.setText(gameText);
            }

            StringBuilder starsString = new StringBuilder();
            // For example, StarValue 3 with LineSubType 2 gives "3-star pick on money line"; a
            // subtype outside 1 to 3 leaves the text ending in "on ".
            starsString.append(String.format(Locale.getDefault(), "%d-star pick on ", toutPick.StarValue));
            switch (toutPick.LineSubType) {
                case 1:
                    // Here the run-line wording depends on the pick's own LeagueID being 1, not on
                    // the game as in the section headers.
                    if (toutPick.LeagueID == 1) {
                        starsString.append("run line");
                    } else {
                        starsString.append("point spread");
                    }
                    break;
                case 2:
                    starsString.append("money line");
                    break;
                case 3:
                    starsString.append("over/under");
                    break;
            }
            tvStars.setText(starsString.toString());

            // A purchased pick reveals its text and detail button; otherwise only the purchase
            // button shows.
            if (toutPick.IsPurchased) {
                btnPurchase.setVisibility(View.GONE);
                tvPick.setVisibility(View.VISIBLE);
                tvPick.setText(toutPick.PickText);
                btnPickDetail.setVisibility(View.VISIBLE);
            } else {
                btnPurchase.setVisibility(View.VISIBLE);
                tvPick.setVisibility(View.GONE);
                btnPickDetail.setVisibility(View.GONE);
                if (toutPick.PlatformProduct) {
                    // A platform product without loaded store details gets a blank, disabled
                    // button until updateWith(HashMap) supplies its price.
                    if (skuDetails != null) {
                        btnPurchase.setEnabled(true);
                        btnPurchase.setText(skuDetails.getPrice());
                    } else {
                        btnPurchase.setEnabled(false);
                        btnPurchase.setText(null);
                    }
                } else {
                    // Non-platform picks are offered with the free label and stay clickable.
                    btnPurchase.setEnabled(true);
                    btnPurchase.setText(R.string.picks_activity_free);
                }
            }
        }
    }

    private static class DocPickViewHolder extends ViewHolder {
        private ConstraintLayout parentLayout;
        private ImageView ivToutImage;
        private TextView tvToutName;
        private TextView tvPromoText;
        private TextView tvToutBio;
        private TextView tvPick;

        DocPickViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            ivToutImage = itemView.findViewById(R.id.ivToutImage);
            tvToutName = itemView.findViewById(R.id.tvToutName);
            tvPromoText = itemView.findViewById(R.id.tvPromoText);
            tvToutBio = itemView.findViewById(R.id.tvToutBio);
            tvPick = itemView.findViewById(R.id.tvPick);
        }

        private void bindToutPick(ToutPick toutPick) {
            // Same image URL scheme and placeholder step as the regular rows.
            String imageUrl = String.format(Locale.US, "%s/touts/tout_%d.png", itemView.getResources().getString(R.string.imageBaseURL), toutPick.ToutID);
            ivToutImage.setImageResource(R.drawable.person);
            UIUtils.displayImage(ivToutImage, imageUrl);
            tvToutName.setText(toutPick.ToutName);
            // Falls back to "about me >" when the pick has no short name.
            String bioText = String.format("about %s >", toutPick.ToutShortName != null ? toutPick.ToutShortName : "me");
            tvToutBio.setText(bioText);
            if (toutPick.PromoText != null) {
                tvPromoText.setVisibility(View.VISIBLE);
                tvPromoText.setText(toutPick.PromoText);
            } else {
                // GONE collapses the promo space when there is no promo text.
                tvPromoText.setVisibility(View.GONE);
            }
            if (toutPick.ToutLinkButtonTitle != null) {
                tvPick.setText(toutPick.ToutLinkButtonTitle);
            } else {
                // Without a custom link title, the button shows the default free-pick label.
                tvPick.setText(itemView.getContext().getString(R.string.picks_activity_free_pick));
            }
            // Both theme branches set the background, name colour and button background together,
            // so a recycled row never mixes light and dark styling.
            if (UIUtils.isMaterialDarkTheme(itemView.getContext())) {
                parentLayout.setBackgroundResource(R.drawable.img_doc_bg_dark);
                tvToutName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_dark));
                tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_dark);
            } else {
                parentLayout.setBackgroundResource(R.drawable.img_doc_bg_light);
                tvToutName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_light));
                tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_light);
            }
        }
    }
    // endregion
}
