/*
 * Supplies the collection view for one app widget, whose id is read from the launching intent. The
 * view callbacks report an empty list, and two helpers fetch a team logo or a country flag bitmap
 * synchronously through the shared ImageLoader.
 */
package dalvilin.sportslib.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Locale;

import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;

public class SportsAppRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
	private static final int ID_CONSTANT = 0x00101010;

	protected Context context;
	/**
	 * Read once from the intent's EXTRA_APPWIDGET_ID, and INVALID_APPWIDGET_ID when the intent
	 * carries none.
	 */
	protected int  appWidgetId;

	public SportsAppRemoteViewsFactory(Context context, Intent intent)
	{
		this.context = context;
		appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
	}

	@Override
	public void onCreate()
	{
	}

	@Override
	public void onDataSetChanged()
	{
	}

	@Override
	public void onDestroy()
	{
	}

	@Override
	public int getCount()
	{
		return 0;
	}

	@Override
	public RemoteViews getViewAt(int position)
	{
		return null;
	}

	@Override
	public RemoteViews getLoadingView()
	{
		// Here we can return a custom loading view to
		// use instead of the default loading view
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// Adds a fixed constant to the position, so the same position always maps to the same id,
		// as hasStableIds promises.
		return position + ID_CONSTANT;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	protected Bitmap getTeamLogo(int teamID)
	{
		String teamLogoURL = Functions.getTeamLogoURL(context, teamID);
		// loadImageSync blocks until the bitmap is loaded or the load fails, so call this off the
		// main thread.
		return ImageLoader.getInstance().loadImageSync(teamLogoURL);
	}

	protected Bitmap getPlayerFlag(Integer countryID)
	{
		// A null country yields no flag; otherwise countryID 7 becomes the image base URL followed
		// by /flags/flag_7.png, with Locale.US keeping the digits ASCII under any device locale.
		if(countryID == null)
			return null;

		StringBuilder sb = new StringBuilder(context.getString(R.string.imageBaseURL));
		sb.append(String.format(Locale.US, "/flags/flag_%d.png", countryID));

		return ImageLoader.getInstance().loadImageSync(sb.toString());
	}
}
