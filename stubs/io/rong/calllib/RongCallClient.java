// Stand-in for RongCloud CallLib: keeps the one current call and carries it between two users as the call server
// would, through the IM server stand-in (signals of CallSignalMessage): a call placed rings the callee, whose device
// opens the call screen with the incoming session; an answer, a refusal, a hang-up or busy reaches the other side,
// whose call screen hears it (REMOTE_*). No audio or video flows: a connected video call reports the other side's
// first frame at once.
package io.rong.calllib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;
import io.rong.callkit.util.DefaultPushConfig;
import io.rong.calllib.message.CallSignalMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static DefaultPushConfig invitePushConfig;
    private static DefaultPushConfig hangupPushConfig;
    private final Set<String> endedCallIds = new HashSet<>();
    private RongCallSession callSession;
    private IRongCallListener listener;
    private IVideoFrameListener videoFrameListener;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean speakerphoneEnabled;
    private boolean frontCamera = true;

    static {
        RongIMClient.registerMessageType(CallSignalMessage.class);
        RongIMClient.setSignalListener(INSTANCE::onSignal);
    }

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** Starts the call module in a new process of the app: no call goes on yet. */
    public void init() {
        callSession = null;
        listener = null;
        endedCallIds.clear();
    }

    /** The push texts that reach the other side while it is offline: the invitation and the hang-up. */
    public static void setPushConfig(DefaultPushConfig invite, DefaultPushConfig hangup) {
        invitePushConfig = invite;
        hangupPushConfig = hangup;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
    }

    /** The call going on, or null. */
    public RongCallSession getCallSession() {
        return callSession;
    }

    /** False for a call that has already ended; an empty id (a call not placed yet) may go on. */
    public boolean canCallContinued(String callId) {
        return callId == null || !endedCallIds.contains(callId);
    }

    /** Places a one-to-one call from the current user; it rings until it is answered or hung up. */
    public void startCall(Conversation.ConversationType type, String targetId, List<String> userIds, List<String> observerUserIds,
                          RongCallCommon.CallMediaType mediaType, String extra) {
        String self = RongIMClient.getInstance().getCurrentUserId();
        RongCallSession session = new RongCallSession(UUID.randomUUID().toString(), type, targetId, self, self, mediaType, extra,
                System.currentTimeMillis());
        callSession = session;
        signal(session, CallSignalMessage.INVITE);
        SurfaceView local = videoViewOf(session, self);
        post(l -> l.onCallOutgoing(session, local));
    }

    /** Answers the call with this id: from now on it is active, and the caller hears so. */
    public void acceptCall(String callId) {
        RongCallSession session = sessionOf(callId);
        if (session == null || session.getActiveTime() > 0) return;
        signal(session, CallSignalMessage.ACCEPT);
        connected(session);
    }

    /** Both sides are in the call: the screen hears it connect, the other side join and, for video, their first frame. */
    private void connected(RongCallSession session) {
        session.setActiveTime(System.currentTimeMillis());
        SurfaceView local = videoViewOf(session, session.getSelfUserId());
        SurfaceView remote = videoViewOf(session, session.getTargetId());
        post(l -> {
            l.onCallConnected(session, local);
            l.onRemoteUserJoined(session.getTargetId(), session.getMediaType(), 1, remote);
            if (remote != null) l.onFirstRemoteVideoFrame(session.getTargetId(), 1280, 720);
        });
    }

    /** Ends the call with this id: a hang-up once answered, or turning down a call from someone else that still rings. */
    public void hangUpCall(String callId) {
        RongCallSession session = sessionOf(callId);
        if (session == null) return;
        boolean turnedDown = session.getActiveTime() == 0 && !Objects.equals(session.getSelfUserId(), session.getCallerUserId());
        signal(session, turnedDown ? CallSignalMessage.REFUSE : CallSignalMessage.HANGUP);
        end(session, turnedDown ? RongCallCommon.CallDisconnectedReason.REJECT : RongCallCommon.CallDisconnectedReason.HANGUP);
    }

    /**
     * A signal from the other side of a call (true: it is taken). An invitation rings here unless a call goes on (then
     * the caller hears busy) or it came while this user was away; the other signals act on the call they name.
     */
    private boolean onSignal(Message message, boolean offline) {
        if (!(message.getContent() instanceof CallSignalMessage)) return false;
        CallSignalMessage signal = (CallSignalMessage) message.getContent();
        String from = message.getSenderUserId();
        RongCallSession session = callSession;
        if (CallSignalMessage.INVITE.equals(signal.kind)) {
            if (offline) return true;
            if (session != null) {
                send(from, new CallSignalMessage(CallSignalMessage.BUSY, signal.callId, null, null));
                return true;
            }
            String self = RongIMClient.getInstance().getCurrentUserId();
            callSession = new RongCallSession(signal.callId, Conversation.ConversationType.PRIVATE, from, self, from,
                    RongCallCommon.CallMediaType.valueOf(signal.mediaType), signal.extra, System.currentTimeMillis());
            ring(callSession);
            return true;
        }
        if (session == null || !session.getCallId().equals(signal.callId) || !from.equals(session.getTargetId())) return true;
        switch (signal.kind) {
            case CallSignalMessage.ACCEPT:
                if (session.getActiveTime() == 0) connected(session);
                break;
            case CallSignalMessage.REFUSE:
                end(session, RongCallCommon.CallDisconnectedReason.REMOTE_REJECT);
                break;
            case CallSignalMessage.BUSY:
                end(session, RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE);
                break;
            default:
                end(session, RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
        }
        return true;
    }

    /** Opens the app's call screen for the call that rings, through the kit's voip action of its media. */
    private void ring(RongCallSession session) {
        Context context = RongIMClient.getInstance().getContext();
        String media = session.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? "SINGLEAUDIO" : "SINGLEVIDEO";
        context.startActivity(new Intent("io.rong.intent.action.voip." + media).setPackage(context.getPackageName())
                .putExtra("callAction", "ACTION_INCOMING_CALL").putExtra("callSession", session)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void signal(RongCallSession session, String kind) {
        String media = CallSignalMessage.INVITE.equals(kind) ? session.getMediaType().name() : null;
        send(session.getTargetId(), new CallSignalMessage(kind, session.getCallId(), media, CallSignalMessage.INVITE.equals(kind) ? session.getExtra() : null));
    }

    private static void send(String targetId, CallSignalMessage signal) {
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, signal), null);
    }

    /** Switches the current call to the other media; the call screen hears of it as the user's own change. */
    public void changeCallMediaType(RongCallCommon.CallMediaType mediaType) {
        RongCallSession session = callSession;
        if (session == null) return;
        session.setMediaType(mediaType);
        if (mediaType == RongCallCommon.CallMediaType.AUDIO) localVideoEnabled = false;
        post(l -> l.onMediaTypeChanged(session.getSelfUserId(), mediaType, null));
    }

    /** The call waits for the microphone (and camera) permission; nothing more is needed once it is granted. */
    public void onPermissionGranted() {
    }

    /** Without the permission the call can't go on: it is hung up. */
    public void onPermissionDenied() {
        if (callSession != null) hangUpCall(callSession.getCallId());
    }

    public void registerVideoFrameListener(IVideoFrameListener listener) {
        videoFrameListener = listener;
    }

    public void unregisterVideoFrameObserver() {
        videoFrameListener = null;
    }

    public void setEnableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    public void setEnableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
    }

    /** Routes the call's sound to the speaker or the earpiece and tells the call screen the new route. */
    public void setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        RCAudioRouteType route = enabled ? RCAudioRouteType.SPEAKER_PHONE : RCAudioRouteType.EARPIECE;
        post(l -> l.resetHandFreeStatus(route));
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    private RongCallSession sessionOf(String callId) {
        RongCallSession session = callSession;
        return session != null && session.getCallId().equals(callId) ? session : null;
    }

    private void end(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        session.setEndTime(System.currentTimeMillis());
        endedCallIds.add(session.getCallId());
        callSession = null;
        videoFrameListener = null;
        post(l -> l.onCallDisconnected(session, reason));
    }

    /** A video call shows each participant in a view of their own; an audio call has none. */
    private SurfaceView videoViewOf(RongCallSession session, String userId) {
        if (session.getMediaType() != RongCallCommon.CallMediaType.VIDEO) return null;
        Context context = listener instanceof Context ? (Context) listener : RongIMClient.getInstance().getContext();
        if (context == null) return null;
        for (CallUserProfile profile : session.getParticipantProfileList()) {
            if (userId != null && userId.equals(profile.getUserId())) {
                if (profile.getVideoView() == null) profile.setVideoView(new RCRTCVideoView(context));
                return profile.getVideoView();
            }
        }
        return null;
    }

    private interface Event {
        void deliver(IRongCallListener listener);
    }

    /** Events reach the call screen on the main thread, as the SDK's do. */
    private void post(Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IRongCallListener current = listener;
            if (current != null) event.deliver(current);
        });
    }
}
