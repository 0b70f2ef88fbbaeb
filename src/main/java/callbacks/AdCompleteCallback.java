package callbacks;

import appopen.AppOpenManager;

/**
 * Runs when an ad step completes: kind 3 loads the next app-open ad.
 */
public final class AdCompleteCallback implements Runnable {
    public final int kind;
    public final AppOpenManager manager;

    public AdCompleteCallback(int kind, AppOpenManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                manager.loadAd();
                break;
            default:
                break;
        }
    }
}
