/*
 * Turns each incoming Firebase Cloud Messaging data payload into a system notification and keeps
 * the latest registration token in a static field. onMessageReceived hands the payload map to
 * generateNotification. That method does nothing unless a stored user with a non-zero id exists;
 * otherwise it reads the nested JSON for description and image, picks the launch intent by
 * notify_type, sets up the notification channel, broadcasts account deletion and posts the
 * notification. onNewToken and getCurrentToken both write refreshedToken, which getCurrentToken
 * and refereshedToken return. cancelNotification needs generateNotification to have set the static
 * NotificationManager first.
 */
package com.obderex.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obderex.MainActivity;
import com.obderex.R;
import com.obderex.constants.AppLogger;
import com.obderex.model.ModelUser;
import com.obderex.storage.StorageUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static String TAG = MyFcmListenerService.class.getSimpleName();
    /**
     * Shared by every instance in the process. It stays "" until onNewToken runs or a getToken
     * task succeeds, so callers must handle an empty value.
     */
    private static String refreshedToken = "";

    /**
     * Static so cancelNotification can test it; it is null until generateNotification has run in
     * this process.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Picked once per service instance from 0 to 543253. It serves as both the PendingIntent
     * request code and the notify id, so a later notify with the same id replaces the shown
     * notification instead of adding another.
     */
    int NOTIFICATION_ID = new Random().nextInt(543254);

    public MyFcmListenerService() {
    }

    /**
     * Does nothing before the first generateNotification call. Otherwise it cancels the given id
     * and then cancels every notification this app has posted.
     */
    public void cancelNotification(int notificationId, Context mContext) {
        if (mNotificationManager != null) {
            NotificationManager nMgr = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(notificationId);
            nMgr.cancelAll();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
        // Kept for getCurrentToken and refereshedToken; Firebase calls onNewToken when it issues
        // or rotates the token.
        refreshedToken = token;
    }

    /**
     * Returns whatever refreshedToken holds at call time. getToken completes asynchronously, so
     * the token from this request shows up only in later calls, and a failed task leaves the
     * earlier value in place.
     */
    public static String getCurrentToken() {

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        refreshedToken = token;
                        Log.w(TAG, "getCurrentToken: " + token);
                    }
                });
        return refreshedToken;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Firebase calls this for data messages, and for notification messages while the app is in
        // the foreground. Every payload goes to generateNotification, which reads only the data
        // map.
        super.onMessageReceived(remoteMessage);
        Log.e(TAG, "remoteMessage" + remoteMessage.getData());

        generateNotification(remoteMessage.getData());
    }

    public static String refereshedToken() {
        return refreshedToken;
    }

    /**
     * Reads these keys from the raw map: data (a JSON string), user_id (only logged), notify_type
     * and title. A missing key gives null, so title can be null in the posted notification.
     */
    private void generateNotification(Map data) {
        String message = (String) data.get("data");
        String user_id = (String) data.get("user_id");
        String notify_type = (String) data.get("notify_type");
        // Needed because a switch on a null String throws NullPointerException.
        if (notify_type == null) notify_type = "";
        String title = (String) data.get("title");
        Log.e("notify_type", "" + notify_type);

        ModelUser modelUser = new StorageUtil(MyFcmListenerService.this).getUserInfo();
        if (modelUser != null) {
            AppLogger.e("NotificationPush", "user_id: " + user_id);
            // Nothing is built or posted unless a user is stored and its id is not 0.
            if (modelUser.getId() != 0) {
                Bitmap image = null;
                String description = "";

                if (data.containsKey("data")) {
                    try {
                        // The data value is parsed again, this time as JSON. description and image
                        // come from its fields, and optString gives "" for a missing key.
                        JSONObject object = new JSONObject((String) data.get("data"));

                        //Getting json data
                        description = object.optString("description");
                        String imageUrl = object.optString("image");

                        // Downloads on the calling thread. An empty or malformed URL throws
                        // MalformedURLException, which is an IOException, so image stays null; it
                        // is also null when decodeStream cannot decode the bytes.
                        try (InputStream stream = new URL(imageUrl).openStream()) {
                            image = BitmapFactory.decodeStream(stream);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        // Invalid JSON leaves description as "" and image as null, and the
                        // notification is still posted.
                        e.printStackTrace();
                    }

                }

                Intent intent;
                // A missing notify_type reads as "" and takes the default case. Only
                // notify_type_add_notification marks the launch as coming from a notification.
                switch (notify_type) {

                    case "notify_type_live_location":
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("notify_type", notify_type);
                        intent.putExtra("message", message);
                        intent.putExtra("notification_id", NOTIFICATION_ID);
                        intent.putExtra("isFromNotification", false);
                        break;
                    case "notify_type_account_deleted":
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("notify_type", notify_type);
                        intent.putExtra("message", message);
                        intent.putExtra("notification_id", NOTIFICATION_ID);
                        intent.putExtra("isFromNotification", false);

                        break;

                    case "notify_type_add_notification":
                        intent = new Intent(this, MainActivity.class);
                        intent.putExtra("notify_type", notify_type);
                        intent.putExtra("notification_id", NOTIFICATION_ID);
                        intent.putExtra("isFromNotification", true);
                        break;

                    default:
                        intent = new Intent(this, MainActivity.class);
                        break;


                }//switch ends


                // Both builders below use this one channel id, and the app name serves as the
                // channel name.
                String CHANNEL_ID = "my_channel_01";// The id of the channel.
                CharSequence name = getString(R.string.app_name);// The user-visible name of the channel.
                String Description = getString(R.string.app_name);// The user-visible description of the channel.

                // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code
                // and an equal intent take this intent's extras.
                PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_round);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(description);
                String messagebody;
                if (description != null) {
                    // A 60-character description becomes its first 50 characters plus "..", 52 in
                    // all. Lengths from 51 to 55 are kept whole.
                    if (description.length() > 55)
                        messagebody = description.substring(0, 50) + "..";
                    else
                        messagebody = description;
                } else
                    messagebody = "";
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                        .bigText(messagebody);
                NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(title)
                        .setColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent))
                        .setContentTitle(title)
                        .setStyle(bigTextStyle)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);

                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel =
                                new NotificationChannel(CHANNEL_ID, name, importance);
                        mChannel.setDescription(title);
                        mChannel.enableLights(true);
                        mChannel.setLightColor(Color.RED);
                        mChannel.enableVibration(true);
                        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build();
                        mChannel.setSound(defaultSoundUri, audioAttributes);
                        mChannel.setSound(defaultSoundUri, audioAttributes);
                        mNotificationBuilder.setSound(defaultSoundUri);
                        mNotificationBuilder.setChannelId(CHANNEL_ID);
                        // From API 26 a notification needs a channel. Importance, lights,
                        // vibration and sound are fixed when the channel is first created; later
                        // calls with the same id can change only its name and description.
                        mNotificationManager.createNotificationChannel(mChannel);

                    } else
                        mNotificationBuilder.setSound(defaultSoundUri).setChannelId(CHANNEL_ID);
                }

                // The broadcast action is the app_name string, so a receiver must filter on that
                // exact text. Of these cases only account_deleted calls sendBroadcast.
                switch (notify_type) {
                    case "notify_type_live_location":
                        Intent liveLocationBroadcast = new Intent(getApplicationContext().getResources().getString(R.string.app_name));
                        liveLocationBroadcast.putExtra("notification_id", NOTIFICATION_ID);
                        liveLocationBroadcast.putExtra("message", message);
                        liveLocationBroadcast.putExtra("notify_type", notify_type);
                        break;

                    case "notify_type_account_deleted":
                        Intent accountDeletedBroadcast = new Intent(getApplicationContext().getResources().getString(R.string.app_name));
                        accountDeletedBroadcast.putExtra("notification_id", NOTIFICATION_ID);
                        accountDeletedBroadcast.putExtra("message", message);
                        accountDeletedBroadcast.putExtra("notify_type", notify_type);
                        getApplicationContext().sendBroadcast(accountDeletedBroadcast);
                        break;

                    case "notify_type_add_notification":
                        Intent addNotificationBroadcast = new Intent(getApplicationContext().getResources().getString(R.string.app_name));
                        addNotificationBroadcast.putExtra("notification_id", NOTIFICATION_ID);
                        addNotificationBroadcast.putExtra("notify_type", notify_type);
                        addNotificationBroadcast.putExtra("message", message);
                        break;

                    default:
                        Intent defaultBroadcast = new Intent(getApplicationContext().getResources().getString(R.string.app_name));
                }
                // FLAG_ONE_SHOT lets this PendingIntent be sent once. It reuses NOTIFICATION_ID
                // and the intent chosen above, so a tap opens MainActivity with those extras.
                PendingIntent contentIntent1 = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT);
                Uri defaultSoundUri1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap largeIcon1 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
                NotificationCompat.BigPictureStyle bigPictureStyle1 = new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(description);
                if (description != null) {
                    // A looser limit for the expanded text: a 130-character description becomes
                    // its first 100 characters plus "..".
                    if (description.length() > 125)
                        description = description.substring(0, 100) + "..";
                } else
                    description = messagebody;

                NotificationCompat.BigTextStyle bigTextStyle1 = new NotificationCompat.BigTextStyle()
                        .bigText(description);
                // Built without a channel id. The id is added only inside the null check below,
                // together with the notify call.
                NotificationCompat.Builder mNotificationBuilder1 = new NotificationCompat.Builder(this)
                        .setLargeIcon(largeIcon1)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(title)
                        .setColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent))
                        .setContentTitle(title)
                        .setStyle(bigTextStyle1)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri1)
                        .setContentIntent(contentIntent1);

                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                String CHANNEL_ID1 = "my_channel_01";// The id of the channel.
                CharSequence name1 = getString(R.string.app_name);// The user-visible name of the channel.
                String Description1 = getString(R.string.app_name);// The user-visible description of the channel.
                if (mNotificationManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int importance1 = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel =
                                new NotificationChannel(CHANNEL_ID1, name1, importance1);
                        mChannel.setDescription(title);
                        mChannel.enableLights(true);
                        mChannel.setLightColor(Color.RED);
                        mChannel.enableVibration(true);
                        // Values alternate off and on durations in milliseconds, so the device
                        // waits 100 ms before the first 200 ms vibration.
                        long[] pattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
                        mChannel.setVibrationPattern(pattern);
                        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build();
                        mChannel.setSound(defaultSoundUri, audioAttributes);
                        mNotificationBuilder1.setSound(defaultSoundUri)
                                .setChannelId(CHANNEL_ID1);
                        mNotificationManager.createNotificationChannel(mChannel);
                    } else
                        mNotificationBuilder1.setSound(defaultSoundUri)
                                .setChannelId(CHANNEL_ID1);
                    // Posts the notification, replacing any shown under the same NOTIFICATION_ID.
                    // Nothing is posted if getSystemService returned null.
                    mNotificationManager.notify(NOTIFICATION_ID, mNotificationBuilder1.build());
                }
            }


        }
    }
}
