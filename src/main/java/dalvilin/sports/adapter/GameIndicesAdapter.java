package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Holds one text label per drive. The label at the selection position is shown as activated.
 */
public class GameIndicesAdapter extends RecyclerView.Adapter<GameIndicesAdapter.IndexViewHolder>
{
  private LayoutInflater inflater;
  private List<String> items;
  /**
   * Starts at 0 and is not changed by updateWith.
   */
  private int selection;
  private BaseItemClickListener<Integer> itemClickListener;
  private Game game;

  /**
   * Class constructor
   *
   * @param context app
   * @param game    to get the data
   */
  public GameIndicesAdapter(Context context, Game game)
  {
    inflater = LayoutInflater.from(context);
    this.game = game;
    items = new ArrayList<>();
  }

  /**
   * Updates the {@link GameDrive} indices under which plays are displayed.
   *
   * @param drivesList       to be displayed
   * @param showScoringOnly  only scoring plays
   * @param sortOrderAsc     keep ascending order; reversed otherwise
   */
  public void updateWith(
          List<GameDrive> drivesList,
          boolean showScoringOnly,
          boolean sortOrderAsc)
  {
    // A null list is treated as empty, so the labels are still cleared and the change is notified.
    drivesList = drivesList == null ? new ArrayList<GameDrive>() : drivesList;

    items.clear();
    for (GameDrive drive : drivesList)
    {
      // In scoring mode a drive without scoring plays gets no label, as it gets no header.
      if (showScoringOnly && drive.findScoringPlays().isEmpty())
      {
        continue;
      }

      if (League.sportIDFromID(this.game.League_2) == League.SPORT_BASEBALL)
      {
        if (drive.Period != null)
        {
          // E.g. "Bottom 5th" becomes "Bot 5th". A null period still adds a blank entry, keeping
          // one label per drive.
          items.add(drive.Period.replace("Bottom", "Bot"));
        }
        else
        {
          items.add("");
        }
      }
      else
      {
        items.add(drive.toString());
      }
    }

    if (!sortOrderAsc)
    {
      Collections.reverse(items);
    }

    notifyDataSetChanged();
  }

  @Override
  public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = inflater.inflate(R.layout.list_item_drivesindex, parent, false);
    return new IndexViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final IndexViewHolder holder, final int position)
  {
    final TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
    textView.setText(items.get(position));
    textView.setActivated(position == selection);
    textView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // The position is read at click time, since the bound position can go stale once items
        // change. Clicking the selected item does nothing.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && selection != adapterPosition)
        {
          setSelection(adapterPosition);
          itemClickListener.onItemClicked(adapterPosition);
        }
      }
    });
  }

  @Override
  public int getItemCount()
  {
    return items.size();
  }

  /**
   * Gets the selected index in the {@link RecyclerView}.
   *
   * @return selected index
   */
  public int getSelection()
  {
    return selection;
  }

  /**
   * Sets the selection to the index that was clicked.
   *
   * @param selection new selection
   */
  public void setSelection(int selection)
  {
    // Out-of-range values, including -1, are ignored. Both the old and the new row are rebound to
    // move the activated state.
    if (selection >= 0 && selection < getItemCount())
    {
      int oldSelection = this.selection;
      this.selection = selection;
      notifyItemChanged(oldSelection);
      notifyItemChanged(selection);
    }
  }

  /**
   * Sets {@link BaseItemClickListener} for all list items.
   *
   * @param itemClickListener listener
   */
  public void setItemClickListener(BaseItemClickListener<Integer> itemClickListener)
  {
    this.itemClickListener = itemClickListener;
  }

  /**
   * View holder for an index of plays for each {@link GameDrive}.
   */
  static class IndexViewHolder extends RecyclerView.ViewHolder
  {
    IndexViewHolder(View itemView)
    {
      super(itemView);
    }
  }
}
