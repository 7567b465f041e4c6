/*
 * Shows a team stats web page for one pager position inside a WebView with pull-to-refresh. The
 * position is read from the arguments and compared with the offset in an activity-scoped view
 * model, and only the matching page builds a stats URL and loads it. Links tapped in the page are
 * routed out of the WebView: valid URLs and some ad-click links open in custom tabs, and "luno"
 * URIs open a game screen or a player dialog. A progress layout covers the WebView while a page
 * loads, and the client callbacks swap them back when it finishes or fails.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.utilities.FootballUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.FTPlayersViewModel;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.utilities.DateUtils;

public class FTPlayersPageFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the page offset.
     */
    private static final String EXTRA_OFFSET = "EXTRA_OFFSET";

    private SwipeRefreshLayout swipeLayout;
    private WebView webView;
    private FrameLayout progressLayout;

    /**
     * Pager position of this page; it gates loading against the view model's offset and, for
     * football leagues, maps to a week number.
     */
    private int offset;
    private FTPlayersViewModel viewModel;
    /**
     * Filled in onActivityCreated; loadData reads it, so no load can happen before that step.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Pull-to-refresh is enabled only while the page is scrolled to the very top, so a downward
     * drag inside a scrolled page scrolls it instead of refreshing.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener =
            () -> swipeLayout.setEnabled(webView.getScrollY() == 0);

    public static FTPlayersPageFragment newInstance(int offset) {
        FTPlayersPageFragment fragment = new FTPlayersPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_OFFSET, offset);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the page behaves as offset 0.
        offset = getArguments() != null ? getArguments().getInt(EXTRA_OFFSET) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ftplayers_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout = view.findViewById(R.id.swipe_container);
        webView = view.findViewById(R.id.webView);
        progressLayout = view.findViewById(R.id.progressLayout);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Scoped to the activity, so every page fragment gets the same view model instance and
            // sees the same offset and team.
            viewModel = new ViewModelProvider(getActivity(),
                    new ViewModelProvider.NewInstanceFactory())
                    .get(FTPlayersViewModel.class);

            // Every page observes each offset change but only the one whose offset matches loads;
            // with pages 0, 1 and 2, an emitted offset of 1 loads only page 1, and nothing loads
            // until a team is set.
            viewModel.getOffset().observe(getViewLifecycleOwner(), currentOffset -> {
                if (offset == currentOffset && viewModel.getTeam() != null) {
                    loadData(viewModel.getTeam());
                }
            });
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads go through handleUri; returning true stops the WebView from
                // loading the link itself.
                return handleUri(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The WebView is hidden while loading so a half-rendered page is not shown under
                // the progress layout.
                progressLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error also ends the refresh spinner and reveals the WebView, since
                // onPageFinished alone would not cover this path.
                swipeLayout.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeLayout.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            // Returns true when the link was handed off elsewhere and false to let the WebView
            // load it.
            private boolean handleUri(final Uri uri) {
                String url = uri.toString();
                if (URLUtil.isValidUrl(uri.toString())) {
                    SportsUIUtils.sendLinkToCustomTabs(getContext(), url);
                    return true;
                } else if (uri.getScheme() != null && uri.getScheme().equals("luno")) {
                    String gameIDParam = uri.getQueryParameter("gameID");
                    int gameID = gameIDParam != null ? Integer.parseInt(gameIDParam) : -1;

                    String playerIDParam = uri.getQueryParameter("playerID");
                    int playerID = playerIDParam != null ? Integer.parseInt(playerIDParam) : -1;

                    if (uri.getHost() != null) {
                        if (uri.getHost().equals("game") && gameID != -1) {
                            displayGame(gameID);
                            return true;
                        } else if (uri.getHost().equals("player") && playerID != -1) {
                            displayPlayer(playerID);
                            return true;
                        }
                    }
                } else if (uri.getHost() != null && uri.getHost().toLowerCase(Locale.US).equals("c.admob.com")) {
                    SportsUIUtils.sendLinkToCustomTabs(getContext(), url);
                    return true;
                } else if (uri.getHost() != null && uri.getHost().toLowerCase(Locale.US).endsWith("doubleclick.net") &&
                        uri.getLastPathSegment() != null && uri.getLastPathSegment().toLowerCase(Locale.US).equals("aclk")) {
                    SportsUIUtils.sendLinkToCustomTabs(getContext(), url);
                    return true;
                }
                return false;
            }
        });


        // The same listener object is registered on the observer here and in onStart, and onStop
        // removes it from both.
        webView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        swipeLayout.setOnRefreshListener(this::refreshData);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shared listener is added here and removed in onStop, so it does not outlive the
        // fragment's view.
        swipeLayout.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        swipeLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        webView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the progress layout is still showing, a load is in progress and onPageFinished or
        // onReceivedError will reveal the WebView instead.
        if (progressLayout.getVisibility() == View.GONE) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView stays hidden until onResume, onPageFinished or onReceivedError shows it
        // again.
        webView.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh reloads the whole page. Without a team nothing loads, and the spinner stops.
     */
    private void refreshData() {
        if (viewModel != null && viewModel.getTeam() != null) {
            // Hiding first keeps the old page from showing until onPageStarted puts up the
            // progress layout.
            webView.setVisibility(View.GONE);
            loadData(viewModel.getTeam());
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    private void loadData(Team team) {
        TimeZone timezone = TimeZone.getDefault();
        Date now = new Date();

        // Screen width in dp, at least 1; for example, 1080 px at density 2.625 gives 411.4,
        // truncated to 411.
        int widthDP = (int) Math.max(displayMetrics.widthPixels / displayMetrics.density, 1);

        // The time zone offset is sent in minutes: a zone at UTC-5 gives -18,000,000 ms / 60,000 =
        // -300. The zone's long name is URI-encoded because it can contain spaces.
        String statsUrl = String.format(Locale.US, "%s/CustomTeamStats.aspx?leagueID=%d&customTeamID=%d&season=%s&platform=%s&timeZone=%s&timeZoneOffset=%d&updateInterval=%d&displayAd=%d&interactive=%s&theme=%s&width=%d",
                getString(R.string.webBaseURL),
                SportsApplication.getLeague().LeagueID,
                team.TeamID,
                SportsApplication.getLeague().DefaultSeason,
                "Android",
                Uri.encode(timezone.getDisplayName(false, TimeZone.LONG, Locale.getDefault())),
                timezone.getOffset(now.getTime()) / (60 * 1000),
                0,
                0,
                1,
                SportsUIUtils.isMaterialDarkTheme(requireActivity()) ? "dark" : "light",
                widthDP);

        // Football pages pick a week from this page's offset; other leagues send the view model's
        // current date, so offset does not enter that URL.
        if (SportsApplication.getLeague().isFootballLeague()) {
            statsUrl += String.format(Locale.US, "&week=%d", FootballUtils.getWeekByPos(offset));
        } else {
            statsUrl += String.format("&date=%s", DateUtils.getServerDateFormatter().print(viewModel.getCurrentDate()));
        }

        webView.loadUrl(statsUrl);
    }

    private void displayGame(int gameID) {
        Intent intent = new Intent(getActivity(), GameActivity.class);
        // GameActivity receives the game under the "gameID" extra.
        intent.putExtra("gameID", gameID);
        startActivity(intent);
    }

    private void displayPlayer(int playerID) {
        // The dialog is hosted by this fragment's child fragment manager and is given the current
        // league ID along with the player.
        PlayerDetailsDialog.show(getChildFragmentManager(),
                playerID, SportsApplication.getLeague().LeagueID);
    }
}
