// Stand-in for the ad service, which is not rebuilt here: it puts a plain banner view at the
// bottom of the host layout and shows, hides and removes it. It shows no ads.
package com.vimap.adservice;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VimapAdService {

	private RelativeLayout layout;
	private TextView banner;

	public void addView(Context context, RelativeLayout layout, boolean top, boolean bottom, int cid, int pid, boolean visible) {
		this.layout = layout;
		banner = new TextView(context);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 100);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(banner, params);
		banner.setVisibility(visible ? TextView.VISIBLE : TextView.GONE);
	}

	/** May be called from any thread: the change is posted to the view's thread. */
	public void isBottomAdVisible(final boolean visible) {
		if (banner != null)
			banner.post(new Runnable() {
				public void run() {
					banner.setVisibility(visible ? TextView.VISIBLE : TextView.GONE);
				}
			});
	}

	public void StopAdService() {
		if (banner != null)
			layout.removeView(banner);
		banner = null;
	}
}
