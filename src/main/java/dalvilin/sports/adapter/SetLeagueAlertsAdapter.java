/*
 * Shows league alerts as rows, each with a title, an optional description, a checkbox and a
 * settings button. Tapping a row flips the alert's On flag in the model and reports the change to
 * the listener. The exception is an alert that has settings and is off: tapping it asks the
 * listener to open settings and leaves the flag unchanged. setEnabled gates both click paths. The
 * listener must be set before any click, because both handlers call it without a null check.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class SetLeagueAlertsAdapter extends BaseHeaderFooterAdapter
{
    /**
     * Both click handlers call this without a null check, so it must be set before rows can be
     * tapped.
     */
    private NotificationChangedListener notificationChangedListener;
    /**
     * When false, row and settings-button clicks are ignored, but rows are still bound and shown
     * normally.
     */
    private boolean isEnabled = true;

    public interface NotificationChangedListener
    {
        void notificationChanged(Notification notification, int position);
        void onNotificationSettings(Notification notification);
    }

    /**
     * Wraps each notification as a content item in the base class's items list. A null list gives
     * an empty adapter.
     */
    public SetLeagueAlertsAdapter(List<Notification> notifications) {
        items = new ArrayList<>();

        if(notifications != null) {
            for(Notification notification : notifications)
                items.add(new Item(TYPE_CONTENT, notification));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same notification row layout.
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_set_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only content items get bound and get click listeners.
        if(viewType == TYPE_CONTENT) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder)holder;
            notificationViewHolder.bindItem(getItem(position));

            notificationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isEnabled)
                        return;

                    // Reads the holder's position at click time instead of capturing the bound
                    // position, so a row that has moved still resolves to the right alert. A value
                    // of -1 means the holder has no current position, and the click is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if(adapterPosition != -1) {
                        NotificationViewHolder notificationViewHolder = (NotificationViewHolder)holder;
                        Item item = getItem(adapterPosition);
                        Notification notification = (Notification)item.getContent();

                        if(notification.hasSettings && !notification.On) //Turning on an alert with settings opens the settings instead
                        {
                            notificationChangedListener.onNotificationSettings(notification);
                        }
                        else {
                            //Invert whatever the current On setting is
                            notification.On = !notification.On;
                            // Rebinds the row in place so the checkbox and settings button follow
                            // the toggle, which has already flipped the model value.
                            notificationViewHolder.bindItem(item);
                            // The listener gets the value already flipped on the model. For
                            // example, an alert without settings that is on becomes off and is
                            // reported with its current position.
                            notificationChangedListener.notificationChanged(notification, adapterPosition);
                        }
                    }
                }
            });

            notificationViewHolder.btnSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isEnabled)
                        return;

                    int adapterPosition = holder.getAdapterPosition();
                    if(adapterPosition != -1) {
                        Item item = getItem(adapterPosition);
                        Notification notification = (Notification)item.getContent();
                        // The button is disabled while the alert is off, so this normally fires
                        // only for alerts that are on.
                        notificationChangedListener.onNotificationSettings(notification);
                    }
                }
            });
        }
    }

    /**
     * Does not rebind any rows, so only click handling changes, not appearance.
     */
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setNotificationChangedListener(NotificationChangedListener notificationChangedListener) {
        this.notificationChangedListener = notificationChangedListener;
    }

    private static class NotificationViewHolder extends ViewHolder
    {
        private TextView tvTitle;
        private TextView tvDescription;
        private CheckBox cbSelected;
        private ImageView btnSettings;

        NotificationViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView)itemView.findViewById(R.id.tvTitle);
            tvDescription = (TextView)itemView.findViewById(R.id.tvDescription);
            cbSelected = (CheckBox)itemView.findViewById(R.id.cbSelected);
            btnSettings = (ImageView)itemView.findViewById(R.id.btnSettings);
        }

        void bindItem(Item item) {
            Notification notification = (Notification)item.getContent();

            tvTitle.setText(notification.title);

            // A value of -1 marks a missing description. Any other value goes to the int overload
            // of setText, which treats it as a string resource id.
            if(notification.description != -1) {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(notification.description);
            }
            else {
                tvDescription.setVisibility(View.GONE);
                // Clears the text because recycled holders can still hold a previous row's
                // description.
                tvDescription.setText(null);
            }

            cbSelected.setChecked(notification.On);

            if(notification.hasSettings) {
                btnSettings.setVisibility(View.VISIBLE);

                // While the alert is off, the settings button is dimmed to 0.2 alpha and disabled.
                // Turning the alert on through a row tap opens settings instead.
                if(notification.On) {
                    btnSettings.setEnabled(true);
                    btnSettings.setAlpha(1.0f);
                }
                else {
                    btnSettings.setEnabled(false);
                    btnSettings.setAlpha(0.2f);
                }
            }
            else {
                btnSettings.setVisibility(View.GONE);
            }
        }
    }
}
