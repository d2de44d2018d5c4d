// Stand-in: the ad network this base is named for is not in this build; ads are not rebuilt.
package com.renvelia.rootwordsofquran;

import android.app.Activity;

public class AdBasedActivity extends Activity {
}
