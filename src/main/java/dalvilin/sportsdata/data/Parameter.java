/*
 * Holds one key and one value as plain public strings.
 */
package dalvilin.sportsdata.data;

public class Parameter {
    public String Key;
    public String Value;
}
