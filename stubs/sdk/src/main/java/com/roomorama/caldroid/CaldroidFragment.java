// Replacement for Caldroid's CaldroidFragment (Caldroid is not served for AndroidX): a month calendar
// built in code: a title with previous/next buttons, the weekday names and a grid of date cells from
// getNewDatesGridAdapter. Arguments MONTH (1-12), YEAR and THEME_RESOURCE; min/max, selected and
// disabled dates; extraData reaches the adapter. A tap on an enabled day calls onSelectDate.
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

public class CaldroidFragment extends DialogFragment {
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String THEME_RESOURCE = "themeResource";

    // keys of getCaldroidData()
    public static final String DISABLE_DATES = "disableDates";
    public static final String SELECTED_DATES = "selectedDates";
    public static final String _MIN_DATE_TIME = "_minDateTime";
    public static final String _MAX_DATE_TIME = "_maxDateTime";

    public static int disabledTextColor = Color.GRAY;
    /** -1: the adapter picks its own background for disabled days */
    public static int disabledBackgroundDrawable = -1;

    protected int month = -1;
    protected int year = -1;
    protected int themeResource;
    protected ArrayList<DateTime> disableDates = new ArrayList<>();
    protected ArrayList<DateTime> selectedDates = new ArrayList<>();
    protected DateTime minDateTime;
    protected DateTime maxDateTime;
    protected Map<String, Object> extraData = new HashMap<>();
    private CaldroidListener caldroidListener;

    private TextView monthTitle;
    private GridView datesGrid;

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    public void setMinDate(Date minDate) {
        minDateTime = minDate == null ? null : toDateTime(minDate);
    }

    public void setMaxDate(Date maxDate) {
        maxDateTime = maxDate == null ? null : toDateTime(maxDate);
    }

    /** Selects every day from fromDate to toDate. */
    public void setSelectedDates(Date fromDate, Date toDate) {
        selectedDates.clear();
        if (fromDate == null || toDate == null)
            return;
        DateTime day = toDateTime(fromDate);
        DateTime last = toDateTime(toDate);
        while (day.lteq(last)) {
            selectedDates.add(day);
            day = day.plusDays(1);
        }
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    /**
     * Only these five entries; Caldroid's own map also carries the first day of the week and its
     * six-week and square-cell settings.
     */
    public Map<String, Object> getCaldroidData() {
        Map<String, Object> data = new HashMap<>();
        data.put(DISABLE_DATES, disableDates);
        data.put(SELECTED_DATES, selectedDates);
        data.put(_MIN_DATE_TIME, minDateTime);
        data.put(_MAX_DATE_TIME, maxDateTime);
        data.put(THEME_RESOURCE, themeResource);
        return data;
    }

    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
    }

    static DateTime toDateTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateTime.forDateOnly(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private boolean isEnabled(DateTime day) {
        return !(minDateTime != null && day.lt(minDateTime)) && !(maxDateTime != null && day.gt(maxDateTime))
                && !disableDates.contains(day);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        DateTime today = DateTime.today(TimeZone.getDefault());
        // Only MONTH, YEAR and THEME_RESOURCE are read; this stub has none of Caldroid's other
        // arguments, such as START_DAY_OF_WEEK, ENABLE_SWIPE or DIALOG_TITLE.
        if (args != null) {
            month = args.getInt(MONTH, -1);
            year = args.getInt(YEAR, -1);
            themeResource = args.getInt(THEME_RESOURCE, 0);
        }
        if (month == -1 || year == -1) {
            month = today.getMonth();
            year = today.getYear();
        }
        Context context = themeResource != 0 ? new ContextThemeWrapper(requireContext(), themeResource) : requireContext();
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (8 * dp), (int) (8 * dp), (int) (8 * dp), (int) (8 * dp));
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)
                && background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT)
            root.setBackgroundColor(background.data);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        // The arrows rebuild the one grid for the month before or after; unlike Caldroid's paged
        // calendar, there is no swiping between months.
        previous.setOnClickListener(v -> showMonth(DateTime.forDateOnly(year, month, 1).minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay)));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(DateTime.forDateOnly(year, month, 1).plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay)));
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTextSize(18);
        titleRow.addView(previous, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleRow.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleRow.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleRow);

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        // The week always starts on Sunday, where Caldroid lets START_DAY_OF_WEEK choose the first
        // day.
        for (int weekday = Calendar.SUNDAY; weekday <= Calendar.SATURDAY; weekday++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[weekday].toUpperCase(Locale.getDefault()));
            weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(weekdays);

        // a grid as tall as all its rows
        datesGrid = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        datesGrid.setNumColumns(7);
        datesGrid.setOnItemClickListener((parent, view, position, id) -> {
            DateTime day = (DateTime) parent.getItemAtPosition(position);
            if (caldroidListener != null && isEnabled(day))
                caldroidListener.onSelectDate(new Date(day.getMilliseconds(TimeZone.getDefault())), view);
        });
        datesGrid.setOnItemLongClickListener((parent, view, position, id) -> {
            DateTime day = (DateTime) parent.getItemAtPosition(position);
            if (caldroidListener != null && isEnabled(day))
                caldroidListener.onLongClickDate(new Date(day.getMilliseconds(TimeZone.getDefault())), view);
            return true;
        });
        root.addView(datesGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        showMonth(DateTime.forDateOnly(year, month, 1));
        if (caldroidListener != null)
            caldroidListener.onCaldroidViewCreated();
        return root;
    }

    private void showMonth(DateTime firstDay) {
        boolean changed = firstDay.getMonth() != month || firstDay.getYear() != year;
        month = firstDay.getMonth();
        year = firstDay.getYear();
        monthTitle.setText(firstDay.format("MMMM YYYY", Locale.getDefault()).toUpperCase(Locale.getDefault()));
        datesGrid.setAdapter(getNewDatesGridAdapter(month, year));
        if (changed && caldroidListener != null)
            caldroidListener.onChangeMonth(month, year);
    }
}
