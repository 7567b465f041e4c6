/*
 * A news source's id and name, with a flag for whether it is selected.
 */
package dalvilin.sportsdata.data;

public class NewsSource {
    public int SourceID;
    public String Name;
    public boolean isSelected;
}
