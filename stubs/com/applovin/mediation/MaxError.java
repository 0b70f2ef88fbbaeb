// Stand-in for the AppLovin MAX SDK's error type (no network here).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
