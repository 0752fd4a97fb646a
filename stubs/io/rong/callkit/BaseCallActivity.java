// Stand-in for RongCloud CallKit: the base of the call screen — receives the call's events, asks for the call's permissions, rings, counts the call's time and keeps the minimized state.
package io.rong.callkit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.Locale;

import app.base.ui.BaseActivity;
import app.config.PreviewFlags;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;
import io.rong.callkit.util.CallKitUtils;
import io.rong.callkit.util.HeadsetInfo;
import io.rong.callkit.util.PickupDetector;
import io.rong.callkit.util.RingingMode;
import io.rong.callkit.util.RongCallPermissionUtil;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.UserInfo;

public abstract class BaseCallActivity extends BaseActivity implements IRongCallListener {
    /** How long the screen stays after the call ended, in milliseconds. */
    private static final long FINISH_DELAY = 1000L;

    protected Handler handler;
    /** Set once the call is over, so the buttons no longer act on it. */
    protected boolean isFinishing;
    protected PickupDetector pickupDetector;
    protected final ViewGroup.LayoutParams mLargeLayoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private boolean shouldShowFloat;
    private Ringtone ringtone;
    private TextView timeView;
    private final Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            if (timeView == null || session == null) return;
            timeView.setText(formatTime(getTime(session.getActiveTime())));
            handler.postDelayed(this, 1000L);
        }
    };
    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onHeadsetPlugUpdate(new HeadsetInfo(intent.getIntExtra("state", 0) == 1, HeadsetInfo.HeadsetType.WiredHeadset));
        }
    };

    public abstract int getLayout();

    public void initView() {
    }

    /** Runs before super.onCreate, so a screen can change its flags before anything reads them. */
    public void updateActivityConfig(PreviewFlags config) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        updateActivityConfig(new PreviewFlags());
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper(), this instanceof Handler.Callback ? (Handler.Callback) this : null);
        setContentView(getLayout());
        RongCallClient.getInstance().setVoIPCallListener(this);
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        initView();
        if (RongCallAction.ACTION_RESUME_CALL.name().equals(getIntent().getStringExtra("callAction"))) {
            onRestoreFloatBox(CallFloatBoxView.getFloatBoxState());
        }
    }

    @Override
    protected void onDestroy() {
        stopRing();
        cancelTime();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (pickupDetector != null) pickupDetector.unRegister();
        unregisterReceiver(headsetReceiver);
        RongCallClient.getInstance().setVoIPCallListener(null);
        super.onDestroy();
    }

    /** True when the call's permissions are granted; otherwise asks for them, and the answer comes to onRequestPermissionsResult. */
    public boolean requestCallPermissions(RongCallCommon.CallMediaType mediaType, int requestCode) {
        if (RongCallPermissionUtil.checkPermissionByType(this, mediaType)) return true;
        ActivityCompat.requestPermissions(this, RongCallPermissionUtil.permissionsOf(mediaType), requestCode);
        return false;
    }

    public void setShouldShowFloat(boolean shouldShowFloat) {
        this.shouldShowFloat = shouldShowFloat;
    }

    /** Seconds since the call was answered at activeTime (milliseconds), 0 when it was not. */
    public long getTime(long activeTime) {
        return activeTime <= 0 ? 0 : (System.currentTimeMillis() - activeTime) / 1000;
    }

    public void postRunnableDelay(Runnable runnable) {
        handler.postDelayed(runnable, FINISH_DELAY);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the call's time in the view, once a second. */
    public void setupTime(TextView view) {
        timeView = view;
        handler.removeCallbacks(timeUpdater);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            timeUpdater.run();
        }
    }

    public void cancelTime() {
        if (handler != null) handler.removeCallbacks(timeUpdater);
        timeView = null;
    }

    public void createPickupDetector() {
        if (pickupDetector == null) pickupDetector = new PickupDetector();
    }

    public void onIncomingCallRinging(RongCallSession session) {
        callRinging(RingingMode.Incoming);
    }

    public void callRinging(RingingMode mode) {
        stopRing();
        int type = mode == RingingMode.Incoming ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION;
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(type));
        if (ringtone != null) ringtone.play();
    }

    public void stopRing() {
        if (ringtone != null) ringtone.stop();
        ringtone = null;
    }

    /** Minimizes the call: its state is kept for the float box and the screen goes to the back while the call goes on. */
    public void onMinimizeClick(View view) {
        Bundle state = new Bundle();
        String action = onSaveFloatBoxState(state);
        if (action != null && shouldShowFloat) CallFloatBoxView.showFloatBox(state);
        moveTaskToBack(true);
    }

    public String onSaveFloatBoxState(Bundle bundle) {
        return null;
    }

    public void onRestoreFloatBox(Bundle bundle) {
    }

    public void onUserUpdate(UserInfo userInfo) {
    }

    public void onHeadsetPlugUpdate(HeadsetInfo headsetInfo) {
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        CallKitUtils.isDial = true;
        shouldShowFloat = true;
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        CallKitUtils.isDial = false;
        shouldShowFloat = true;
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        CallKitUtils.isDial = false;
        shouldShowFloat = false;
        CallFloatBoxView.hideFloatBox();
        stopRing();
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        stopRing();
    }

    @Override
    public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
    }

    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
    }

    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
    }

    @Override
    public void resetHandFreeStatus(RCAudioRouteType activeAudioRoute) {
    }

    private static String formatTime(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
