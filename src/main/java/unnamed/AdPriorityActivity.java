/*
 * Reads native and interstitial priority strings from a config source and starts the ad type for
 * each string that is present. When either string is missing and ads count as released, it fills
 * in default priorities once per process. setDefaultCleverAdPriority turns the network lists into
 * strings through the ad manager, keeps them in its static fields and saves them against the
 * application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.ExitAdActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdPriorityActivity extends ExitAdActivity {

  /**
   * Static, so it is shared by every instance; once set, applyConfig stops applying defaults.
   */
  public static boolean priorityApplied = false;

  @Override public void applyConfig(ConfigSource config) {
    super.applyConfig(config);
    String nativeAdPriority = config.get("NATIVE_AD_PRIORITY", null);
    String intersAdPriority = config.get("INTERS_AD_PRIORITY", null);
    boolean haveNativePriority = !AdPackageFilter.isEmpty(nativeAdPriority);
    boolean haveIntersPriority = !AdPackageFilter.isEmpty(intersAdPriority);
    if (haveNativePriority)
      AdManager.getInstance().initNativeAds(this);
    if (haveIntersPriority)
      AdManager.getInstance().initInterstitialAds(this, null);

    // The static release flag wins; only when it is false does the AD_RELEASE config entry decide.
    boolean validAd = AdConfig.adRelease;
    if (!validAd) {
      String releaseStr = config.get("AD_RELEASE", null);
      validAd = ComponentActivity.Api19Impl.w1(releaseStr, false);
    }
    // Defaults apply when at least one of the two priorities is absent; with both present nothing
    // is replaced.
    if ((!haveNativePriority || !haveIntersPriority) && validAd) {
      if (!priorityApplied)
        setDefaultCleverAdPriority();
    }
  }

  /**
   * Returns the same list as getAdPriorities unless overridden, so by default native and
   * interstitial defaults match.
   */
  public List<AdNetwork> getDefaultAdPriorities() {
    return getAdPriorities();
  }

  public List<AdNetwork> getAdPriorities() {
    return AdNetwork.getAll();
  }

  public synchronized void setDefaultCleverAdPriority() {
    // Set first, so later applyConfig calls skip the defaults even if the steps below throw.
    priorityApplied = true;
    AdManager manager = AdManager.getInstance();
    Context applicationContext = getApplicationContext();
    boolean empty;
    List<AdNetwork> nativeList = null;
    List<AdNetwork> priorities = getAdPriorities();
    if (priorities != null) {
      empty = priorities.isEmpty();
    } else {
      empty = true;
    }
    if (!empty) {
      nativeList = new ArrayList<>();
      nativeList.addAll(priorities);
    }

    List<AdNetwork> defaults = getDefaultAdPriorities();
    List<AdNetwork> defaultSource = defaults;
    List<AdNetwork> list = null;
    if (defaults != null) {
      empty = defaults.isEmpty();
    } else {
      empty = true;
    }
    if (!empty) {
      list = new ArrayList<>();
      list.addAll(defaultSource);
    }

    Objects.requireNonNull(manager);
    if (applicationContext == null) {
      if (AdConfig.adLog)
        ComponentActivity.Api19Impl.c1("AdPriority, setDefaultCleverAdPriority(...): context must not be null");
    } else {
      String priorityStr1 = manager.buildPriorityString(nativeList);
      String priorityStr2 = manager.buildPriorityString(list);
      // Each string is stored and saved only if non-empty, so an empty result keeps any earlier
      // default in place.
      if (!TextUtils.isEmpty(priorityStr1)) {
        AdManager.defaultNativePriority = priorityStr1;
        ComponentActivity.Api19Impl.N1(applicationContext, "KEY_DEFAULT_NATIVE_AD", priorityStr1);
      }
      if (!TextUtils.isEmpty(priorityStr2)) {
        AdManager.defaultIntersPriority = priorityStr2;
        ComponentActivity.Api19Impl.N1(applicationContext, "KEY_DEFAULT_INTERS_AD", priorityStr2);
      }
    }
  }
}
