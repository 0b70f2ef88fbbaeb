// Stand-in for the Facebook Audience Network SDK's ad handle (no network here).
package com.facebook.ads;

public interface Ad {
    boolean isAdLoaded();

    void destroy();
}
