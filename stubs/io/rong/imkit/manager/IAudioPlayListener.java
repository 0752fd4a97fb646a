// Stand-in for RongCloud IM: hears AudioPlayManager start, stop (by a call or an error) and finish playing a sound.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
