/*
 * Shows the stored leagues as a multiple-choice list for one tout, with the leagues already
 * alerted for that tout checked. The tout arrives as JSON in the arguments set by newInstance.
 * leagues holds the League objects in the same order as the names shown, so a list position maps
 * to a LeagueID both when checking the saved choices and when reading them back on Save. Save
 * passes the chosen IDs to the hosting activity and pops this fragment off the back stack.
 */
package dalvilin.sportslib.picks.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.picks.activities.ToutsActivity;

/**
 * Chooses the leagues whose picks of a tout are alerted; Save hands them to
 * ToutsActivity.updateNotifications (none chosen turns the tout's alerts off).
 */
public class ToutNotificationsFragment extends Fragment {
    private Tout tout;
    private final List<League> leagues = new ArrayList<>();

    /**
     * The tout travels as JSON in the arguments, which survive the fragment being re-created.
     */
    public static ToutNotificationsFragment newInstance(Tout tout) {
        ToutNotificationsFragment fragment = new ToutNotificationsFragment();
        Bundle args = new Bundle();
        args.putString("tout", JSONObjectCreator.createJson(tout));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tout_notifications, container, false);
        tout = JSONObjectCreator.createObject(requireArguments().getString("tout"), Tout.class);
        ((TextView) view.findViewById(R.id.tvHeaderTitle)).setText(getString(R.string.tout_alerts_title, tout.ToutName));

        LocalStorage localStorage = LocalStorage.from(requireContext());
        List<String> names = new ArrayList<>();
        // Cleared because onCreateView runs again whenever the view is rebuilt, which would
        // otherwise add every league twice.
        leagues.clear();
        if (localStorage.getLeagues() != null) {
            for (League league : localStorage.getLeagues()) {
                leagues.add(league);
                // Uses the display name when set, otherwise the plain name; index i here matches
                // leagues.get(i).
                names.add(league.DisplayName != null ? league.DisplayName : league.Name);
            }
        }
        final ListView listView = view.findViewById(android.R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, names));
        // The league IDs saved for this tout; a row is checked when its league's ID is among them.
        List<Integer> selected = localStorage.getPickNotificationsForTout(tout.ToutID);
        for (int i = 0; i < leagues.size(); i++)
            listView.setItemChecked(i, selected.contains(leagues.get(i).LeagueID));

        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            List<Integer> chosen = new ArrayList<>();
            // Reads the checked rows back by position, so checking the 1st and 3rd rows yields the
            // IDs of leagues.get(0) and leagues.get(2).
            for (int i = 0; i < leagues.size(); i++) {
                if (listView.isItemChecked(i))
                    chosen.add(leagues.get(i).LeagueID);
            }
            ((ToutsActivity) requireActivity()).updateNotifications(tout, chosen);
            // Returns to the previous screen once the choices are handed over.
            getParentFragmentManager().popBackStack();
        });
        return view;
    }
}
