/*
 * Base for ad loaders that hold a context, ad unit, config and error handler. load builds an
 * AdRequest from the config's adString and the unit's format, stores the callback on the listener,
 * and then hands both to the subclass's doLoad. With no config, it sends an AdErrorFactory error
 * to the error handler, and doLoad is not called.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class BaseAdLoader<T>
  implements ActivityCallback {

  public Context context;
  public AdConfig adConfig;
  public ErrorHandler errorHandler;
  public AdUnit adUnit;


  public T adObject;
  public AdListener listener;

  public BaseAdLoader(Context context, AdUnit adUnit, AdConfig adConfig,
      ErrorHandler errorHandler) {
    this.context = context;
    this.adUnit = adUnit;
    this.adConfig = adConfig;
    this.errorHandler = errorHandler;
  }

  public void load(AdLoadCallback callback) {
    if (adConfig != null) {
      AdRequest adRequest = new AdRequest.Builder()
          .setAdInfo(new AdInfo(adConfig.adString, adUnit.format))
          .build();
      // The listener must be assigned before load runs with a config, since the callback is stored
      // on it before doLoad.
      listener.callback = callback;
      doLoad(adRequest, callback);
    } else {
      errorHandler.handleError(AdErrorFactory.create(adUnit));
    }
  }

  public abstract void doLoad(AdRequest adRequest, AdLoadCallback callback);
}
