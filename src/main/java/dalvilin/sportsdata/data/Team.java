/*
 * Holds one team's data, filled from JSON by Gson and passed between Android components as a
 * Parcelable. By default Gson matches the @SerializedName fields by their annotated names and the
 * rest, including both private colours, by their field names. Only the first eleven public fields
 * and the two colours go through a Parcel, read and written in the same order.
 */
package dalvilin.sportsdata.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Team implements Parcelable {
	public int League;
	public int TeamID;
	public String TeamName;
	public String TeamAbbrev;
	public String Nickname;
	public boolean DefaultTeam;
	public int TotalPlayers;
	public String Location;
	public int ConferenceID;
	public String ConferenceName;
	public int SportsDataTeamID;
	
	@SerializedName("StatValue")
	public Float statValue;
	
	@SerializedName("DisplayPlace")
	public Integer displayPlace;
	
	@SerializedName("ConferenceAbbrev")
	public String conferenceAbbrev;
	
	@SerializedName("DivisionName")
	public String divisionName;
	
	@SerializedName("Place")
	public String place;

	@SerializedName("Wins")
	public Integer wins;
	
	@SerializedName("Losses")
	public Integer losses;
	
	@SerializedName("Ties")
	public Integer ties;
	
	private Integer PrimaryColor;
	private Integer SecondaryColor;
	
	/**
	 * Must read in exactly the order writeToParcel writes, or every later value shifts. Each
	 * colour follows a flag byte: 0 means null, and anything else means an int follows.
	 */
	protected Team(Parcel in) {
		League = in.readInt();
		TeamID = in.readInt();
		TeamName = in.readString();
		TeamAbbrev = in.readString();
		Nickname = in.readString();
		DefaultTeam = in.readByte() != 0;
		TotalPlayers = in.readInt();
		Location = in.readString();
		ConferenceID = in.readInt();
		ConferenceName = in.readString();
		SportsDataTeamID = in.readInt();
		if (in.readByte() == 0) {
			PrimaryColor = null;
		} else {
			PrimaryColor = in.readInt();
		}
		if (in.readByte() == 0) {
			SecondaryColor = null;
		} else {
			SecondaryColor = in.readInt();
		}
	}

	public Team() {
	}

	public static final Creator<Team> CREATOR = new Creator<Team>() {
		@Override
		public Team createFromParcel(Parcel in) {
			return new Team(in);
		}

		@Override
		public Team[] newArray(int size) {
			return new Team[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(League);
		dest.writeInt(TeamID);
		dest.writeString(TeamName);
		dest.writeString(TeamAbbrev);
		dest.writeString(Nickname);
		dest.writeByte((byte) (DefaultTeam ? 1 : 0));
		dest.writeInt(TotalPlayers);
		dest.writeString(Location);
		dest.writeInt(ConferenceID);
		dest.writeString(ConferenceName);
		dest.writeInt(SportsDataTeamID);
		
		// A null colour is written as the single byte 0 with no int after it, matching the
		// reader's check.
		if (PrimaryColor == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(PrimaryColor);
		}
		
		if (SecondaryColor == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeInt(SecondaryColor);
		}
	}
	
	/**
	 * Rebuilds the colour from its red, green and blue parts, which forces the alpha to 255: a
	 * stored 0x00336699 returns 0xFF336699, which is -13408615 as an int. Returns null when no
	 * colour was set.
	 */
	public Integer getPrimaryColor() {
		if (PrimaryColor != null) {
			return Color.rgb(Color.red(PrimaryColor), Color.green(PrimaryColor), Color.blue(PrimaryColor));
		} else {
			return null;
		}
	}
	
	public Integer getSecondaryColor() {
		if (SecondaryColor != null) {
			return Color.rgb(Color.red(SecondaryColor), Color.green(SecondaryColor), Color.blue(SecondaryColor));
		} else {
			return null;
		}
	}
}
