package dalvilin.fanwars.events;

/**
 * Posted after a successful sign-in or sign-up.
 */
public class EventClose {
}
