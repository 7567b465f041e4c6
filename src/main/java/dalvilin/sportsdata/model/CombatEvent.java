/*
 * A combat tournament that carries its total number of matches.
 */
package dalvilin.sportsdata.model;

public class CombatEvent extends Tournament {
    public int TotalMatches;
}
