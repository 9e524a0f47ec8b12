// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.mediation;

/** One server configuration of the adapter; the adapter reads none. */
public class MediationConfiguration {
}
