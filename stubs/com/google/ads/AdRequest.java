// Stand-in for the ad SDK's ad request: it carries nothing and shows no ads.
package com.google.ads;

public class AdRequest {
}
