/*
 * Lists received alerts, one row per SentNotification, with a date line, the alert text, a
 * new-alert marker and a sport icon. updateWith replaces all rows with content items and redraws,
 * without adding a header. A tap passes the notification at the row's current position to the
 * listener set with setItemClickListener. Each holder keeps two calendars to tell whether an alert
 * falls on today's date. If it does, the date part is the today string instead of a formatted
 * month and day.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.SentNotification;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class ReceivedAlertsAdapter extends BaseHeaderFooterAdapter {
    /**
     * Created once from the constructor's context and used for every row, rather than the parent's
     * context.
     */
    private LayoutInflater inflater;
    private BaseItemClickListener<SentNotification> itemClickListener;

    public ReceivedAlertsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;
        itemView = inflater.inflate(R.layout.list_item_received_alert, parent, false);
        return new AlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AlertViewHolder itemHolder = (AlertViewHolder) holder;
        itemHolder.bindItem(getItem(position));
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // A negative position such as NO_POSITION means the row is not bound to an item,
                // so the tap is ignored.
                if (adapterPosition < 0) {
                    return;
                }
                itemClickListener.onItemClicked((SentNotification) getItem(adapterPosition).getContent());
            }
        });
    }

    /**
     * Clearing first makes each call a full replacement. A null list yields an empty adapter.
     */
    public void updateWith(List<SentNotification> rows) {
        items.clear();
        if (rows != null) {
            for (final SentNotification row : rows) {
                items.add(new Item(TYPE_CONTENT, row));
            }
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<SentNotification> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private static class AlertViewHolder extends ViewHolder {
        private TextView tvAlertDate;
        private TextView tvAlertContent;
        private ImageView ivNewAlert;
        private ImageView ivSportIcon;

        /**
         * Both calendars are reused across binds. todayCalendar is set to the current time on
         * each bind.
         */
        private GregorianCalendar todayCalendar = new GregorianCalendar();
        private GregorianCalendar alertCalendar = new GregorianCalendar();

        AlertViewHolder(View itemView) {
            super(itemView);

            tvAlertDate = (TextView) itemView.findViewById(R.id.tvAlertDate);
            tvAlertContent = (TextView) itemView.findViewById(R.id.tvAlertContent);
            ivNewAlert = (ImageView) itemView.findViewById(R.id.ivNewAlert);
            ivSportIcon = (ImageView) itemView.findViewById(R.id.ivSportIcon);
        }

        void bindItem(final Item item) {
            SentNotification notification = (SentNotification)item.getContent();
            // Today is read again on every bind, so a row bound after midnight compares against
            // the new date.
            todayCalendar.setTimeInMillis(System.currentTimeMillis());
            alertCalendar.setTime(notification.getAlertDate());
            StringBuilder sb = new StringBuilder();
            // An alert on the same calendar day shows the today string, then " @ " and the time.
            // Otherwise it shows the abbreviated month and day without a year, then " @ " and the
            // time.
            if (datesEqual(todayCalendar,alertCalendar)) {
                sb.append(itemView.getResources().getString(R.string.alerts_fragment_today));
            } else {
                sb.append(DateUtils.formatDateTime(itemView.getContext(), notification.getAlertDate().getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                        | DateUtils.FORMAT_ABBREV_MONTH));
            }
            sb.append(" @ ");
            sb.append(DateUtils.formatDateTime(itemView.getContext(), notification.getAlertDate().getTime(), DateUtils.FORMAT_SHOW_TIME));
            tvAlertDate.setText(sb.toString());
            // Turns each two-character backslash-n sequence in the stored text into a real line
            // break.
            tvAlertContent.setText(notification.AlertText.replace("\\n", "\n"));
            // INVISIBLE keeps the marker's space when the alert is not new.
            ivNewAlert.setVisibility(notification.NewAlert ? View.VISIBLE : View.INVISIBLE);
            // The icon is chosen by the sport ID derived from the league ID. A sport ID outside
            // 1–9 leaves no icon.
            ivSportIcon.setImageDrawable(null);
            switch (League.sportIDFromID(notification.LeagueID)) {
                case League.SPORT_BASEBALL:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_baseball);
                    break;
                case League.SPORT_FOOTBALL:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_football);
                    break;
                case League.SPORT_BASKETBALL:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_basketball);
                    break;
                case League.SPORT_HOCKEY:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_hockey);
                    break;
                case League.SPORT_SOCCER:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_soccer);
                    break;
                case League.SPORT_TENNIS:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_tennis);
                    break;
                case League.SPORT_GOLF:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_golf);
                    break;
                case League.SPORT_COMBAT:
                    // combat sports: the icon depends on the league
                    if(notification.LeagueID == 59) {
                        ivSportIcon.setImageResource(R.drawable.ic_sport_mma);
                    } else if(notification.LeagueID == 60) {
                        ivSportIcon.setImageResource(R.drawable.ic_sport_boxing);
                    }
                    break;
                case League.SPORT_AUTO_RACING:
                    ivSportIcon.setImageResource(R.drawable.ic_sport_auto_racing);
                    break;
            }
        }

        /**
         * Compares year, month and day of month only, in each calendar's own time zone, and
         * ignores the time of day.
         */
        private Boolean datesEqual(GregorianCalendar left, GregorianCalendar right) {
            return (left.get(GregorianCalendar.YEAR) == right.get(GregorianCalendar.YEAR) &&
                    left.get(GregorianCalendar.MONTH) == right.get(GregorianCalendar.MONTH) &&
                    left.get(GregorianCalendar.DATE) == right.get(GregorianCalendar.DATE));
        }
    }
}
