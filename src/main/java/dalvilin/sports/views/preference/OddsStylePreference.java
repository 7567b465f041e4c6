/*
 * Shows a radio group for choosing an odds format and keeps the choice in LocalStorage instead of
 * the Preference's own persisted value. The constructor sets the layout and gets the storage. Each
 * bind attaches the change listener first and then checks the button for the stored format, so
 * that check may also fire the listener, which writes the same value back.
 */
package dalvilin.sports.views.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;

public class OddsStylePreference extends Preference {
    private LocalStorage localStorage;

    public OddsStylePreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_odds_style);
        localStorage = LocalStorage.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final RadioGroup rgOdds = (RadioGroup)holder.findViewById(R.id.rgOddsFormat);
        rgOdds.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int itemId) {
                // The US button stores format code 1; any other checked id, including -1 when the
                // group is cleared, stores 2.
                if (itemId == R.id.btnOddsUs) {
                    localStorage.setOddsFormat(1);
                } else {
                    localStorage.setOddsFormat(2);
                }
            }
        });

        // Any stored value other than 1, including one never set, selects the decimal button.
        if (localStorage.getOddsFormat() == 1) {
            rgOdds.check(R.id.btnOddsUs);
        } else {
            rgOdds.check(R.id.btnOddsDec);
        }
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        super.onSetInitialValue(restorePersistedValue, defaultValue);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return super.onGetDefaultValue(a, index);
    }
}
