/*
 * A settings-row Preference whose layout holds a sign-up button that opens RegistrationActivity
 * with "fromSettings" set to true. A themed constructor can supply colour resources for tinting
 * the button and its label; those colours are applied each time the row is bound.
 */
package dalvilin.sportslib.registration.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import dalvilin.sportslib.R;
import dalvilin.sportslib.registration.ui.activities.RegistrationActivity;

public class PremiumSignUpPreference extends Preference {

    /**
     * This constructor leaves both colours at 0, so onBindViewHolder skips the tinting.
     */
    public PremiumSignUpPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.include_sign_up_preference);
    }

    /**
     * Both fields hold colour resource IDs, not colour values, because they are resolved through
     * ContextCompat.
     */
    private int colorFont;
    private int colorBtn;

    public PremiumSignUpPreference(ContextThemeWrapper themedContext, int colorFont, int colorBtn) {

        super(themedContext);
        setLayoutResource(R.layout.include_sign_up_preference);
        this.colorBtn = colorBtn;
        this.colorFont = colorFont;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        PreferenceViewHolder myHolder = holder;
        // The listener is attached on every bind, since the preference list can hand a recycled
        // view holder to this row.
        myHolder.findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), RegistrationActivity.class);

                // This is the same extra key that SignInActivity reads to return a result instead
                // of opening the main screen.
                i.putExtra("fromSettings", true);
                getContext().startActivity(i);
            }
        });
        // Tinting happens only when both colours are non-zero. If only one is set, the default
        // styling stays.
        if (colorFont != 0 && colorBtn != 0) {
            AppCompatButton btn = (AppCompatButton) myHolder.findViewById(R.id.btn_sign_up);
            btn.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), colorBtn));
            ((TextView) myHolder.findViewById(R.id.tv_sign_up))
                    .setTextColor(ContextCompat.getColor(getContext(), colorFont));
        }
    }

    /**
     * Both overrides only delegate to Preference, so this row keeps no persisted value of its own.
     */
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return super.onGetDefaultValue(a, index);
    }
}
