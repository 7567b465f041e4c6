/*
 * Builds the rows of one team's schedule list and binds each kind of row. updateWith rebuilds the
 * inherited items list through populateItems and then refreshes the whole list. That list is an
 * optional ad row first, then a header row each time the season type changes, then one content row
 * per game. onCreateViewHolder picks a holder by view type, and onBindViewHolder fills the header
 * and game rows, while the ad holder loads its ad once, when it is created. The league, team id
 * and premium flag are fixed at construction and shape the headers, labels and scores of every
 * row.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.utils.UIUtils;

public class TeamScheduleAdapter extends BaseHeaderFooterAdapter {

    private final League league;
    private final int teamId;
    /**
     * When true, populateItems adds no ad row at the top.
     */
    private final boolean isPremium;

    /**
     * This must not equal TYPE_HEADER or TYPE_CONTENT, because onCreateViewHolder tests it first
     * and would give those rows an ad holder.
     */
    private static final int VIEW_TYPE_AD = 2;

    /**
     * Receives the game of a tapped row; it must be set before any game row is tapped, since the
     * click handler calls it without a null check.
     */
    private BaseItemClickListener<Game> itemClickListener;

    public TeamScheduleAdapter(final League league, final int teamId, final boolean isPremium) {
        super();
        // The items list starts empty, so no rows exist until updateWith fills it.
        this.items = new ArrayList<>();
        this.league = league;
        this.teamId = teamId;
        this.isPremium = isPremium;
    }

    /**
     * Populates an adapter with schedule data
     *
     * @param schedule The schedule for a specific team
     */
    private void populateItems(List<Game> schedule) {
        // Clearing first makes each call a full rebuild, so repeated updates never stack rows.
        items.clear();

        if(!isPremium){
            // The ad row has no content and sits at position 0 for non-premium users, which shifts
            // every other row down by one.
            items.add(new Item(VIEW_TYPE_AD, null));
        }

        // Starting at -1 makes the first game open a header whenever its season type is not -1.
        int lastSeasonType = -1;
        for (Game scheduleItem : schedule) {
            // Headers follow runs of equal season types in input order, so types 1, 2, 2, 3 give
            // Pre-Season, Regular Season and then one season-type-3 header, while an order of 2,
            // 3, 2 gets two Regular Season headers.
            if (scheduleItem.SeasonType != lastSeasonType) {
                lastSeasonType = scheduleItem.SeasonType;

                String header;
                switch (lastSeasonType) {
                    case 1:
                        header = "Pre-Season";
                        break;
                    case 2:
                        header = "Regular Season";
                        break;
                    case 3:
                        // Season type 3 is labelled by league: league 3 shows Bowl Games, league 5
                        // shows Tournament, and any other league shows Playoffs.
                        switch (league.LeagueID) {
                            case 3:
                                header = "Bowl Games";
                                break;
                            case 5:
                                header = "Tournament";
                                break;
                            default:
                                header = "Playoffs";
                                break;

                        }
                        break;
                    default:
                        // An unknown season type still adds a header row, with null text.
                        header = null;
                        break;
                }
                items.add(new Item(TYPE_HEADER, header));
            }
            items.add(new Item(TYPE_CONTENT, scheduleItem));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ad check runs first, and any type other than ad or header, including TYPE_CONTENT,
        // gets a game row holder.
        if(viewType == VIEW_TYPE_AD){
            return new BannerAdViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.include_facebook_native_banner_ad, parent, false));
        }
        else if(viewType == TYPE_HEADER) {
            return new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_header_team_schedule, parent, false));
        }
        else {
            return new ScheduleViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.list_item_team_schedule, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Ad rows match neither test and are never bound; their ad is loaded once in the holder's
        // constructor.
        if(getItemViewType(position) == TYPE_HEADER) {
            ((HeaderViewHolder) holder).bindItem(getItem(position), league.LeagueID);
        }
        else if(getItemViewType(position) == TYPE_CONTENT) {
            ScheduleViewHolder itemViewHolder = (ScheduleViewHolder) holder;
            itemViewHolder.bindItem(getItem(position), teamId, league);
            // The position is read at tap time, not captured at bind time, so a row that has moved
            // reports its current game; -1 means the holder is no longer tied to an item, and the
            // tap is ignored.
            itemViewHolder.itemView.setOnClickListener(v -> { if (holder.getAdapterPosition() != -1) itemClickListener.onItemClicked((Game) getItem(holder.getAdapterPosition()).getContent()); });
        }
    }

    /**
     * Updates this adapter with new schedule data
     *
     * @param schedule The schedule data
     */
    public void updateWith(List<Game> schedule) {
        populateItems(schedule);
        // A full refresh is used because populateItems can change every position, including the ad
        // and header rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseItemClickListener<Game> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Binds one game row: the date or week, the start time, the opponent, and a final result or
     * live score, each chosen from the game's fields and the league.
     */
    private static class ScheduleViewHolder extends ViewHolder {

        private final TextView txtDateWeek;
        private final TextView txtStartTime;
        private final TextView txtOpponent;
        private final TextView txtResult;

        ScheduleViewHolder(View itemView) {
            super(itemView);
            txtDateWeek = itemView.findViewById(R.id.txt_date_week);
            txtStartTime = itemView.findViewById(R.id.txt_start_time);
            txtOpponent = itemView.findViewById(R.id.txt_opponent);
            txtResult = itemView.findViewById(R.id.txt_result);
        }

        /**
         * Every path sets all four text views, except the opponent when teamId matches neither
         * side, so a recycled row does not keep old date, time or result text.
         */
        void bindItem(final Item item, final int teamId, final League league) {
            final Game gameSchedule = (Game) item.getContent();
            final Context context = itemView.getContext();

            // The scores stay 0 unless teamId is the home side or the away side.
            int teamScore = 0, teamScoreOT = 0, opponentScore = 0, opponentScoreOT = 0;
            // A null GameID marks a bye week, which the final else handles.
            if (gameSchedule.GameID != null) {

                if(league.isFootballLeague()){
                    // Football rows hold a two-line date and time, and their text size is set to
                    // 14sp.
                    txtStartTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                if (League.isFootballLeague(league.LeagueID)) {
                    txtDateWeek.setText(league.weekScheduleText(gameSchedule.Week, context));
                    if (gameSchedule.getStartTime() != null){
                        // A TBD start keeps the numeric weekday date on the first line and puts
                        // the to-be-defined text on the second line instead of the time.
                        if (gameSchedule.StartTimeTBD) {
                            txtStartTime.setText(DateUtils.formatDateTime(context,
                                    gameSchedule.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE)
                                    + "\n" + context.getString(R.string.game_details_fragment_to_be_defined));
                        }
                        else{

                            txtStartTime.setText(DateUtils.formatDateTime(context,
                                    gameSchedule.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE)
                                    + "\n" + DateUtils.formatDateTime(context,
                                    gameSchedule.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        }
                    }
                    else{
                        txtStartTime.setText(null);
                    }
                } else if (gameSchedule.getStartTime() != null) {
                    // Other sports show the weekday on one line and the abbreviated date below it.
                    // This branch runs only when the start time is known.
                    txtDateWeek.setText(DateUtils.formatDateTime(context,
                            gameSchedule.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)
                            + "\n" + DateUtils.formatDateTime(context,
                            gameSchedule.getStartTime().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));

                    // A TBD start shows only the to-be-defined text, because the date is already
                    // in txtDateWeek.
                    if (gameSchedule.StartTimeTBD) {
                        txtStartTime.setText(R.string.game_details_fragment_to_be_defined);
                    } else {
                        txtStartTime.setText(DateUtils.formatDateTime(context,
                                gameSchedule.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                    }
                } else {
                    txtDateWeek.setText(null);
                    txtStartTime.setText(null);
                }

                // Away is tested first; the opponent reads "@ HomeName" when the team is away and
                // "vs AwayName" when it is home.
                if (gameSchedule.AwayTeamID == teamId) {
                    txtOpponent.setText(String.format("@ %s", (gameSchedule.HomeTeamName)));
                    // Swap the scores when the team is on away
                    teamScore = gameSchedule.AwayScore;
                    opponentScore = gameSchedule.HomeScore;

                    // Null sub-scores count as 0, so a game without them never shows parentheses.
                    teamScoreOT = gameSchedule.AwaySubScore != null ? gameSchedule.AwaySubScore : 0;
                    opponentScoreOT = gameSchedule.HomeSubScore != null ? gameSchedule.HomeSubScore : 0;
                } else if (gameSchedule.HomeTeamID == teamId) {
                    txtOpponent.setText(String.format("vs %s", (gameSchedule.AwayTeamName)));
                    teamScore = gameSchedule.HomeScore;
                    opponentScore = gameSchedule.AwayScore;

                    teamScoreOT = gameSchedule.HomeSubScore != null ? gameSchedule.HomeSubScore : 0;
                    opponentScoreOT = gameSchedule.AwaySubScore != null ? gameSchedule.AwaySubScore : 0;
                }

                if (gameSchedule.Status != null) {
                    switch (gameSchedule.Status) {
                        case 3:
                            // A win is a higher main score, or an equal main score and a higher
                            // sub-score, and it is tested before a loss. So 2(0) against 1(3)
                            // shows as W, because 2 > 1 is checked first.
                            if (teamScore > opponentScore || (teamScore == opponentScore && teamScoreOT > opponentScoreOT)) {
                                // Sub-scores appear in parentheses only when either side has one
                                // above 0, for example W 2(1) - 2(0); otherwise the row shows just
                                // W 3 - 1.
                                if (teamScoreOT > 0 || opponentScoreOT > 0) {
                                    txtResult.setText(String.format(Locale.getDefault(), "W %d(%d) - %d(%d)", teamScore, teamScoreOT, opponentScore, opponentScoreOT));
                                } else {
                                    txtResult.setText(String.format(Locale.getDefault(), "W %d - %d", teamScore, opponentScore));
                                }
                                txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.greenTextColor)));
                            } else if (teamScore < opponentScore || (teamScoreOT < opponentScoreOT)) {
                                if (teamScoreOT > 0 || opponentScoreOT > 0) {
                                    txtResult.setText(String.format(Locale.getDefault(), "L %d(%d) - %d(%d)", teamScore, teamScoreOT, opponentScore, opponentScoreOT));
                                } else {
                                    txtResult.setText(String.format(Locale.getDefault(), "L %d - %d", teamScore, opponentScore));
                                }
                                txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.redTextColor)));
                            } else if (teamScore >= opponentScore && teamScoreOT >= opponentScoreOT) {
                                if (league.SportID == League.SPORT_SOCCER) {
                                    txtResult.setText(String.format(Locale.getDefault(), "D %d - %d", teamScore, opponentScore));
                                } else {
                                    txtResult.setText(String.format(Locale.getDefault(), "T %d - %d", teamScore, opponentScore));
                                }
                                txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
                            }
                            break;
                        case 2:
                        case 4:
                        case 7:
                            // Statuses 2, 4 and 7 show two lines: both abbreviations with their
                            // scores, then the clock or the period; a null abbreviation prints as
                            // empty.
                            StringBuilder gameTextBuilder = new StringBuilder();
                            if (league.SportID == League.SPORT_SOCCER) {
                                // Soccer lists the home team first, as in "AAA 1, BBB 0"; other
                                // sports list the away team first.
                                gameTextBuilder.append(String.format(Locale.getDefault(), "%s %d, %s %d\n", gameSchedule.HomeTeamAbbrev != null ? gameSchedule.HomeTeamAbbrev : "", gameSchedule.HomeScore, gameSchedule.AwayTeamAbbrev != null ? gameSchedule.AwayTeamAbbrev : "", gameSchedule.AwayScore));
                                // A period that starts with Half or End is shown as its own text
                                // instead of a minute count.
                                if ((gameSchedule.Period != null && gameSchedule.Period.startsWith("Half")) || (gameSchedule.Period != null && gameSchedule.Period.startsWith("End"))) {
                                    gameTextBuilder.append(gameSchedule.Period);
                                } else {
                                    float gameTime = gameSchedule.GameTimeFrac;
                                    float extraTime = gameSchedule.ExtraTime;
                                    // Minutes round up: a GameTimeFrac of 125 gives ceil(2.08) =
                                    // 3, shown as 3', and an ExtraTime of 61 adds +2'.
                                    gameTextBuilder.append(String.format(Locale.getDefault(), "%.0f'", Math.ceil(gameTime / 60.0f)));
                                    if (extraTime > 0) {
                                        gameTextBuilder.append(String.format(Locale.getDefault(), " +%.0f'", Math.ceil(extraTime / 60.0f)));
                                    }
                                }
                            } else {
                                gameTextBuilder.append(String.format(Locale.getDefault(), "%s %d, %s %d\n", gameSchedule.AwayTeamAbbrev != null ? gameSchedule.AwayTeamAbbrev : "", gameSchedule.AwayScore, gameSchedule.HomeTeamAbbrev != null ? gameSchedule.HomeTeamAbbrev : "", gameSchedule.HomeScore));
                                // Baseball always shows the period text alone and never a clock.
                                if (league.SportID == League.SPORT_BASEBALL || (gameSchedule.Period != null && gameSchedule.Period.startsWith("Half")) || (gameSchedule.Period != null && gameSchedule.Period.startsWith("End"))) {
                                    gameTextBuilder.append(gameSchedule.Period != null ? gameSchedule.Period : "");
                                } else {
                                    // The cast drops the fraction, so 754.9 becomes 754 and prints
                                    // as the period followed by 12:34.
                                    int gameTime = (int) gameSchedule.GameTimeFrac;
                                    gameTextBuilder.append(String.format(Locale.getDefault(), "%s, %d:%02d", gameSchedule.Period != null ? gameSchedule.Period : "", gameTime / 60, gameTime % 60));
                                }
                            }
                            txtResult.setText(gameTextBuilder.toString());
                            txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
                            break;
                        case 5:
                        case 6:
                            // Statuses 5 and 6 show only the period text, which may be null.
                            txtResult.setText(gameSchedule.Period);
                            txtResult.setTextColor(ContextCompat.getColor(context, UIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
                            break;
                        default:
                            // Any other status clears the result.
                            txtResult.setText(null);
                            break;
                    }
                } else {
                    txtResult.setText(null);
                }
            } else {
                // A bye row shows the week number in the date column and the bye text in place of
                // an opponent.
                txtDateWeek.setText(String.valueOf(gameSchedule.Week));
                txtStartTime.setText(null);
                txtOpponent.setText(R.string.team_schedule_bye);
                txtResult.setText(null);
            }
        }
    }

    /**
     * Binds a season header row; only football leagues fill in the week column label.
     */
    private static class HeaderViewHolder extends ViewHolder {

        // Header fields
        private final TextView txtHeaderSeason;
        private final TextView txtHeaderDateWeek;

        HeaderViewHolder(View itemView) {
            super(itemView);
            txtHeaderSeason = itemView.findViewById(R.id.txt_season);
            txtHeaderDateWeek = itemView.findViewById(R.id.txt_date_week);
        }

        void bindItem(final Item item, final int leagueId) {
            // Bind header fields
            txtHeaderSeason.setText((String) item.getContent());
            // Other leagues leave txtHeaderDateWeek as the layout inflated it.
            if (League.isFootballLeague(leagueId)) {
                txtHeaderDateWeek.setText(R.string.team_schedule_week);
            }
        }
    }

    /**
     * Each ad holder builds and loads its own native banner ad once, when it is created, and fills
     * its container when that load completes; binding never touches it.
     */
    private static class BannerAdViewHolder extends ViewHolder {

        private final Context context;
        private final LinearLayout adView;
        private final NativeBannerAd nativeBannerAd;

        BannerAdViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            adView = itemView.findViewById(R.id.ad_unit);

            // The placement id is looked up through Functions under the key scheduleAdID.
            this.nativeBannerAd = new NativeBannerAd(context, Functions.getMetaStringValue(context, "scheduleAdID"));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Only a load of this holder's own ad fills the view.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    inflateAd(nativeBannerAd, adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        }

        /**
         * Fills the ad container from the loaded ad's fields and registers which views respond to
         * taps.
         */
        private void inflateAd(NativeBannerAd nativeBannerAd, LinearLayout adView) {
            // Unregister last ad
            nativeBannerAd.unregisterView();

            // Add the AdChoices icon
            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(context, nativeBannerAd, true);
            // The AdChoices view is inserted at index 0 of its container, ahead of any existing
            // children.
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // adView is the whole ad container and nativeAdIcon shows the ad's icon; only the
            // title and the button react to taps.
            nativeBannerAd.registerViewForInteraction(
                    adView, nativeAdIcon, clickableViews);
        }
    }
}
