package d.d.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import d.d.b.a.g.a.ws;

/** Stand-in for the mobile ads SDK (no ad network here):  the banner view; a load fills its size with a plain grey block. */
public class h extends View {
    public final ws m = new ws();
    public String adUnitId;
    public f adSize;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /**
     * Paints a grey block and sets its height instead of requesting an ad. For example, 50 dp at
     * density 2.0 gives 100 px.
     */
    public void a(e request) {
        setBackgroundColor(Color.DKGRAY);
        getLayoutParams().height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
    }
}
