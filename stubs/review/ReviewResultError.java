// Stand-in for the Play in-app review error (the store's review service is absent here): an exception carrying a Status.
package review;

import com.google.android.gms.common.api.Status;

public class ReviewResultError extends Exception {
    private static final long serialVersionUID = 1L;

    private final Status status;

    public ReviewResultError(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public int getErrorCode() {
        return status.getStatusCode();
    }
}
