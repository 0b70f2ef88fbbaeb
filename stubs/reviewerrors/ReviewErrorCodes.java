// Stand-in for the Play in-app review error-code table (the store's review service is absent here): code -> message and constant name.
package reviewerrors;

import java.util.HashMap;

public class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is missing or is not the official one.");
        messages.put(-2, "The review request was not valid.");
        messages.put(-100, "Something went wrong inside the review service.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
        names.put(-100, "INTERNAL_ERROR");
    }
}
