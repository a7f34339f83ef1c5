// Stand-in for the maker's app-wall library (not served). The wall has no server here, so the view it
// gives holds no apps.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class MobMatrixAppWall {
    public View getAppWallView(Activity activity) {
        return new LinearLayout(activity.getApplicationContext());
    }
}
