// Stand-in for the seek bar library's SeekBarCompat, which no registry here serves: a plain SeekBar
// that layouts can inflate; the app calls only SeekBar's own members on it.
package app.minimize.com.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeekBarCompat extends SeekBar {

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
