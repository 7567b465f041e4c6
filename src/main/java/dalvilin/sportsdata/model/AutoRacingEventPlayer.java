/*
 * A driver in a race: private names read through getters, plus current position, points, and a
 * nullable car number and starting position.
 */
package dalvilin.sportsdata.model;

public class AutoRacingEventPlayer {
    private String FirstName;
    private String LastName;
    public int CurrentPosition;
    public int Points;
    public Integer CarNumber;
    public Integer StartingPosition;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }
}
