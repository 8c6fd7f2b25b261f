// Stand-in for the ad SDK's error type, which is not rebuilt here.
package com.google.ads;

public class e_2 {
}
