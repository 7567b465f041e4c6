/*
 * Team record filled from JSON by Gson and passed between Android components as a Parcelable. Gson
 * uses the SerializedName keys to map the capitalized JSON names onto the fields. There is no
 * public constructor, so instances come from Gson or from CREATOR reading a Parcel. Every field
 * except the public GamePicksPct is reached only through getters, and nothing in the class changes
 * them after creation.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FWTeam implements Parcelable {

    @SerializedName("TeamID")
    private int teamId;
    @SerializedName("TeamName")
    private String teamName;
    @SerializedName("TeamAbbrev")
    private String teamAbbrev;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Location")
    private String location;
    @SerializedName("ConferenceID")
    private int conferenceId;
    /**
     * Boxed Double, so a missing or null JSON value stays null instead of 0.0; for the same reason
     * it goes through writeValue and readValue, which write a type tag and can carry null.
     */
    @SerializedName("GamePicksPct")
    public Double GamePicksPct;
    @SerializedName("SeasonRank")
    private int seasonRank;
    @SerializedName("SeasonRankTied")
    private boolean seasonRankTied;
    @SerializedName("TeamIQ")
    private int teamIQ;
    @SerializedName("TotalFans")
    private int totalFans;
    /**
     * The two colors are kept as the ints received; nothing here converts or checks them.
     */
    @SerializedName("PrimaryColor")
    private int primaryColor;
    @SerializedName("SecondaryColor")
    private int secondaryColor;
    @SerializedName("TotalPoints")
    private int totalPoints;


    /**
     * Read order must match writeToParcel: all fields in declaration order.
     */
    private FWTeam(Parcel parcel) {
        this.teamId = parcel.readInt();
        this.teamName = parcel.readString();
        this.teamAbbrev = parcel.readString();
        this.nickname = parcel.readString();
        this.location = parcel.readString();
        this.conferenceId = parcel.readInt();
        // readValue returns Object, so the result is cast; a null written by writeValue comes back
        // as null.
        this.GamePicksPct = (Double) parcel.readValue(Double.class.getClassLoader());
        this.seasonRank = parcel.readInt();
        // The boolean goes as one byte; any nonzero byte reads as true, which matches the 1 or 0
        // written in writeToParcel.
        this.seasonRankTied = parcel.readByte() != 0;
        this.teamIQ = parcel.readInt();
        this.totalFans = parcel.readInt();
        this.primaryColor = parcel.readInt();
        this.secondaryColor = parcel.readInt();
        this.totalPoints = parcel.readInt();
    }

    public int getTeamId() {
        return this.teamId;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public String getTeamAbbrev() {
        return this.teamAbbrev;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getLocation() {
        return this.location;
    }

    public int getConferenceId() {
        return this.conferenceId;
    }

    public int getSeasonRank() {
        return this.seasonRank;
    }

    /**
     * Returns the same field as isSeasonRankTied; both getters stay in sync because they read one
     * value.
     */
    public boolean getSeasonRankTied() {
        return this.seasonRankTied;
    }

    public int getTeamIQ() {
        return this.teamIQ;
    }

    public int getTotalFans() {
        return this.totalFans;
    }

    public boolean isSeasonRankTied() {
        return this.seasonRankTied;
    }

    public int getPrimaryColor() {
        return this.primaryColor;
    }

    public int getSecondaryColor() {
        return this.secondaryColor;
    }

    public int getTotalPoints() {
        return this.totalPoints;
    }

    /**
     * Lets the Android runtime rebuild FWTeam objects and arrays from a Parcel through the private
     * constructor.
     */
    public static final Creator<FWTeam> CREATOR = new Creator<FWTeam>() {
        @Override
        public FWTeam createFromParcel(Parcel parcel) {
            return new FWTeam(parcel);
        }

        @Override
        public FWTeam[] newArray(int size) {
            return new FWTeam[size];
        }
    };

    /**
     * 0 because nothing parcelled here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.teamId);
        parcel.writeString(this.teamName);
        parcel.writeString(this.teamAbbrev);
        parcel.writeString(this.nickname);
        parcel.writeString(this.location);
        parcel.writeInt(this.conferenceId);
        parcel.writeValue(this.GamePicksPct);
        parcel.writeInt(this.seasonRank);
        parcel.writeByte((byte) (this.seasonRankTied ? 1 : 0));
        parcel.writeInt(this.teamIQ);
        parcel.writeInt(this.totalFans);
        parcel.writeInt(this.primaryColor);
        parcel.writeInt(this.secondaryColor);
        parcel.writeInt(this.totalPoints);
    }
}
