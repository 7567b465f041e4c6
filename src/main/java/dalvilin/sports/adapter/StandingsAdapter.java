/*
 * Turns grouped standings data into one flat list of rows and binds each row to a league-specific
 * layout. updateWith clears and rebuilds the inherited items list: an optional native ad row, then
 * for each group a header row followed by one content row per team, then a footer chosen by
 * league. It also fills numberOfTeams with each group's team count. setLeague must run before
 * updateWith or any bind, because both read league without a null check. onCreateViewHolder picks
 * the layout and holder class from the view type, and onBindViewHolder fills it, passing team rows
 * to StandingsViewHolder.bindItem with a row count and a bold flag.
 */
package dalvilin.sports.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.ads.FlurryAdNative;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.ConferencesStandingsItem;
import dalvilin.sportsdata.data.StandingsItem;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class StandingsAdapter extends BaseHeaderFooterAdapter {
    /**
     * View-type codes stored in each Item by updateWith and matched in onCreateViewHolder and
     * onBindViewHolder; the values must stay distinct. Any code not matched in onCreateViewHolder,
     * VIEW_TYPE_FOOTER included, falls through to the plain footer layout.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_HEADER_FOOTBALL = 2;
    private static final int VIEW_TYPE_HEADER_SOCCER = 3;
    private static final int VIEW_TYPE_HEADER_NCAA = 4;
    private static final int VIEW_TYPE_HEADER_NHL = 5;
    private static final int VIEW_TYPE_HEADER_XFL = 6;
    private static final int VIEW_TYPE_CONTENT = 7;
    private static final int VIEW_TYPE_CONTENT_FOOTBALL = 8;
    private static final int VIEW_TYPE_CONTENT_SOCCER = 9;
    private static final int VIEW_TYPE_CONTENT_NCAA = 16;
    private static final int VIEW_TYPE_CONTENT_NHL = 17;
    private static final int VIEW_TYPE_CONTENT_XFL = 18;
    private static final int VIEW_TYPE_FOOTER = 20;
    private static final int VIEW_TYPE_FOOTER_SOCCER = 21;
    private static final int VIEW_TYPE_NATIVE_AD = 22;

    /**
     * Read unguarded by updateWith and every header, content and footer bind, so a null league
     * throws a NullPointerException there.
     */
    private League league;
    /**
     * Only read for team rows of leagues 6, 80, 4 and 79, where its ConferenceID picks how many
     * top places are bolded.
     */
    private Conference activeConference;
    private BaseItemClickListener<StandingsItem> itemClickListener;
    /**
     * Maps both division IDs and conference IDs to the size of the group they came from. It is
     * cleared on each updateWith. SparseIntArray.get returns 0 for a key that was never put.
     */
    private final SparseIntArray numberOfTeams;
    /**
     * Stays null until the second updateWith overload is called; until then the ad row binds as an
     * invisible placeholder.
     */
    private FlurryAdNative flurryAdNative;

    public StandingsAdapter() {
        super();

        // items is inherited and must exist before updateWith clears it, so it is created here
        // rather than lazily.
        items = new ArrayList<>();
        numberOfTeams = new SparseIntArray();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;

        // Every branch inflates with attachToRoot false so the list can attach the row itself. The
        // chain is checked top to bottom, and unmatched types reach the final else.
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            viewHolder = new BannerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_flurry_native_ad, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER_SOCCER) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_soccer, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER_FOOTBALL) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_football, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER_NCAA) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_ncaa, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER_XFL) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_xfl, parent, false));
        } else if (viewType == VIEW_TYPE_HEADER_NHL) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_nhl, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT) {
            viewHolder = new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_SOCCER) {
            viewHolder = new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_soccer, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_FOOTBALL) {
            viewHolder = new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_football, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_NCAA) {
            viewHolder = new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_ncaa, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_XFL) {
            viewHolder = new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_xfl, parent, false));
        } else if (viewType == VIEW_TYPE_CONTENT_NHL) {
            viewHolder = new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_nhl, parent, false));
        } else if (viewType == VIEW_TYPE_FOOTER_SOCCER) {
            viewHolder = new SoccerFooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_standings_soccer, parent, false));
        } else {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_standings, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view type comes from the Item stored at this position, so it matches the type that
        // onCreateViewHolder used for this holder.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                // Header holders are recycled between positions, so both branches set visibility
                // explicitly; without the else, columns hidden for league 79 would stay hidden for
                // later leagues.
                if (league.LeagueID == 79) {
                    holder.itemView.findViewById(R.id.tvStreak).setVisibility(View.INVISIBLE);
                    holder.itemView.findViewById(R.id.tvLast10).setVisibility(View.INVISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.tvStreak).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.tvLast10).setVisibility(View.VISIBLE);
                }
                ((TextView) holder.itemView.findViewById(R.id.tvConfDiv)).setText((String)getItem(position).getContent());
                break;
            }

            case VIEW_TYPE_HEADER_FOOTBALL:
            case VIEW_TYPE_HEADER_SOCCER:
            case VIEW_TYPE_HEADER_NCAA:
            case VIEW_TYPE_HEADER_NHL:
            case VIEW_TYPE_HEADER_XFL:{
                ((TextView) holder.itemView.findViewById(R.id.tvConfDiv)).setText((String)getItem(position).getContent());
                break;
            }

            case VIEW_TYPE_CONTENT:
            case VIEW_TYPE_CONTENT_FOOTBALL:
            case VIEW_TYPE_CONTENT_SOCCER:
            case VIEW_TYPE_CONTENT_NCAA:
            case VIEW_TYPE_CONTENT_NHL:
            case VIEW_TYPE_CONTENT_XFL: {
                StandingsViewHolder standingsViewHolder = (StandingsViewHolder) holder;
                final StandingsItem team = (StandingsItem) getItem(position).getContent();
                // The counts are stored per conference ID and per team division ID in updateWith
                // and read here by the team's division ID. The value serves as the row count that
                // relegation places are measured back from.
                int underlineIndex = numberOfTeams.get(team.getDivisionID());
                // The bold flag stays false for unranked teams (place 0 or less) and for every
                // league not listed. For example, place 3 in league 80 with a positive conference
                // ID is bold, but the same place under conference -3 is not, since that case bolds
                // only places 1 and 2.
                boolean boldText = false;
                if (team.getDisplayPlace() > 0) {
                    switch (league.LeagueID) {
                        case 6:
                        case 80:
                            if (activeConference.ConferenceID > 0 && team.getDisplayPlace() <= 4) {
                                boldText = true;
                            } else if (activeConference.ConferenceID == -3 && team.getDisplayPlace() <= 2) {
                                boldText = true;
                            }
                            break;
                        case 4:
                        case 79:
                            if (activeConference.ConferenceID == -1 && team.getDisplayPlace() <= 10) {
                                boldText = true;
                            }
                            break;
                    }
                }
                standingsViewHolder.bindItem(team, underlineIndex, league, boldText);
                // A new listener is set on each bind so a recycled row reports its current team.
                // Clicking throws if setItemClickListener was never called, since
                // itemClickListener is used without a null check.
                standingsViewHolder.itemView.setOnClickListener(itemView -> itemClickListener.onItemClicked(team));
                break;
            }

            case VIEW_TYPE_FOOTER: {
                // GONE rather than INVISIBLE, so the playoffs legend takes no space for other
                // leagues; the explicit else is needed because footers are recycled.
                if (league.LeagueID == 2 ||
                    league.LeagueID == 4 ||
                    league.LeagueID == 79) {
                    holder.itemView.findViewById(R.id.layoutPlayoffsZ).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.layoutPlayoffsZ).setVisibility(View.GONE);
                }
                break;
            }

            case VIEW_TYPE_FOOTER_SOCCER: {
                ((SoccerFooterViewHolder) holder).bindItem(league);
                break;
            }

            case VIEW_TYPE_NATIVE_AD: {
                ((BannerAdViewHolder) holder).bind(flurryAdNative);
                break;
            }
        }
    }

    /**
     * Must be called before updateWith and before the list binds. Changing it alone does not
     * refresh rows; the next updateWith does.
     */
    public void setLeague(League league, Conference activeConference) {
        this.league = league;
        this.activeConference = activeConference;
    }

    /**
     * Must be set before any team row is clicked.
     */
    public void setItemClickListener(BaseItemClickListener<StandingsItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rebuilds the list from scratch in a fixed order: ad, then per group a header and its teams,
     * then the footer. Each header and content branch chain is checked in order and the first
     * match wins, so league 78 gets XFL types even if isFootballLeague would also be true for it.
     * For example, two groups of three teams in a non-soccer, non-NCAA league other than 78, with
     * showAd true, give 1 + 2 × (1 + 3) + 1 = 10 items.
     */
    public void updateWith(final List<ConferencesStandingsItem> divisions, boolean showAd) {
        items.clear();
        numberOfTeams.clear();

        if (showAd) {
            // The ad row carries no content; its data comes from flurryAdNative at bind time.
            items.add(new Item(VIEW_TYPE_NATIVE_AD, null));
        }

        for (ConferencesStandingsItem conferencesStandingsItem : divisions) {
            // Add the conference/division name header
            if (league.isSoccerLeague()) {
                items.add(new Item(VIEW_TYPE_HEADER_SOCCER, conferencesStandingsItem.getConferenceName()));
            } else if (league.isNCAALeague()) {
                items.add(new Item(VIEW_TYPE_HEADER_NCAA, conferencesStandingsItem.getConferenceName()));
            } else if (league.LeagueID == 78) {
                items.add(new Item(VIEW_TYPE_HEADER_XFL, conferencesStandingsItem.getConferenceName()));
            } else if (league.isFootballLeague()) {
                items.add(new Item(VIEW_TYPE_HEADER_FOOTBALL, conferencesStandingsItem.getConferenceName()));
            } else if (league.LeagueID == 6) {
                items.add(new Item(VIEW_TYPE_HEADER_NHL, conferencesStandingsItem.getConferenceName()));
            } else {
                items.add(new Item(VIEW_TYPE_HEADER, conferencesStandingsItem.getConferenceName()));
            }

            // Add the standings items
            for (StandingsItem standingsItem : conferencesStandingsItem.getTeams()) {
                // Put once per team with the same value, so each division ID in the group maps to
                // the group's size. A later group containing the same division ID overwrites the
                // value.
                numberOfTeams.put(standingsItem.getDivisionID(), conferencesStandingsItem.getTeams().size());
                if (league.isSoccerLeague()) {
                    items.add(new Item(VIEW_TYPE_CONTENT_SOCCER, standingsItem));
                } else if (league.isNCAALeague()) {
                    items.add(new Item(VIEW_TYPE_CONTENT_NCAA, standingsItem));
                } else if (league.LeagueID == 78) {
                    items.add(new Item(VIEW_TYPE_CONTENT_XFL, standingsItem));
                } else if (league.isFootballLeague()) {
                    items.add(new Item(VIEW_TYPE_CONTENT_FOOTBALL, standingsItem));
                } else if (league.LeagueID == 6) {
                    items.add(new Item(VIEW_TYPE_CONTENT_NHL, standingsItem));
                } else {
                    items.add(new Item(VIEW_TYPE_CONTENT, standingsItem));
                }
            }

            // Save off the number of teams in each conference
            numberOfTeams.put(conferencesStandingsItem.getConferenceID(), conferencesStandingsItem.getTeams().size());
        }

        // Add the footer
        if (league.isSoccerLeague()) {
            // Soccer leagues get the colour legend footer. NCAA leagues and league 78 get no
            // footer at all, and every other league gets the plain footer.
            items.add(new Item(VIEW_TYPE_FOOTER_SOCCER, null));
        } else if (!league.isNCAALeague() && league.LeagueID != 78) {
            items.add(new Item(VIEW_TYPE_FOOTER, null));
        }

        // A full refresh, because the item count and every position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Stores the ad and refreshes all rows so the ad row, if present, rebinds with it.
     */
    public void updateWith(FlurryAdNative flurryAdNative) {
        this.flurryAdNative = flurryAdNative;
        notifyDataSetChanged();
    }

    /**
     * Holds the columns of a team row. Each layout variant includes only some columns, so
     * findViewById can leave any of these null. bindItem checks each before use, except tvPlace
     * and tvTeamName, which every content layout must therefore contain.
     */
    private static class StandingsViewHolder extends ViewHolder {
        private final TextView tvPlace;
        private final TextView tvTeamName;
        private final TextView tvGames;
        private final TextView tvWins;
        private final TextView tvTies;
        private final TextView tvLosses;
        private final TextView tvStreak;
        private final TextView tvPoints;
        private final TextView tvPointsFor;
        private final TextView tvPointsAgainst;
        private final TextView tvConfWins;
        private final TextView tvConfLosses;
        private final TextView tvROW;
        private final TextView tvPct;
        private final TextView tvGamesBack;
        private final TextView tvLast10;

        private StandingsViewHolder(View itemView) {
            super(itemView);

            tvPlace = itemView.findViewById(R.id.tvPlace);
            tvTeamName = itemView.findViewById(R.id.tvTeamName);
            tvGames = itemView.findViewById(R.id.tvGames);
            tvWins = itemView.findViewById(R.id.tvWins);
            tvTies = itemView.findViewById(R.id.tvTies);
            tvLosses = itemView.findViewById(R.id.tvLosses);
            tvStreak = itemView.findViewById(R.id.tvStreak);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            tvPointsFor = itemView.findViewById(R.id.tvPointsFor);
            tvPointsAgainst = itemView.findViewById(R.id.tvPointsAgainst);
            tvConfWins = itemView.findViewById(R.id.tvConfWins);
            tvConfLosses = itemView.findViewById(R.id.tvConfLosses);
            tvROW = itemView.findViewById(R.id.tvROW);
            tvPct = itemView.findViewById(R.id.tvPct);
            tvGamesBack = itemView.findViewById(R.id.tvGamesBack);
            tvLast10 = itemView.findViewById(R.id.tvLast10);
        }

        /**
         * underlineIndex is the team count looked up for the team's division; it is used only for
         * the soccer relegation bands. boldText comes from onBindViewHolder's league rules.
         */
        private void bindItem(StandingsItem team, int underlineIndex, League league, boolean boldText) {
            int place = team.getDisplayPlace();
            if (place > 0) {
                tvPlace.setText(String.valueOf(place));
            } else {
                // Unranked teams, with place 0 or below, show a dash, and the soccer colour bands
                // are skipped for them below.
                tvPlace.setText("-");
            }

            // Set the place background colors for soccer teams
            Integer colorResource = null;
            if (league.isSoccerLeague() && team.getDisplayPlace() > 0) {
                // The listed leagues use knockout bands instead of the default ones. With
                // KnockoutStageCount 2, KnockoutStagePossibleCount 1 and EuropaLeagueCount 4:
                // places 1–2 get the first colour, place 3 the qualifying colour, places 4–6 the
                // Europa colour, and place 7 and below nothing. The Europa bound adds only
                // KnockoutStageCount, so it overlaps the possible band.
                switch (league.LeagueID) {
                    case 7:
                    case 11:
                    case 29:
                    case 76:
                    case 17:
                    case 18: {
                        if (place <= league.KnockoutStageCount) {
                            colorResource = R.color.champions_league_color;
                        } else if (place <= league.KnockoutStageCount + league.KnockoutStagePossibleCount) {
                            colorResource = R.color.champions_qualifying_color;
                        } else if (place <= league.KnockoutStageCount + league.EuropaLeagueCount) {
                            colorResource = R.color.europa_league_color;
                        }
                        break;
                    }

                    // The bands are tested top-down and the first match wins. The European bands
                    // are cumulative, while the promotion bands restart from place 1 and only
                    // apply to places past the European bands. Relegation counts back from
                    // underlineIndex: with 20 teams, RelegationCount 3 and RelegationPlayoffCount
                    // 1, places 18–20 are relegation and place 17 is playoff. If the lookup
                    // returned 0, any place reaching that test exceeds 0 minus a non-negative
                    // count.
                    default: {
                        if (place <= league.ChampionsLeagueCount) {
                            colorResource = R.color.champions_league_color;
                        } else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount) {
                            colorResource = R.color.champions_qualifying_color;
                        } else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount) {
                            colorResource = R.color.europa_league_color;
                        } else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount + league.EuropaQualifyingCount) {
                            colorResource = R.color.europa_qualifying_color;
                        } else if (place <= league.PromotionCount) {
                            colorResource = R.color.champions_league_color;
                        } else if (place <= league.PromotionCount + league.PromotionQualifyingCount) {
                            colorResource = R.color.champions_qualifying_color;
                        } else if (place > underlineIndex - league.RelegationCount) {
                            colorResource = R.color.relegation_color;
                        } else if (place > underlineIndex - league.RelegationCount - league.RelegationPlayoffCount) {
                            colorResource = R.color.relegation_playoff_color;
                        }
                        break;
                    }
                }
            }
            // Clearing the background for uncoloured rows is required because the TextView is
            // recycled and would otherwise keep an earlier row's colour.
            if (colorResource != null) {
                tvPlace.setBackgroundResource(colorResource);
            } else {
                tvPlace.setBackground(null);
            }

            // Show the team name with its playoff status prefix (x-, y- or z-)
            if (boldText) {
                // Bold rows set the whole name in a bold typeface, so the status prefix is added
                // as plain text. Status 1, 2 and 3 map to x-, y- and z-; any other value or null
                // shows the bare name.
                tvPlace.setTypeface(Typeface.DEFAULT_BOLD);
                tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                if (team.PlayoffStatus != null) {
                    switch (team.PlayoffStatus) {
                        case 1: {
                            tvTeamName.setText(String.format("x-%s", team.getTeamName()));
                            break;
                        }
                        case 2: {
                            tvTeamName.setText(String.format("y-%s", team.getTeamName()));
                            break;
                        }
                        case 3: {
                            tvTeamName.setText(String.format("z-%s", team.getTeamName()));
                            break;
                        }
                        default: {
                            tvTeamName.setText(team.getTeamName());
                            break;
                        }
                    }
                } else {
                    tvTeamName.setText(team.getTeamName());
                }
            } else {
                // Typefaces are reset for recycled views. Only the prefix is bolded here, through
                // HTML bold markup parsed by Html.fromHtml. An unknown status leaves htmlString
                // null, and the plain name is shown.
                tvPlace.setTypeface(Typeface.DEFAULT);
                tvTeamName.setTypeface(Typeface.DEFAULT);
                if (team.PlayoffStatus != null) {
                    String htmlString = null;
                    switch (team.PlayoffStatus) {
                        case 1: {
                            htmlString = String.format("<b>x-</b>%s", team.getTeamName());
                            break;
                        }
                        case 2: {
                            htmlString = String.format("<b>y-</b>%s", team.getTeamName());
                            break;
                        }
                        case 3: {
                            htmlString = String.format("<b>z-</b>%s", team.getTeamName());
                            break;
                        }
                    }
                    if (htmlString != null) {
                        tvTeamName.setText(Html.fromHtml(htmlString));
                    } else {
                        tvTeamName.setText(team.getTeamName());
                    }
                } else {
                    tvTeamName.setText(team.getTeamName());
                }
            }

            // Calculate the number of games that have been played
            int gamesPlayed = team.getWins() + team.getLosses() + team.getTies();
            // Games played is derived, not read: wins + losses + ties. It is also the divisor for
            // the percentage below.
            if (tvGames != null) {
                tvGames.setText(String.valueOf(gamesPlayed));
            }
            if (tvWins != null) {
                tvWins.setText(String.valueOf(team.getWins()));
            }
            if (tvLosses != null) {
                tvLosses.setText(String.valueOf(team.getLosses()));
            }
            if (tvTies != null) {
                tvTies.setText(String.valueOf(team.getTies()));
            }
            if (tvStreak != null) {
                tvStreak.setText(team.Streak);
            }
            if (tvPoints != null) {
                tvPoints.setText(String.valueOf(team.getPoints()));
            }
            if (tvPointsFor != null) {
                tvPointsFor.setText(String.valueOf(team.getPointsFor()));
            }
            if (tvPointsAgainst != null) {
                tvPointsAgainst.setText(String.valueOf(team.getPointsAgainst()));
            }
            if (tvConfWins != null) {
                tvConfWins.setText(String.valueOf(team.ConferenceWins));
            }
            if (tvConfLosses != null) {
                tvConfLosses.setText(String.valueOf(team.ConferenceLosses));
            }
            if (tvROW != null) {
                tvROW.setText(String.valueOf(team.RegulationOvertimeWins));
            }
            if (tvPct != null) {
                if (gamesPlayed > 0) {
                    // Ties count as half a win. For example, 10 wins, 5 losses and 2 ties give (10
                    // + 1) / 17 ≈ 0.647, formatted as "0.647" and shown as ".647". A perfect 1.000
                    // keeps its leading 1. Zero games takes the dash branch, avoiding a float 0/0,
                    // which would give NaN.
                    float winningPct = ((float) team.getWins() + ((float) team.getTies() / 2)) / (float) gamesPlayed;
                    DecimalFormat decimalFormat = new DecimalFormat("#0.000");
                    String formatted = decimalFormat.format(winningPct);
                    // replaceFirst drops only the first character's zero, so "0.500" becomes
                    // ".500" while "1.000" is untouched.
                    if (formatted.startsWith("0")) {
                        formatted = formatted.replaceFirst("0", "");
                    }
                    tvPct.setText(formatted);
                } else {
                    tvPct.setText("-");
                }
            }
            if (tvGamesBack != null) {
                // The leader's zero shows as a dash. Other values use one decimal in the default
                // locale with minus signs turned into plus signs, so -1.5 shows as "+1.5" and 2 as
                // "2.0".
                if (team.GamesBack == 0) {
                    tvGamesBack.setText("-");
                } else {
                    tvGamesBack.setText(String.format(Locale.getDefault(), "%1.1f", team.GamesBack).replace('-', '+'));
                }
            }
            if (tvLast10 != null) {
                tvLast10.setText(team.Last10);
            }
        }
    }

    /**
     * Footer for soccer leagues that shows a colour legend matching the place backgrounds set in
     * StandingsViewHolder.bindItem.
     */
    private static class SoccerFooterViewHolder extends ViewHolder {
        private final LinearLayout layoutSubviews;

        SoccerFooterViewHolder(View itemView) {
            super(itemView);

            layoutSubviews = itemView.findViewById(R.id.layoutSubviews);
        }

        private void bindItem(League league) {
            // The holder is reused across binds, so old legend entries must be removed or they
            // would pile up each time.
            layoutSubviews.removeAllViews();
            // Entries are added in this fixed order, each only when its count is positive.
            // Promotion and knockout entries reuse the champions colours, matching the colours
            // bindItem assigns to those bands.
            if (league.ChampionsLeagueCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_league_color, R.string.standings_champions_league));
            }
            if (league.ChampionsQualifyingCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_champions_league_qualifying));
            }
            if (league.PromotionCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_league_color, R.string.standings_promotion));
            }
            if (league.PromotionQualifyingCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_promotion_qualifying));
            }
            if (league.KnockoutStageCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_league_color, R.string.standings_qualifies_for_next_stage));
            }
            if (league.KnockoutStagePossibleCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_next_stage_possible));
            }
            if (league.EuropaLeagueCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.europa_league_color, R.string.standings_europa_league));
            }
            if (league.EuropaQualifyingCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.europa_qualifying_color, R.string.standings_europa_league_qualifying));
            }
            if (league.RelegationCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.relegation_color, R.string.standings_relegation));
            }
            if (league.RelegationPlayoffCount > 0) {
                layoutSubviews.addView(createSoccerFooterView(R.color.relegation_playoff_color, R.string.standings_relegation_playoff));
            }
        }

        /**
         * Inflated with no parent, so the layout parameters on the XML root are not applied;
         * addView then gives the entry the LinearLayout's default parameters.
         */
        private View createSoccerFooterView(int color, int text) {
            View view = View.inflate(itemView.getContext(), R.layout.include_standings_soccer_footer_item, null);
            View colorView = view.findViewById(R.id.colorView);
            TextView textView = view.findViewById(R.id.textView);

            colorView.setBackgroundResource(color);
            textView.setText(text);

            return view;
        }
    }

    /**
     * Row for the optional native ad placed first in the list by updateWith.
     */
    private static class BannerAdViewHolder extends ViewHolder {
        private final RelativeLayout adContainerLayout;
        private final ImageView nativeAdIcon;
        private final TextView nativeAdTitle;
        private final TextView nativeAdBody;
        private final ImageView nativeAdSponsorIcon;
        private final TextView nativeAdSource;


        private BannerAdViewHolder(View itemView) {
            super(itemView);

            adContainerLayout = itemView.findViewById(R.id.adContainerLayout);
            nativeAdIcon = itemView.findViewById(R.id.nativeAdIcon);
            nativeAdTitle = itemView.findViewById(R.id.nativeAdTitle);
            nativeAdBody = itemView.findViewById(R.id.nativeAdBody);
            nativeAdSponsorIcon = itemView.findViewById(R.id.nativeAdSponsorIcon);
            nativeAdSource = itemView.findViewById(R.id.nativeAdSource);
        }

        /**
         * A null ad hides the container with INVISIBLE, which keeps its space. An asset that is
         * absent is skipped, so its view keeps whatever it showed before.
         */
        private void bind(FlurryAdNative adNative) {
            if (adNative != null) {
                adContainerLayout.setVisibility(View.VISIBLE);

                //set ad details
                adNative.removeTrackingView();
                adNative.setTrackingView(adContainerLayout);
                if (adNative.getAsset("secImage") != null) {
                    adNative.getAsset("secImage").loadAssetIntoView(nativeAdIcon);
                }
                if (adNative.getAsset("headline") != null) {
                    adNative.getAsset("headline").loadAssetIntoView(nativeAdTitle);
                }
                if (adNative.getAsset("summary") != null) {
                    adNative.getAsset("summary").loadAssetIntoView(nativeAdBody);
                }
                if (adNative.getAsset("source") != null) {
                    adNative.getAsset("source").loadAssetIntoView(nativeAdSource);
                }
                if (adNative.getAsset("secHqBrandingLogo") != null) {
                    adNative.getAsset("secHqBrandingLogo").loadAssetIntoView(nativeAdSponsorIcon);
                }
            } else {
                adContainerLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
