/*
 * Shows an incoming push message as a system notification. onMessageReceived drops messages that
 * have no notification part and passes the title and body to sendNotification, which builds the
 * notification and posts it under a running ID.
 */
package com.belvinex.picturematch;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Simple Firebase Push service
 */
public class FireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Notification ID shared by every instance in the process. It goes up by one after each post,
     * so a new message never replaces an earlier one. It starts again at 0 whenever the class is
     * loaded anew.
     */
    static private int count = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, and so no title or body to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message TITLE: " + remoteMessage.getNotification().getTitle());
        Log.d(TAG, "Notification Message BODY: " + remoteMessage.getNotification().getBody());
        Log.d(TAG, "Notification Message DATA: " + remoteMessage.getData().toString());

        sendNotification(remoteMessage.getNotification().getTitle(),
                remoteMessage.getNotification().getBody(),
                remoteMessage.getData());
    }

    /**
     * Uses the launcher icon as both the large and the small icon, plus the default notification
     * sound. Auto-cancel removes the notification when it is tapped, and no content intent is set.
     * The extras map is passed in but never read here.
     */
    private void sendNotification(String title, String text, Map<String,String> extras) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(null);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Example: the first message is posted with ID 0 and the second with ID 1, so both stay
        // visible together.
        notificationManager.notify(count /* ID of notification */, notificationBuilder.build());
        count++;
    } // sendNotification()
} // Firebase message
