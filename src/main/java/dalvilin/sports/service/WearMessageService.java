/*
 * Answers data requests from a paired wearable. Each incoming message's path picks a fetch method,
 * which calls a REST endpoint synchronously and sends the response back to the sending node over
 * the Wearable message API. onCreate builds and connects the GoogleApiClient that every reply goes
 * through, and onDestroy disconnects it. Request parameters arrive as a serialized
 * String-to-String HashMap in the message data. The Retrofit service objects are created on first
 * use and kept for the service's lifetime; the league and games requests answer HTTP or I/O
 * failures on an error path, while the other three send nothing back on failure.
 */
package dalvilin.sports.service;

import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.Functions;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class WearMessageService extends WearableListenerService {

	/**
	 * Connected in onCreate and disconnected in onDestroy; every sendMessage call in this class
	 * passes it.
	 */
	private GoogleApiClient googleAPIClient;
	/**
	 * Created by whichever of the four game methods runs first and then reused by the rest, so
	 * each method checks for null before use.
	 */
	private GamesService gamesService;
	private LeagueService leagueService;

	/**
	 * Each path string is both the request key matched in onMessageReceived and the path the reply
	 * is sent on; the error variants are only ever sent, never matched.
	 */
	private final String PATH_GAMES = "/games";
	private final String PATH_GAMES_ERROR = "/games/error";

	private final String PATH_GAME_DETAILS = "/gameDetails";

	private final String PATH_STARTING_PITCHERS = "/startingPitchers";

	private final String PATH_FOOTBALL_GAMESTAT = "/footballGameStatLeaders";

	private final String PATH_LEAGUE = "/league";
	private final String PATH_LEAGUE_ERROR = "/league/error";

	@Override
	public void onCreate() {
		super.onCreate();

		// The connection callbacks only log; nothing waits on them before messages are sent.
		googleAPIClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
					@Override
					public void onConnected(final Bundle bundle) {
						Timber.e("onConnected: " + bundle);
					}
					@Override
					public void onConnectionSuspended(final int i) {
						Timber.e("onConnectionSuspended: " + i);
					}
				})
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
					@Override
					public void onConnectionFailed(final ConnectionResult connectionResult) {
						Timber.e("onConnectionFailed: " + connectionResult);
					}
				})
				.addApi(Wearable.API)
				.build();

		googleAPIClient.connect();

		FlurryAgent.logEvent("Wear_Listener");
	}

	@Override
	public void onDestroy() {
		googleAPIClient.disconnect();
		super.onDestroy();
	}
	@Override
	public void onMessageReceived(MessageEvent messageEvent) {
		Log.d("onMessageReceived: ", messageEvent.getPath());
		// Stays null when the message carries no data or decoding fails. The games path accepts a
		// null map; the other game paths read "gameID" from it.
		HashMap<String, String> map = null;
		if (messageEvent.getData() != null) {
			ByteArrayInputStream bis = new ByteArrayInputStream(messageEvent.getData());
			ObjectInput in = null;
			try {
				in = new ObjectInputStream(bis) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						String name = desc.getName();
						if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
							throw new InvalidClassException(name, "Unexpected class in message payload");
						}
						return super.resolveClass(desc);
					}
				};
				// The cast to HashMap<String, String> is unchecked, so the element types are not
				// verified here.
				map = (HashMap<String, String>)in.readObject();
				in.close();
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// A path that matches no case, including either error path, produces no reply.
		switch(messageEvent.getPath()) {
			case PATH_GAMES:
				getGames(messageEvent.getSourceNodeId(), map);
				break;
			case PATH_GAME_DETAILS:
				// The "gameID" value is parsed as a decimal int; for example "12345" becomes 12345
				// before the details request.
				getGameDetails(messageEvent.getSourceNodeId(), Integer.parseInt(map.get("gameID")));
				break;
			case PATH_FOOTBALL_GAMESTAT:
				getFootballGameStat(messageEvent.getSourceNodeId(), Integer.parseInt(map.get("gameID")));
				break;
			case PATH_STARTING_PITCHERS:
				getStartingPitchers(messageEvent.getSourceNodeId(), Integer.parseInt(map.get("gameID")));
				break;
			case PATH_LEAGUE:
				getLeague(messageEvent.getSourceNodeId());
				break;
		}
	}

	@Override
	public void onPeerConnected(Node peer) {
		Log.i("WearMessageService", "onPeerConnected: " + peer);

	}

	@Override
	public void onPeerDisconnected(Node peer) {
		Log.i("WearMessageService", "onPeerDisconnected: " + peer);
	}

	/**
	 * Sends the league response for the current league ID. A missing league in the all-sports
	 * build, an unsuccessful response or an IOException all produce an empty PATH_LEAGUE_ERROR
	 * message.
	 */
	private void getLeague(final String sourceNodeID) {
		if(leagueService == null) {
			leagueService = RestClient.getRetrofit(SportsApplication.getContext()).create(LeagueService.class);
		}
		int leagueId;
		// In the all-sports build the ID comes from the league held by SportsApplication;
		// otherwise it is read with getMetaIntValue under the key "leagueID".
		if(SportsApplicationUtils.isAllSportsApp()) {
			if (SportsApplication.getLeague() == null) {
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_LEAGUE_ERROR, null);
				return;
			}
			leagueId = SportsApplication.getLeague().LeagueID;
		} else {
			leagueId = Functions.getMetaIntValue(SportsApplication.getContext(), "leagueID");
		}
		Call<ResponseBody> call = leagueService.getLeagueWithStringBody(leagueId);
		try {
			// execute() blocks the calling thread until the HTTP response arrives or an
			// IOException is thrown.
			Response<ResponseBody> response = call.execute();
			if(response != null && response.isSuccessful()) {
				byte[] bytes = response.body().bytes();
				// The body bytes are forwarded unchanged. The result callback only logs the
				// request ID on success; a failed send is not retried.
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_LEAGUE, bytes).setResultCallback(
						new ResultCallback<MessageApi.SendMessageResult>() {
							@Override
							public void onResult(MessageApi.SendMessageResult sendMessageResult) {
								if (sendMessageResult.getStatus().isSuccess()) {
									Log.d("League message ID", String.format("%d", sendMessageResult.getRequestId()));
								}
							}
						}
				);
			} else {
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_LEAGUE_ERROR, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
					PATH_LEAGUE_ERROR, null);
		}
	}

	/**
	 * Fetches games for the current league shifted by an optional "dayOffset" and replies on
	 * PATH_GAMES, or on PATH_GAMES_ERROR when the HTTP call fails.
	 */
	private void getGames(final String sourceNodeID, HashMap<String, String> data) {
		Log.d("source node ID", sourceNodeID);
		if(gamesService == null) {
			gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
		}
		// The offset defaults to 0 and stays 0 if the value does not parse; "-1" yields -1 and
		// "abc" leaves 0.
		int day = 0;
		if(data != null && data.get("dayOffset") != null) {
			try {
				day = Integer.parseInt(data.get("dayOffset"));
			} catch (NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
		// With no current league the method returns before any request, so the wearable gets no
		// reply at all.
		if (SportsApplication.getLeague() == null) {
			return;
		}
		// The league ID here always comes from SportsApplication, with no isAllSportsApp branch as
		// in getLeague and getGameDetails.
		Call<ResponseBody> call = gamesService.getGamesWithDayWithStringBody(SportsApplication.getLeague().LeagueID, day);

		try {
			Response<ResponseBody> response = call.execute();
			if(response != null && response.isSuccessful()) {
				String responseData = response.body().string();
				// When the response has a Game-Week header, its value is prefixed to the body;
				// header "5" with body "[...]" gives "Week=5|[...]".
				if(response.headers().get("Game-Week") != null) {
					responseData = String.format("Week=%s|%s", response.headers().get("Game-Week"), responseData);
				}
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_GAMES, responseData.getBytes()).setResultCallback(
						new ResultCallback<MessageApi.SendMessageResult>() {
							@Override
							public void onResult(MessageApi.SendMessageResult sendMessageResult) {
								if (sendMessageResult.getStatus().isSuccess()) {
									Log.d("message request ID", String.format("%d", sendMessageResult.getRequestId()));
								}
							}
						}
				);
			} else {
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_GAMES_ERROR, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
					PATH_GAMES_ERROR, null);
		}
	}

	/**
	 * Picks the league ID the same way getLeague does, then fetches one game's details and
	 * forwards the bytes on PATH_GAME_DETAILS.
	 */
	private void getGameDetails(final String sourceNodeID, final int gameID) {
		int leagueID;
		if(gamesService == null) {
			gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
		}
		if(SportsApplicationUtils.isAllSportsApp()) {
			if (SportsApplication.getLeague() == null) {
				// Unlike getLeague, a missing league here returns without sending an error
				// message.
				return;
			}
			leagueID = SportsApplication.getLeague().LeagueID;
		} else {
			leagueID = Functions.getMetaIntValue(SportsApplication.getContext(), "leagueID");
		}
		Call<ResponseBody> call = gamesService.getGameDetailsWithStringBody(leagueID, gameID);
		try {
			Response<ResponseBody> response = call.execute();
			if(response != null && response.isSuccessful()) {
				byte[] bytes = response.body().bytes();
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_GAME_DETAILS, bytes).setResultCallback(
						new ResultCallback<MessageApi.SendMessageResult>() {
							@Override
							public void onResult(MessageApi.SendMessageResult sendMessageResult) {
								if (sendMessageResult.getStatus().isSuccess()) {
									Log.d("message request ID", String.format("%d", sendMessageResult.getRequestId()));
								}
							}
						}
				);
			}
		} catch (IOException e) {
			// The exception is only printed; no reply of any kind is sent to the wearable.
			e.printStackTrace();
		}
	}

	/**
	 * Needs only the game ID, not a league ID; an unsuccessful response or IOException sends
	 * nothing back.
	 */
	private void getFootballGameStat(final String sourceNodeID, final int gameID) {
		if(gamesService == null) {
			gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
		}
		Call<ResponseBody> call = gamesService.getFootballGameStatLeadersWithStringBody(gameID);
		try {
			Response<ResponseBody> response = call.execute();
			if(response != null && response.isSuccessful()) {
				byte[] bytes = response.body().bytes();
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_FOOTBALL_GAMESTAT, bytes).setResultCallback(
						new ResultCallback<MessageApi.SendMessageResult>() {
							@Override
							public void onResult(MessageApi.SendMessageResult sendMessageResult) {
								if (sendMessageResult.getStatus().isSuccess()) {
									Log.d("message request ID", String.format("%d", sendMessageResult.getRequestId()));
								}
							}
						}
				);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same request-and-forward pattern as getFootballGameStat, using the starting-pitchers
	 * endpoint and reply path; failures send nothing back.
	 */
	private void getStartingPitchers(final String sourceNodeID, final int gameID) {
		if(gamesService == null) {
			gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
		}
		Call<ResponseBody> call = gamesService.getGameStartingPitchersWithStringBody(gameID);
		try {
			Response<ResponseBody> response = call.execute();
			if(response != null && response.isSuccessful()) {
				byte[] bytes = response.body().bytes();
				Wearable.MessageApi.sendMessage(googleAPIClient, sourceNodeID,
						PATH_STARTING_PITCHERS, bytes).setResultCallback(
						new ResultCallback<MessageApi.SendMessageResult>() {
							@Override
							public void onResult(MessageApi.SendMessageResult sendMessageResult) {
								if (sendMessageResult.getStatus().isSuccess()) {
									Log.d("message request ID", String.format("%d", sendMessageResult.getRequestId()));
								}
							}
						}
				);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
