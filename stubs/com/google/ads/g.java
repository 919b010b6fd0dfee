// Stand-in for the ad SDK's ad request (com.google.ads AdRequest, obfuscated): carries nothing here.
package com.google.ads;

public class g {
}
