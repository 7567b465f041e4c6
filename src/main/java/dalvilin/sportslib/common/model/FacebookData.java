package dalvilin.sportslib.common.model;

/**
 * The Graph API "me" answer, read with Gson.
 */
public class FacebookData {
    private String email;

    public String getEmail() {
        return email;
    }
}
