package com.google.ads.mediation;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Adapter the server names for the ads it serves by URL; the URL travels in the server parameters
 * and the request, and the ad loads as with AdMobAdapter.
 */
public final class AdUrlAdapter extends AdMobAdapter {
}
