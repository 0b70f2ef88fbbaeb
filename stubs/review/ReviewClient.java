// Stand-in for the Play in-app review client (the store's review service is absent here): no session unless a review service resolves.
package review;

import android.content.Context;
import android.content.Intent;

import logging.PlayLogger;
import reviewservice.ReviewSession;

public class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String packageName;
    public final ReviewSession session;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        intent.setPackage("com.android.vending");
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            this.session = null;
        } else {
            this.session = new ReviewSession(context, intent);
        }
    }
}
