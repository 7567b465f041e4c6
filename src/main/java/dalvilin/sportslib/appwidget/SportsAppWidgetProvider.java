/*
 * Keeps each placed widget refreshed through a subclass's service. Updates, size changes and boot
 * all start that service with the update action. While the games widget flag in LocalStorage is
 * set, a repeating alarm also fires the subclass's PendingIntent for each widget. Deleting widgets
 * clears the flag, cancels their alarms and drops their stored timestamp and events.
 */
package dalvilin.sportslib.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.flurry.android.FlurryAgent;

import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.SportsLibraryApplication;

public abstract class SportsAppWidgetProvider extends AppWidgetProvider
{
	@Override
	public void onEnabled(Context context)
	{
		super.onEnabled(context);

		try
		{
			// An exception from the analytics call is printed and does not stop the widget being
			// enabled.
			FlurryAgent.logEvent("Widget_Enabled");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onDisabled(Context context)
	{
		super.onDisabled(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		for(int appWidgetID : appWidgetIds)
		{
			LocalStorage.from(context).setTimestampForWidgetData(appWidgetID, System.currentTimeMillis());

			startWidgetService(context, appWidgetID, SportsAppWidgetService.INTENT_ACTION_UPDATE);

			if(LocalStorage.from(context).isGamesAppWidgetActive())
			{
				scheduleUpdateAlarm(context, appWidgetID);
			}
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds)
	{
		super.onDeleted(context, appWidgetIds);

		// The flag is shared by all widgets, so deleting any one of them stops alarms being
		// scheduled for the rest on their next update.
		LocalStorage.from(context).setGamesAppWidgetActive(false);

		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

		if(am != null)
		{
			for(int appWidgetId : appWidgetIds)
			{
				LocalStorage.from(context).setTimestampForWidgetData(appWidgetId, null);

				// The alarm is matched only if getServicePendingIntent returns an equal
				// PendingIntent for the same widget each time.
				am.cancel(getServicePendingIntent(context, appWidgetId));
				LocalStorage.from(context).setActiveEventsForWidget(appWidgetId, null);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// super.onReceive already routes APPWIDGET_UPDATE intents that carry widget ids to
		// onUpdate, so such a broadcast reaches both onUpdate and updateAppWidget below.
		super.onReceive(context, intent);

		String action = intent.getAction();

		if(action == null || context == null)
			return;

		LocalStorage localStorage = LocalStorage.from(context);

		// Alarms do not survive a reboot, so after boot every placed widget of this provider class
		// is refreshed and, if the flag is set, its alarm is set again.
		if(Intent.ACTION_BOOT_COMPLETED.equals(action))
		{
			int[] appWidgetIDs = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));

			for(int widgetID : appWidgetIDs)
			{
				startWidgetService(context, widgetID, SportsAppWidgetService.INTENT_ACTION_UPDATE);

				if(localStorage.isGamesAppWidgetActive())
				{
					scheduleUpdateAlarm(context, widgetID);
				}
			}
		}
		else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))
		{
			updateAppWidget(context, intent);
		}
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions)
	{
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

		// update the appWidget
		startWidgetService(context, appWidgetId, SportsAppWidgetService.INTENT_ACTION_UPDATE);
	}

	private void scheduleUpdateAlarm(Context context, int appWidgetID)
	{
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

		if(am != null)
		{
			// Cancelling first keeps a single alarm per widget when updates arrive repeatedly.
			am.cancel(getServicePendingIntent(context, appWidgetID));

			// ELAPSED_REALTIME fires at once and then at the stored interval, without waking a
			// sleeping device.
			am.setRepeating(AlarmManager.ELAPSED_REALTIME,
							SystemClock.elapsedRealtime() + 0,
							LocalStorage.from(context).getDefaultGamesAppwidgetUpdateInterval().getValueInMillis(),
							getServicePendingIntent(context, appWidgetID));
		}
	}

	protected int getActiveLeagueForWidget(Context context, int appWidgetID)
	{
		int leagueID = LocalStorage.from(context).getActiveLeagueForWidget(appWidgetID);
		// Zero means no league is stored for the widget; the app's loaded league is then used and
		// saved, and zero is returned when neither exists.
		if(leagueID == 0 && SportsLibraryApplication.getLeague() != null)
		{
			leagueID = SportsLibraryApplication.getLeague().LeagueID;
			LocalStorage.from(context).setActiveLeagueForWidget(appWidgetID, leagueID);
		}

		return leagueID;
	}

	protected abstract void startWidgetService(Context context, int appWidgetId, String action);

	protected abstract PendingIntent getServicePendingIntent(Context context, int appWidgetID);

	protected abstract void updateAppWidget(Context context, Intent intent);
}
