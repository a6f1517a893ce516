// Stand-in for the maker's ad library (lib.ad.control): the splash-ad callbacks.
package lib.ad.control;

public interface AdListener {
    void onAdClick();

    void onAdFailed(String errMsg);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdLoaded();
}
