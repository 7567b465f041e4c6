/*
 * Holds one player's identity, team, injury and stat data and carries it between Android
 * components as a Parcelable. writeToParcel writes the fields one after another, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Both lists must
 * therefore change together: a field added to one but not the other shifts every later read.
 * Private fields are read through getters, while the height, weight, handedness and PositionGroup
 * fields are public.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

public class Player implements Parcelable {
    private int PlayerID;
    private String FirstName;
    private String LastName;
    private String PlayerName;
    private String Position;
    private int JerseyNumber;
    private Team Team;
    private boolean Injured;
    private Date LastNewsUpdate;
    private Float StatValue;
    private Float StatValue2;
    private Date InjuredDate;
    private String InjuryStatus;
    private String InjuryType;
    private String InjuryReturn;
    public String Height;
    public Integer Weight;
    public String BatsHand;
    public String ThrowsHand;
    /** 7 is the goalies' (and pitchers') group. */
    public int PositionGroup;

    /** For the individual-sport players that extend it. */
    protected Player() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each read takes the next
     * slot, so this order is the parcel's whole format.
     */
    protected Player(Parcel in) {
        PlayerID = in.readInt();
        FirstName = in.readString();
        LastName = in.readString();
        PlayerName = in.readString();
        Position = in.readString();
        JerseyNumber = in.readInt();
        // Team is itself a Parcelable, so its class loader is passed to let the nested object be
        // recreated.
        Team = in.readParcelable(Team.class.getClassLoader());
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        Injured = in.readByte() != 0;
        // Dates go through Java serialization, so a null date written reads back as null.
        LastNewsUpdate = (Date) in.readSerializable();
        // readValue keeps a nullable Float or Integer apart from zero, because writeValue records
        // null as its own type tag.
        StatValue = (Float) in.readValue(Float.class.getClassLoader());
        StatValue2 = (Float) in.readValue(Float.class.getClassLoader());
        InjuredDate = (Date) in.readSerializable();
        InjuryStatus = in.readString();
        InjuryType = in.readString();
        InjuryReturn = in.readString();
        Height = in.readString();
        Weight = (Integer) in.readValue(Integer.class.getClassLoader());
        BatsHand = in.readString();
        ThrowsHand = in.readString();
        PositionGroup = in.readInt();
    }

    /**
     * The write order here defines the layout the Parcel constructor reads, and flags are passed
     * on to the nested Team.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PlayerID);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(PlayerName);
        dest.writeString(Position);
        dest.writeInt(JerseyNumber);
        dest.writeParcelable(Team, flags);
        // Writes 1 for injured and 0 otherwise, matching the != 0 test on read.
        dest.writeByte((byte) (Injured ? 1 : 0));
        dest.writeSerializable(LastNewsUpdate);
        dest.writeValue(StatValue);
        dest.writeValue(StatValue2);
        dest.writeSerializable(InjuredDate);
        dest.writeString(InjuryStatus);
        dest.writeString(InjuryType);
        dest.writeString(InjuryReturn);
        dest.writeString(Height);
        dest.writeValue(Weight);
        dest.writeString(BatsHand);
        dest.writeString(ThrowsHand);
        dest.writeInt(PositionGroup);
    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild players from parcels; it always builds a plain Player, never a
     * subclass.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcel's typed-array
            // reads.
            return new Player[size];
        }
    };

    public int getPlayerId() {
        return PlayerID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public String getPosition() {
        return Position;
    }

    public int getJerseyNumber() {
        return JerseyNumber;
    }

    public Team getTeam() {
        return Team;
    }

    public boolean isInjured() {
        return Injured;
    }

    public Date getLastNewsUpdate() {
        return LastNewsUpdate;
    }

    /**
     * May return null when no value was set or none was parcelled.
     */
    public Float getStatValue() {
        return StatValue;
    }

    public Float getStatValue2() {
        return StatValue2;
    }

    public Date getInjuredDate() {
        return InjuredDate;
    }

    public String getInjuryStatus() {
        return InjuryStatus;
    }

    public String getInjuryType() {
        return InjuryType;
    }

    public String getInjuryReturn() {
        return InjuryReturn;
    }
}
