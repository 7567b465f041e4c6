/*
 * Shows a month calendar inside a frameless dialog with a transparent background, optionally with
 * a live-games button row. `initCaldroid` must run before the dialog is shown. It builds the
 * nested calendar fragment and stores the button listener and two flags. `onViewCreated` then sets
 * up or hides the button row, and `onActivityCreated` places the calendar into its container as a
 * child fragment. The calendar's selectable range is either a window around today or the current
 * league's start-to-end dates. Its grid adapter learns through the fragment's extra data whether
 * to show game counts.
 */
package dalvilin.sports.views.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.GamesCaldroidAdapter;

import org.joda.time.DateTime;

public class GamesCaldroidFragment extends DialogFragment {

    /**
     * Set only by `initCaldroid` and held only in memory. If it is null, `onActivityCreated`
     * removes any old calendar but adds no new one.
     */
    private CaldroidFragment caldroidFragment;
    private View.OnClickListener liveGamesClickListener;
    private boolean showCompleteLayout;

    /**
     * True when the live button is enabled. The calendar gets the inverse of this flag, so it
     * preselects a day only when live mode is off.
     */
    private boolean isLiveGamesMode = false;

    public void initCaldroid(DateTime selectedDate,
                             CaldroidListener caldroidListener,
                             View.OnClickListener liveGamesClickListener,
                             boolean isLiveButtonEnabled,
                             boolean isFavoriteMode,
                             boolean showCompleteLayout) {

        // The live flag is negated here. In live mode no day is highlighted; otherwise
        // `selectedDate` is marked as the chosen day.
        caldroidFragment = GamesCaldroid.newInstance(
                selectedDate,
                caldroidListener,
                !isLiveButtonEnabled,
                isFavoriteMode,
                showCompleteLayout);

        this.liveGamesClickListener = liveGamesClickListener;
        this.isLiveGamesMode = isLiveButtonEnabled;
        this.showCompleteLayout = showCompleteLayout;
    }

    /**
     * Calendar subclass whose only change is swapping in `GamesCaldroidAdapter` for the day grid.
     */
    public static class GamesCaldroid extends CaldroidFragment {

        private static final String KEY_SHOW_GAMES_COUNT = "KEY_SHOW_GAMES_COUNT";

        public static CaldroidFragment newInstance(
                DateTime dateTime,
                CaldroidListener listener,
                boolean selectedCurrentDay,
                boolean isFavoriteMode,
                boolean showGamesCount) {
            CaldroidFragment caldroidFragment = new GamesCaldroid();

            Bundle args = new Bundle();

            // Joda's `monthOfYear` is 1-based, so a March date gives 3, and that value goes into
            // the `MONTH` argument unchanged.
            int month = dateTime.monthOfYear().get();
            int year = dateTime.year().get();

            args.putInt(CaldroidFragment.MONTH, month);
            args.putInt(CaldroidFragment.YEAR, year);
            args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidDefaultDark);

            caldroidFragment.setArguments(args);

            caldroidFragment.setCaldroidListener(listener);

            // In favorite mode the range is 180 days either side of the moment this runs, not of
            // `dateTime`. Otherwise it is the current league's start and end dates.
            if (isFavoriteMode) {
                Date minDate = DateTime.now().minusDays(180).toDate();
                Date maxDate = DateTime.now().plusDays(180).toDate();

                caldroidFragment.setMinDate(minDate);
                caldroidFragment.setMaxDate(maxDate);
            } else {
                caldroidFragment.setMinDate(SportsApplication.getLeague().getStartDate());
                caldroidFragment.setMaxDate(SportsApplication.getLeague().getEndDate());
            }

            Date currentDate = dateTime.toDate();

            // Selecting the range from a date to the same date marks exactly one day.
            if (selectedCurrentDay) {
                caldroidFragment.setSelectedDates(currentDate, currentDate);
            }

            Map<String, Object> extra = new HashMap<>();

            // getNewDatesGridAdapter reads this entry. Without it the games count is not shown.
            extra.put(KEY_SHOW_GAMES_COUNT, showGamesCount);

            caldroidFragment.setExtraData(extra);

            return caldroidFragment;
        }

        @Override
        public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {

            // `Boolean.TRUE.equals` turns a missing or null entry into false, so a calendar built
            // without `newInstance`'s extra data shows no counts.
            boolean showGamesCount = Boolean.TRUE.equals(extraData.get(KEY_SHOW_GAMES_COUNT));
            return new GamesCaldroidAdapter(getContext(), month, year, getCaldroidData(), extraData, showGamesCount);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games_caldroid, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removing the title must be requested before the dialog gets its content, which is why it
        // happens here. The transparent background lets the inflated layout's own background show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
        }

        setStyle(STYLE_NO_FRAME, android.R.style.Theme);

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the complete layout is off, the whole live-games row is removed from layout rather
        // than just the button.
        if (showCompleteLayout) {
            Button btnLiveGames = view.findViewById(R.id.btnLiveGames);

            // The format resource takes one `%s`, filled with the matches substring for soccer or
            // tennis leagues and the games substring for all others.
            String title = SportsApplication.getLeague().isSoccerOrTennis() ?
                    getString(R.string.matches_title_substring) :
                    getString(R.string.games_title_substring);

            String formattedTitle = String.format(
                    Locale.getDefault(),
                    getString(R.string.games_pager_live_games),
                    title
            );

            btnLiveGames.setText(formattedTitle);
            btnLiveGames.setOnClickListener(liveGamesClickListener);

            // In live mode the button is disabled and highlighted as the current choice; otherwise
            // it stays clickable on a transparent background.
            if (isLiveGamesMode) {
                btnLiveGames.setEnabled(false);
                btnLiveGames.setBackgroundResource(R.drawable.dr_bg_caldroid_highlight);
            } else {
                btnLiveGames.setEnabled(true);
                btnLiveGames.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            view.findViewById(R.id.layoutLiveGames).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        String TAG = GamesCaldroid.class.getCanonicalName();

        // A calendar left under the same tag by an earlier instance of this dialog is removed
        // first, so two calendars never share the container.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG);

        if (fragment != null) {
            transaction.remove(fragment);
        }

        if (caldroidFragment != null) {
            transaction.replace(R.id.caldroid_container, caldroidFragment, TAG);
        }

        // Allowing state loss lets the commit run even after state was saved; the cost is that the
        // change may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            // Resetting to wrap-content on each resume sizes the window to the calendar instead of
            // the default dialog width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
