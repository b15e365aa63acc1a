// Stand-in for the Google Mobile Ads SDK, which is not used here: a plain, empty banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
