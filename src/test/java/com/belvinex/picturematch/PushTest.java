/*
 * Drives FireBaseMessagingService directly with RemoteMessage objects built from Bundles, then
 * reads what reached the NotificationManager through its Robolectric shadow. Two notification
 * messages must give two posted notifications, each with its own title and text. A message that
 * carries only data must post none.
 */
package com.belvinex.picturematch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A push message becomes a notification of its own. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        // The "gcm.n." entries make this a notification message with the given title and body;
        // "level" is an ordinary data entry, as in the data-only test.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("level", "5");
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachMessageIsPostedWithItsTitleAndBody() {
        // setupService creates the service and runs onCreate, as the system does before it
        // delivers a message.
        FireBaseMessagingService service = Robolectric.setupService(FireBaseMessagingService.class);
        service.onMessageReceived(message("New levels", "Five more to play"));
        // A second message must add a second notification; a repeated notification id would
        // replace the first, and the count below would be 1.
        service.onMessageReceived(message("Weekend", "Beat your best time"));

        List<Notification> posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The checks below rely on the list keeping the order of posting.
        assertEquals(2, posted.size());
        assertEquals("New levels", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Five more to play", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals("Weekend", shadowOf(posted.get(1)).getContentTitle().toString());
        assertEquals("Beat your best time", shadowOf(posted.get(1)).getContentText().toString());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        FireBaseMessagingService service = Robolectric.setupService(FireBaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("level", "5");
        service.onMessageReceived(new RemoteMessage(data));

        // size() counts only the notifications currently posted.
        assertEquals(0, shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
