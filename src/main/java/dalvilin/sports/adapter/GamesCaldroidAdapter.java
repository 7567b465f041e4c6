/*
 * Draws each day cell of a Caldroid month grid, showing the day number and, for days in the shown
 * month, the count of games stored in the local database for the current league. Cell styling runs
 * in a fixed order: default white text, gray for days outside the month, disabled styling,
 * selected styling, and the normal background with green text for today. The count is fetched
 * while the cell is bound, and the count feature turns itself off for the adapter once favorite
 * games are selected in local storage.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.GameCount;
import dalvilin.sportsdata.db.Database;

public class GamesCaldroidAdapter extends CaldroidGridAdapter
{
    /**
     * Mutable: once cleared in getView it stays false for the life of this adapter.
     */
    private boolean showGamesCount;

    public GamesCaldroidAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData, boolean showGamesCount)
    {
        super(context, month, year, caldroidData, extraData);

        this.showGamesCount = showGamesCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.list_item_game_calendar, parent, false);
        }

        // Padding is saved before any background is set because setting a background resource can
        // replace the view's padding with the drawable's; it is restored just before returning.
        int paddingTop = convertView.getPaddingTop();
        int paddingLeft = convertView.getPaddingLeft();
        int paddingBottom = convertView.getPaddingBottom();
        int paddingRight = convertView.getPaddingRight();

        TextView tvDay = (TextView)convertView.findViewById(R.id.tvDay);
        TextView tvGamesNum = (TextView)convertView.findViewById(R.id.tvGamesNum);

        DateTime dateTime = datetimeList.get(position);
        int gamesCount = -1;

        // Reset first since convertView may be a recycled cell that still carries another day's
        // color.
        tvDay.setTextColor(ContextCompat.getColor(context, R.color.white));

        if (dateTime.getMonth() != month)
        {
            tvDay.setTextColor(ContextCompat.getColor(context, R.color.mediumGray));
        }
        else
        {
            // The AND makes the flag sticky, so one check with favorites selected turns counts off
            // for every later cell.
            showGamesCount = showGamesCount && !LocalStorage.from(parent.getContext()).isFavoriteGamesSelected();

            if (showGamesCount)
            {
                // The cell's date is turned into an instant using UTC as the key for the per-day
                // count lookup.
                long date = dateTime.getMilliseconds(TimeZone.getTimeZone("UTC"));
                GameCount result = Database.getGamesCount(date, SportsApplication.getLeague().LeagueID);

                // A null result or zero games leave gamesCount at -1, which blanks the label.
                if (result != null && result.getGamesCount() > 0)
                {
                    gamesCount = result.getGamesCount();
                }
            }
        }

        boolean shouldResetDisabledView = false;
        boolean shouldResetSelectedView = false;

        // A date is disabled if it falls before the minimum, after the maximum, or is listed in
        // disableDates.
        if ((minDateTime != null && dateTime.lt(minDateTime)) || (maxDateTime != null && dateTime.gt(maxDateTime)) || (disableDates != null && disableDates.indexOf(dateTime) != -1))
        {
            shouldResetDisabledView = true;

            tvDay.setTextColor(CaldroidFragment.disabledTextColor);
            if (CaldroidFragment.disabledBackgroundDrawable == -1)
            {
                convertView.setBackgroundResource(com.caldroid.R.drawable.disabled_cell_dark);
            }
            else
            {
                convertView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }
        }

        // Checked after the disabled case so a date that is both takes the highlight background
        // and white text.
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1)
        {
            shouldResetSelectedView = true;

            convertView.setBackgroundResource(R.drawable.dr_bg_caldroid_highlight);
            tvDay.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // cells that are neither disabled nor selected get the normal background
        if (!shouldResetDisabledView && !shouldResetSelectedView)
        {
            convertView.setBackgroundResource(R.drawable.dr_bg_caldroid_normal);

            // Green for today applies only to cells that are neither disabled nor selected.
            if (dateTime.equals(getToday()))
            {
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.green));
            }
        }

        tvDay.setText(String.valueOf(dateTime.getDay()));

        if (gamesCount != -1)
        {
            // Example: 3 games shows "(3)".
            tvGamesNum.setText(String.format(Locale.getDefault(), "(%d)", gamesCount));
        }
        else
        {
            // Clears any count left on a recycled cell.
            tvGamesNum.setText(null);
        }

        convertView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return convertView;
    }
}
