/*
 * Dialog preference whose dialog content always comes from one fixed layout, whatever dialog
 * layout is set through attributes.
 */
package dalvilin.sports.views.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import dalvilin.sports.R;

public class SoundPreference extends DialogPreference {

    public SoundPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDialogLayoutResource() {
        return R.layout.dialog_sounds_list;
    }

}
