/*
 * Receives push events from the GTIntentService SDK and turns them into system notifications that
 * open MessageActivity. Pass-through payloads are parsed as a JSON Message for their title and
 * text, while notification messages supply their own title and content. Both go through an
 * overloaded sendNormalNotification, which registers the same channel on Android 8.0 and later and
 * posts with id 1. The client id the SDK assigns is saved in preferences under "cid", and the
 * NotificationManager is fetched once and cached in a field.
 */
package com.garrilia.wine36519.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.MessageActivity;
import com.garrilia.wine36519.bean.Message;
import com.garrilia.wine36519.utils.PreferencesUtils;

public class MyIntentService extends GTIntentService {

    private NotificationManager manager;

    //    接收消息透传(payload)
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

        // The payload bytes are decoded with the platform's default charset, both here and again
        // when the notification is built.
        Log.d("GTIntentService", "onReceiveMessageData    " + new String(gtTransmitMessage.getPayload()));
        sendNormalNotification(gtTransmitMessage);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientId);
        // Stored with the service as the context, so later reads of "cid" get the most recent id
        // the SDK reported.
        PreferencesUtils.putString(this, "cid", clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.d("GTIntentService", "onNotificationMessageArrived     " + gtNotificationMessage);
        sendNormalNotification(gtNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        // A click is only logged here; notifications posted by this service open MessageActivity
        // through their own PendingIntent.
        Log.d("GTIntentService", "onNotificationMessageClicked      " + gtNotificationMessage);
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    /**
     * Fetched on first use and then reused by both notification methods.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private void sendNormalNotification(GTTransmitMessage gtTransmitMessage) {

        Notification.Builder n = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= 26) {//8.0及以上通知
            //id随便指定，专属于该channel
            //name和description用户可以看到的channel描述
            //设置channel重要性，有高低之分，高的话会话发出声音并在屏幕顶部显示通知
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();         //可否绕过，请勿打扰模式
            channel.setBypassDnd(true);
            channel.enableLights(true);         //闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);    //锁屏不显示通知
            channel.setLightColor(Color.argb(100, 100, 100, 100));   //指定闪光是的灯光颜色
            channel.setShowBadge(true);         //桌面launcher消息角标
            channel.canShowBadge();
            channel.enableVibration(true);
            channel.getAudioAttributes();
            channel.getGroup();
            // The pattern waits 100 ms, vibrates for 100 ms, then pauses for 200 ms.
            channel.setVibrationPattern(new long[]{100, 100, 200}); //震动的模式
            channel.shouldShowLights();
            getManager().createNotificationChannel(channel);
            // On Android 8.0 and later a notification with no channel is not shown, so the builder
            // must carry the id registered above.
            n.setChannelId("channel_id");
        }

        Gson gson = new Gson();
        String json = new String(gtTransmitMessage.getPayload());
        // The payload must be the JSON form of Message; its title and text fill the notification.
        Message message = gson.fromJson(json, Message.class);
        Intent mainIntent = new Intent(this, MessageActivity.class);
        // Request code 0 and the same plain Intent mean every notification shares one
        // PendingIntent, which opens MessageActivity without any message data.
        PendingIntent intent = PendingIntent.getActivity(this, 0, mainIntent, 0);

        Notification notification = n.setAutoCancel(true)
                .setContentTitle(message.getTitle())
                .setContentText(message.getText())
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentIntent(intent)
                .build();
        // The id is fixed at 1, so each new notification replaces the one this service posted
        // before, from either overload.
        int randomNo = 1;
        getManager().notify(randomNo, notification);
    }

    /**
     * Same channel setup and posting as the payload overload, but the title and content come
     * straight from the SDK's notification message with no JSON parsing.
     */
    private void sendNormalNotification(GTNotificationMessage gtTransmitMessage) {

        Notification.Builder n = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= 26) {//8.0及以上通知
            //id随便指定，专属于该channel
            //name和description用户可以看到的channel描述
            //设置channel重要性，有高低之分，高的话会话发出声音并在屏幕顶部显示通知
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();         //可否绕过，请勿打扰模式
            channel.setBypassDnd(true);
            channel.enableLights(true);         //闪光
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);    //锁屏不显示通知
            channel.setLightColor(Color.argb(100, 100, 100, 100));   //指定闪光是的灯光颜色
            channel.setShowBadge(true);         //桌面launcher消息角标
            channel.canShowBadge();
            channel.enableVibration(true);
            channel.getAudioAttributes();
            channel.getGroup();
            channel.setVibrationPattern(new long[]{100, 100, 200}); //震动的模式
            channel.shouldShowLights();
            getManager().createNotificationChannel(channel);
            n.setChannelId("channel_id");
        }

        Intent mainIntent = new Intent(this, MessageActivity.class);
        PendingIntent intent = PendingIntent.getActivity(this, 0, mainIntent, 0);

        Notification notification = n.setAutoCancel(true)
                .setContentTitle(gtTransmitMessage.getTitle())
                .setContentText(gtTransmitMessage.getContent())
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentIntent(intent)
                .build();
        int randomNo = 1;
        getManager().notify(randomNo, notification);
    }


}
