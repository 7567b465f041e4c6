// Replacement for Caldroid's CaldroidGridAdapter (Caldroid is not served for AndroidX): the date cells
// of one month, in whole weeks starting on Sunday (six weeks). A subclass draws the cells from the
// protected fields; this one draws a plain day number.
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

public class CaldroidGridAdapter extends BaseAdapter {
    protected ArrayList<DateTime> datetimeList;
    protected int month;
    protected int year;
    protected Context context;
    protected ArrayList<DateTime> disableDates;
    protected ArrayList<DateTime> selectedDates;
    protected DateTime minDateTime;
    protected DateTime maxDateTime;
    protected Map<String, Object> caldroidData;
    protected Map<String, Object> extraData;

    @SuppressWarnings("unchecked")
    public CaldroidGridAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
        this.context = context;
        this.month = month;
        this.year = year;
        this.caldroidData = caldroidData;
        this.extraData = extraData;
        disableDates = (ArrayList<DateTime>) caldroidData.get(CaldroidFragment.DISABLE_DATES);
        selectedDates = (ArrayList<DateTime>) caldroidData.get(CaldroidFragment.SELECTED_DATES);
        minDateTime = (DateTime) caldroidData.get(CaldroidFragment._MIN_DATE_TIME);
        maxDateTime = (DateTime) caldroidData.get(CaldroidFragment._MAX_DATE_TIME);

        datetimeList = new ArrayList<>();
        // Always 42 days from a Sunday; Caldroid's own adapter takes the first weekday and the
        // six-weeks choice from caldroidData, so its START_DAY_OF_WEEK and SIX_WEEKS_IN_CALENDAR
        // settings change nothing here.
        DateTime first = DateTime.forDateOnly(year, month, 1);
        // back to the Sunday that starts the first week (getWeekDay: 1 = Sunday)
        DateTime day = first.minusDays(first.getWeekDay() - 1);
        for (int i = 0; i < 42; i++) {
            datetimeList.add(day);
            day = day.plusDays(1);
        }
    }

    protected DateTime getToday() {
        return DateTime.today(TimeZone.getDefault());
    }

    @Override
    public int getCount() {
        return datetimeList.size();
    }

    @Override
    public Object getItem(int position) {
        return datetimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Caldroid inflates its own cell layout and marks today; this plain cell does neither.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        DateTime dateTime = datetimeList.get(position);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setText(String.valueOf(dateTime.getDay()));
        boolean disabled = (minDateTime != null && dateTime.lt(minDateTime)) || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.contains(dateTime));
        cell.setTextColor(disabled ? CaldroidFragment.disabledTextColor : dateTime.getMonth() != month ? Color.LTGRAY : Color.BLACK);
        cell.setBackgroundColor(selectedDates != null && selectedDates.contains(dateTime) ? Color.LTGRAY : Color.TRANSPARENT);
        return cell;
    }
}
