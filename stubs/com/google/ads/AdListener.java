// Stand-in for the ad SDK's listener interface, which is not rebuilt here.
package com.google.ads;

public interface AdListener {
	void a(a_2 ad);

	void a(a_2 ad, e_2 error);

	void b(a_2 ad);

	void c(a_2 ad);

	void d(a_2 ad);
}
