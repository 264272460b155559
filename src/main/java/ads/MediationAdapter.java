/*
 * Declares the calls a mediation adapter accepts: initialization, loading banner, interstitial and
 * native ads, showing, lifecycle control and reading state. It extends IInterface so an instance
 * can cross Binder, as AdapterCreatorProxy.createAdapter shows by wrapping a remote binder in
 * MediationAdapterProxy. MediationResult carries an instance, and SequentialMediator passes the
 * adapter of a failed result to destroy.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Interface for a mediation adapter.
 */
public interface MediationAdapter extends IInterface {

  /**
   * The two initialize overloads differ by parameters. This one takes a list of mediation ad unit
   * ids; the other takes an ad request, an ad unit id and a single mediation ad unit id.
   */
  void initialize(ObjectWrapper context, IMediationRewardedAdListener adListener,
                  List<String> mediationAdUnitIds) throws RemoteException;

  /**
   * The WithJson load variants take one more string, mediationAdUnitId, than their plain
   * counterparts loadInterstitialAd and loadBannerAd.
   */
  void loadInterstitialAdWithJson(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                    String mediationAdUnitId, MediationAdapterListener adListener)
      throws RemoteException;

  /**
   * Native loading also carries a ParcelableConfig and a list of template strings.
   */
  void loadNativeAd(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                              String mediationAdUnitId, MediationAdapterListener adListener,
                              ParcelableConfig extras, List<String> nativeAdTemplates)
      throws RemoteException;

  void initialize(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                    IMediationRewardedAdListener adListener,
                    String mediationAdUnitId) throws RemoteException;

  void loadInterstitialAd(ObjectWrapper context, ParcelableAdRequest adRequest, String adUnitId,
                          MediationAdapterListener adListener)
      throws RemoteException;

  void loadBannerAdWithJson(ObjectWrapper context, AdConfigParcel adConfigParcel,
                      ParcelableAdRequest adRequest,
                      String adUnitId, String mediationAdUnitId, MediationAdapterListener adListener)
      throws RemoteException;

  void loadBannerAd(ObjectWrapper context, AdConfigParcel adConfigParcel,
                           ParcelableAdRequest adRequest,
                           String adUnitId, MediationAdapterListener adListener)
      throws RemoteException;

  void setImmersiveMode(boolean mode) throws RemoteException;

  void showInterstitial() throws RemoteException;

  void loadAd(ParcelableAdRequest adRequest, String adUnitId) throws RemoteException;

  void loadAd(ParcelableAdRequest adRequest, String adUnitId, String extra)
      throws RemoteException;

  void setContext(ObjectWrapper context) throws RemoteException;

  boolean isInitialized() throws RemoteException;

  boolean isReady();

  void pause() throws RemoteException;

  void resume() throws RemoteException;

  void destroy() throws RemoteException;

  void stop() throws RemoteException;

  ObjectWrapper getView() throws RemoteException;

  /**
   * isReady and the getters from here on declare no RemoteException, so an implementation cannot
   * let that checked exception escape from them.
   */
  Bundle getAdMetadata();
  NativeCustomTemplateAd getNativeExtras();
  NativeAppInstallAdMapper getInterstitialExtras();

  NativeContentAdMapper getAdapterInfo();
  AdChoicesInfo getAppEventListener();
  UnifiedNativeAdMapper getVideoController();

  Bundle getResponseExtras();

  Bundle getExtras();
}
