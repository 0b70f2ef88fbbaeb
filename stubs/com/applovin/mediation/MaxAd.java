// Stand-in for the AppLovin MAX SDK's loaded-ad handle (no network here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
