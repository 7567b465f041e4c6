/*
 * Fills two lists that run in parallel, with values and titles at the same index, and shows the
 * titles as a single-choice list with the stored alert sound checked. Rows 0 and 1 are fixed, and
 * the device's notification ringtones follow, each with its content URI as value. Picking a row
 * closes the dialog as OK does, and onDialogClosed then sends the checked row's pair on.
 */
package dalvilin.sports.fragments.settings;

import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.preference.PreferenceDialogFragmentCompat;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;

/**
 * The alert sound chooser of SoundPreference: "Default", "Silent" and the device's notification
 * sounds. OK reports {sound value, sound title} to the preference's change listener.
 */
public class SoundPreferenceFragment extends PreferenceDialogFragmentCompat {
    private final List<String> soundValues = new ArrayList<>();
    private final List<String> soundTitles = new ArrayList<>();
    private ListView soundsListView;

    public static SoundPreferenceFragment newInstance(String key) {
        SoundPreferenceFragment fragment = new SoundPreferenceFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        // Cleared first so that binding the view again does not add every sound a second time.
        soundValues.clear();
        soundTitles.clear();
        soundValues.add("default");
        soundTitles.add(getString(R.string.settings_activity_sound_default));
        // An empty value means silent: NotificationHelper reads "default" as the system sound and
        // an empty value as none.
        soundValues.add("");
        soundTitles.add(getString(R.string.settings_activity_sound_silent));
        RingtoneManager ringtoneManager = new RingtoneManager(requireContext());
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        Cursor cursor = ringtoneManager.getCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                soundTitles.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
                // The cursor's position is also the index RingtoneManager uses for the URI, which
                // keeps each title paired with its value.
                soundValues.add(ringtoneManager.getRingtoneUri(cursor.getPosition()).toString());
            }
            cursor.close();
        }

        soundsListView = view.findViewById(R.id.soundsListView);
        soundsListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        soundsListView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, soundTitles));
        int selected = soundValues.indexOf(LocalStorage.from(requireContext()).getAlertSound());
        // indexOf gives -1 when the stored value is not in the list, for instance a sound no
        // longer on the device; Math.max then checks row 0, "Default".
        soundsListView.setItemChecked(Math.max(selected, 0), true);
        // a tap chooses the sound and closes the dialog as OK does
        soundsListView.setOnItemClickListener((parent, v, position, id) -> {
            // onClick records the positive button, so the dismiss that follows ends in
            // onDialogClosed(true).
            onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        int position = soundsListView.getCheckedItemPosition();
        if (positiveResult && position != ListView.INVALID_POSITION) {
            // The listener gets the pair as a String array, and nothing is stored here.
            getPreference().callChangeListener(new String[]{soundValues.get(position), soundTitles.get(position)});
        }
    }
}
