/*
 * Holds a conference's id, name and abbreviation as a Parcelable value, with a linear lookup by id
 * over a list. The private Parcel constructor reads an int and then two strings, in the order
 * writeToParcel writes them, so changing either side alone would misalign the fields.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Conference implements Parcelable {
    public int ConferenceID;
    public String ConferenceName;
    public String Abbreviation;

    public Conference(int conferenceID, String conferenceName, String abbreviation) {
        this.ConferenceID = conferenceID;
        this.ConferenceName = conferenceName;
        this.Abbreviation = abbreviation;
    }

    private Conference(Parcel parcel) {
        this.ConferenceID = parcel.readInt();
        this.ConferenceName = parcel.readString();
        this.Abbreviation = parcel.readString();
    }

    /**
     * Returns the first entry with a matching id, or null when none matches or the list is empty;
     * a null list throws NullPointerException in the loop.
     */
    public static Conference findByID(List<Conference> conferences, int conferenceID) {
        for (Conference conference: conferences) {
            if (conference.ConferenceID == conferenceID) {
                return conference;
            }
        }
        return null;
    }

    /**
     * The Android runtime uses this to rebuild single instances and arrays when reading them from
     * a Parcel.
     */
    public static final Creator<Conference> CREATOR = new Creator<Conference>() {
        @Override
        public Conference createFromParcel(Parcel parcel) {
            return new Conference(parcel);
        }

        @Override
        public Conference[] newArray(int size) {
            return new Conference[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int mode) {
        parcel.writeInt(this.ConferenceID);
        parcel.writeString(this.ConferenceName);
        parcel.writeString(this.Abbreviation);
    }
}
