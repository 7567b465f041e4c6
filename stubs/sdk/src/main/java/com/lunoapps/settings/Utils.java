// Stand-in for the betting-registration library's Utils: splits an answer "STATUS|message".
package com.lunoapps.settings;

public final class Utils {
    private Utils() {
    }

    public static String[] explode(String response) {
        return response == null ? null : response.split("\\|");
    }
}
