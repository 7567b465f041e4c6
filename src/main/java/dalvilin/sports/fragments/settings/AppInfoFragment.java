/*
 * Shows an about screen: after the view is inflated it caches two text views and routes four
 * buttons through one click handler, and once the activity exists it fills in the version line and
 * appends a tappable terms link. Button taps either pop this fragment off the back stack or hand
 * off to other apps through ACTION_VIEW intents for mail, store rating and a social page.
 */
package dalvilin.sports.fragments.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.utilities.Functions;

public class AppInfoFragment extends Fragment implements View.OnClickListener {

    private TextView tvVersionInfo;
    private TextView tvYoutubeTerms;

    public AppInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvVersionInfo = view.findViewById(R.id.tvVersionInfo);
        tvYoutubeTerms = view.findViewById(R.id.tv_youtube_terms);

        view.findViewById(R.id.btnClose).setOnClickListener(this);
        view.findViewById(R.id.btnContactUs).setOnClickListener(this);
        view.findViewById(R.id.btnRateApp).setOnClickListener(this);
        view.findViewById(R.id.btnFollowUs).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a context the version line and link text stay as the layout left them.
        if (getContext() == null)
            return;

        tvVersionInfo.setText(String.format(Locale.getDefault(),
                "version %s (%d)    \u00A9 Northwind Labs",
                SportsApplicationUtils.getAppVersion(getContext()),
                SportsApplicationUtils.getAppBuild(getContext())));

        String termsString = "https://www.youtube.com/t/terms";
        URLSpan span = new URLSpan(termsString);
        // The link goes on its own line after whatever text the layout already set.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvYoutubeTerms.getText());
        ssb.append("\n");
        ssb.append(termsString);
        // The span starts after the original text and the newline, so with 20 original characters
        // it covers index 21 to the end, which is only the appended URL.
        ssb.setSpan(span, tvYoutubeTerms.getText().length() + 1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvYoutubeTerms.setText(ssb, TextView.BufferType.SPANNABLE);
        // Without a movement method the span is drawn but taps on it do nothing.
        tvYoutubeTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClose) {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } else if (view.getId() == R.id.btnContactUs) {
            contactUs();
        } else if (view.getId() == R.id.btnRateApp) {
            rateApp();
        } else if (view.getId() == R.id.btnFollowUs) {
            followUs();
        }
    }

    private void contactUs() {

        String subject = getString(R.string.settings_activity_send_email);
        String email = getString(R.string.contactAddress);
        String topic = Functions.getMetaStringValue(getContext(), "leagueName");
        String userUID = LocalStorage.from(getContext()).getUserUID();

        // The subject resource acts as the format pattern. It is filled with the contact address,
        // the league name from app metadata and the stored user UID, and the result is parsed as
        // the URI to open.
        String mailUri = String.format(subject, email, topic, userUID);

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mailUri)));
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the mail link, so the tap does nothing.
        }
    }

    private void rateApp() {
        if (getActivity() == null)
            return;
        // Tries the store app first through its details URI for this package. The flags keep the
        // store out of this app's history and let it open as a separate task.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // With no store app installed, the same details page is opened over http instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    private void followUs() {
        // Opens whatever URL the resource holds in any app that handles ACTION_VIEW.
        String url = getString(R.string.twitterURL);

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
