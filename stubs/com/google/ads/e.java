// Stand-in for the ad SDK's ad interface (com.google.ads Ad, obfuscated), passed to the listener callbacks.
package com.google.ads;

public interface e {
}
