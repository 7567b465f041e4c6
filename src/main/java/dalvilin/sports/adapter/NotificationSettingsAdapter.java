/*
 * Builds a settings list of checkbox rows separated by blank dividers, in one of two modes
 * depending on which updateWith is called. The one-argument form lists news sources, and each
 * source's selection is stored on the NewsSource object itself. The three-argument form lists line
 * choices picked by league and sport, and their checked state comes from the two integer lists
 * passed in. Each update clears every row, rebuilds the list and then signals a full data change.
 * A tap flips the row's state, updates its checkbox at once and reports to the action listener,
 * which must be set before any row is tapped.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.NewsSource;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class NotificationSettingsAdapter extends BaseHeaderFooterAdapter {
    /**
     * View type codes stored in each Item. Dividers get a plain holder, and the other three types
     * share ItemViewHolder.
     */
    private static final int VIEW_TYPE_DIVIDER = 6;
    private static final int VIEW_TYPE_NEWS_SOURCE = 7;
    private static final int VIEW_TYPE_LINE_TYPE = 8;
    private static final int VIEW_TYPE_LINE_SUBTYPE = 9;
    private NotificationSettingsListener actionListener;
    /**
     * Set only by the three-argument updateWith. Line rows exist only after that call, because
     * every update clears the rows first, so these lists are set whenever line rows are bound.
     */
    private List<Integer> lineTypes, lineSubTypes;

    /**
     * Each callback fires after the adapter has already flipped the item's flag and its checkbox,
     * so the state passed in is the new one.
     */
    public interface NotificationSettingsListener {
        void onNewsSourceSelected(NewsSource newsSource);
        void onSelectLineType(int lineType, boolean isSelected);
        void onSelectLineSubType(int lineSubType, boolean isSelected);
    }

    public NotificationSettingsAdapter() { items = new ArrayList<>(); }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DIVIDER) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_divider_blank_medium, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_set_notification, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dividers match none of the branches below, so nothing is bound to them.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_NEWS_SOURCE) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.bindItem((NewsSource) getItem(position).getContent());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 is RecyclerView.NO_POSITION, so a tap on a row that currently has no
                    // position is ignored.
                    if (viewHolder.getAdapterPosition() == -1) return;
                    NewsSource clickedSource = (NewsSource) getItem(viewHolder
                            .getAdapterPosition()).getContent();
                    // The flag is flipped on the NewsSource object itself, and bindItem reads it
                    // back, so the new state survives rebinding.
                    clickedSource.isSelected = !clickedSource.isSelected;
                    viewHolder.cbSelected.setChecked(clickedSource.isSelected);
                    actionListener.onNewsSourceSelected(clickedSource);
                }
            });
        } else if (viewType == VIEW_TYPE_LINE_SUBTYPE) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final LineItem lineItem = (LineItem) getItem(viewHolder.getAdapterPosition()).getContent();
            viewHolder.bindItem(lineItem);
            // The selected flag is reset from list membership on every bind. After a tap, the row
            // keeps its new check only if the listener's handling changes lineSubTypes. Otherwise
            // the flip made in onClick is overwritten the next time the row is bound.
            lineItem.selected = lineSubTypes.contains(lineItem.line);
            viewHolder.cbSelected.setChecked(lineItem.selected);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.getAdapterPosition() == -1) return;
                    LineItem clickedLine = (LineItem) getItem(viewHolder.getAdapterPosition()).getContent();
                    clickedLine.selected = !clickedLine.selected;
                    viewHolder.cbSelected.setChecked(clickedLine.selected);
                    actionListener.onSelectLineSubType(clickedLine.line, clickedLine.selected);
                }
            });
        } else if (viewType == VIEW_TYPE_LINE_TYPE) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final LineItem lineItem = (LineItem) getItem(viewHolder.getAdapterPosition()).getContent();
            viewHolder.bindItem(lineItem);
            // Same rule, but against lineTypes. A line-type row and a subtype row can both carry
            // value 3 without clashing, because each one checks its own list.
            lineItem.selected = lineTypes.contains(lineItem.line);
            viewHolder.cbSelected.setChecked(lineItem.selected);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.getAdapterPosition() == -1) return;
                    LineItem clickedLine = (LineItem) getItem(viewHolder.getAdapterPosition()).getContent();
                    clickedLine.selected = !clickedLine.selected;
                    viewHolder.cbSelected.setChecked(clickedLine.selected);
                    actionListener.onSelectLineType(clickedLine.line, clickedLine.selected);
                }
            });
        }
    }

    public void setActionListener(NotificationSettingsListener actionListener) {
        this.actionListener = actionListener;
    }

    public void updateWith(List<NewsSource> newsSources) {
        items.clear();
        // Example: three sources give five rows, a divider, three source rows and a divider.
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        for (NewsSource source : newsSources)
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_NEWS_SOURCE, source));
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        notifyDataSetChanged();
    }

    public void updateWith(List<Integer> lineTypes, List<Integer> lineSubTypes, int leagueID) {
        this.lineTypes = lineTypes;
        this.lineSubTypes = lineSubTypes;

        items.clear();
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));

        // Each case adds two subtype rows in a fixed order. Ids 1 and 6 put value 2 first and give
        // value 1 their own label. Any other id gets value 1 first, then value 2.
        switch (leagueID) {
            case 1:
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(2, "money line")));
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(1, "run line")));
                break;
            case 6:
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(2, "money line")));
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(1, "puck line")));
                break;
            default:
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(1, "point spread")));
                items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(2, "money line")));
                break;
        }

        // The value 3 row is added for every league, and a divider then closes the block.
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_SUBTYPE, new LineItem(3, "over/under")));
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));

        // Only leagues whose sport is football or basketball get the extra line-type row and its
        // divider. A league in neither sport gives five rows, and one in either gives seven.
        int sportID = League.sportIDFromID(leagueID);
        if (sportID == League.SPORT_FOOTBALL || sportID == League.SPORT_BASKETBALL) {
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_LINE_TYPE, new LineItem(3, "include 2nd half lines")));
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_DIVIDER, null));
        }
        notifyDataSetChanged();
    }

    /**
     * The description and settings button are hidden once, in the constructor, and nothing here
     * shows them again, so each row shows only a checkbox and a title.
     */
    private static class ItemViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private AppCompatCheckBox cbSelected;
        private TextView tvTitle;
        private TextView tvDescription;
        private ImageView btnSettings;

        ItemViewHolder(View itemView) {
            super(itemView);
            cbSelected = itemView.findViewById(R.id.cbSelected);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            btnSettings = itemView.findViewById(R.id.btnSettings);

            tvDescription.setVisibility(View.GONE);
            btnSettings.setVisibility(View.GONE);
        }

        void bindItem(NewsSource newsSource) {
            tvTitle.setText(newsSource.Name);
            cbSelected.setChecked(newsSource.isSelected);
        }

        /**
         * Line rows bind only the title here. The caller sets the checkbox once it has worked out
         * the selected flag.
         */
        void bindItem(LineItem lineItem) { tvTitle.setText(lineItem.title); }
    }

    /**
     * Content of one line row: the numeric value reported to the listener, its display label, and
     * a selected flag that is recomputed on each bind.
     */
    private static class LineItem {
        int line;
        String title;
        boolean selected;

        LineItem(int line, String title) {
            this.line = line;
            this.title = title;
            selected = false;
        }
    }
}
