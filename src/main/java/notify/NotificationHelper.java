/*
 * Posts and updates download-style notifications through one shared instance. show hashes a caller
 * string id into a notification number, stores that mapping, builds either a custom-layout or a
 * default builder, creating a per-notification channel on Android O and later, then posts it.
 * updateTitle, updateIcon, updateProgress and completeDownload change the single stored builder,
 * or its RemoteViews layout when one was created, and re-post it under the number mapped to the
 * given id, so show must run before them. cancel drops the mapping and any file that
 * completeDownload recorded for the id, which getFile returns.
 */
package notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import com.mykj.mjqlzs.R;
import com.app.receiver.NotifyReceiver;

import java.io.File;
import java.util.HashMap;

public class NotificationHelper {
    public static final String TAG=StringDecoder.decode(new byte[]{},188);
    /**
     * Type codes read by show: TYPE_CUSTOM builds the RemoteViews layout, TYPE_SILENT reuses the
     * previous builder, and any other value builds the default builder.
     */
    public static final int TYPE_CUSTOM=2;
    public static final int TYPE_SILENT=3;
    public static final int STATUS_ACTIVE=1;
    public static final int STATUS_DONE=2;
    public static final int STATUS_RUNNING=1;
    public static final int STATUS_FAILED=4;
    public static final int PRIORITY_HIGH=3;




    /**
     * Read only when show builds a builder, so setSmallIcon affects the next show, not
     * notifications already posted.
     */
    private int smallIcon=R.drawable.emj;
    private Notification notification;
    /**
     * Maps each caller id to its notification number stored as decimal text; the update methods
     * parse it back with Integer.parseInt.
     */
    private HashMap<String,String> notificationIds;
    /**
     * Filled only by completeDownload and emptied per id by cancel.
     */
    private HashMap<String,File> files;
    private Context context;
    /**
     * Set by buildCustomBuilder and not cleared anywhere in this class, so once a custom
     * notification has been built, every later update writes into this layout instead of the
     * builder's text fields.
     */
    private RemoteViews contentView;
    /**
     * Holds only the builder from the latest show, so an update for any id re-posts this builder's
     * content under that id's number.
     */
    private NotificationCompat.Builder builder;
    private static NotificationHelper instance;

    private NotificationManager notificationManager;

    private NotificationHelper(Context context){
        notificationManager=(NotificationManager)
                context.getSystemService(com.common.text.codec.StringDecoder.decode(new byte[]{},132));
        this.context=context;
        notificationIds=new HashMap<>();
        files=new HashMap<>();
    }

    /**
     * The first context passed is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static NotificationHelper getInstance(Context context){
        if(instance==null)
            instance=new NotificationHelper(context);
        return instance;
    }
    public void updateTitle(String title,String id){
        if(notificationManager==null||builder==null)
            return;
        if(contentView!=null){
            contentView.setTextViewText(R.id.azq,title);

        }else{
            builder.setContentTitle(title);
        }
        // An id never passed to show has no mapping, so the change stays in the builder and
        // nothing is posted.
        String notificationId=notificationIds.get(id);
        if(!TextUtils.isEmpty(notificationId))
            notificationManager.notify(Integer.parseInt(notificationId),builder.build());
    }
    public void updateIcon(Bitmap bitmap,String id){
        if(notificationManager==null||builder==null){
            return;
        }
        builder.setLargeIcon(bitmap);
        String notificationId=notificationIds.get(id);
        if(!TextUtils.isEmpty(notificationId))
            notificationManager.notify(Integer.parseInt(notificationId),builder.build());
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Shift-and-fold hash: each byte is added after a 4-bit shift, and any bits at or above bit 28
     * are folded down into bits 4 to 11 and then cleared by the XOR with test, so the result is
     * always below 2^28. Example for "AB": 0x41, then (0x41<<4)+0x42 = 0x452, with no fold because
     * no high bits are set.
     */
    public long hashBytes(byte[] input) {
        long hash = 0;
        for (int i = 0; i < input.length; i++) {
            hash = (hash << 4) + (0xff & input[i]);
            // fold every bit above the low 28 back into the hash
            long test = hash & ~0xFFFFFFFL;
            if (test != 0) {
                hash = hash ^ (test >> 24);
                hash = hash ^ test;
            }
        }
        return hash;
    }

    /**
     * progress is a percentage against a fixed maximum of 100; values of 100 or more also replace
     * the text with the completion message in the default layout.
     */
    public void updateProgress(int progress,String id){
        if(notificationManager==null||builder==null)
            return;
        if(contentView!=null){
                // Shows the bar and hides the message line, which completeDownload reverses.
                contentView.setViewVisibility(R.id.mxg,View.VISIBLE);
                contentView.setViewVisibility(R.id.f_8,View.GONE);
                contentView.setProgressBar(R.id.mxg,100,progress,false);
        }else {
            builder.setContentText(AppUtils.newBuilderWithInt(progress)
                    .append(StringDecoder.decode(new byte[]{},64)).toString());
            builder.setProgress(100,progress,false);
            if(progress>=100){
                builder.setContentText(StringDecoder.decode(new byte[]{},177));
            }

        }
        String notificationId=notificationIds.get(id);
        if(!TextUtils.isEmpty(notificationId))
            notificationManager.notify(Integer.parseInt(notificationId),builder.build());
    }
    public File getFile(String id){
        return files.get(id);
    }

    /**
     * Does nothing for a null or empty id. The same id always hashes to the same number, so a
     * repeated show replaces the earlier notification instead of adding one.
     */
    public void show(String title,String message,String id,int position,int type){
        if(TextUtils.isEmpty(id))
            return;
        int notificationId=hashToId(id);
        notificationIds.put(id,String.valueOf(notificationId));
        if(type==TYPE_CUSTOM){
            builder=buildCustomBuilder(context,notificationId,title,message,id,smallIcon,position);
        }else if(type!=TYPE_SILENT){
            // TYPE_SILENT keeps the previous builder
            builder=buildDefaultBuilder(context,notificationId,title,message,id,smallIcon,position);
        }
        // With TYPE_SILENT, the builder from the previous show is reused, including its title,
        // intent and channel.
        notification=builder.build();
        // Cancels any notification already posted under this number before posting again, so the
        // new one is posted fresh rather than updated in place.
        cancelById(notificationId);
        notificationManager.notify(notificationId,notification);
    }
    private int hashToId(String id) {
        // hashBytes stays below 2^28, so the int cast keeps the value non-negative. The bytes come
        // from the platform default charset.
        return (int) (hashBytes(id.getBytes()) & (long) 0xffffffff);
    }
    private NotificationCompat.Builder buildDefaultBuilder(
            Context context, int notificationId, String title,
            String message, String url, int smallIcon,int position) {
        Intent intent = new Intent(context, NotifyReceiver.class);
        intent.setAction(com.common.text.codec.StringDecoder.decode(new byte[]{},92));
        intent.putExtra(com.common.text.codec.StringDecoder.decode(new byte[]{},73),position);
        intent.putExtra(com.common.text.codec.StringDecoder.decode(new byte[]{},160),notificationId);
        intent.putExtra(StringDecoder.decode(new byte[]{},139),url);
        // Using the notification number as the request code gives each id its own PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces the extras of a matching earlier one.
        PendingIntent pIntent=PendingIntent.getBroadcast(context,notificationId,intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            // One channel per notification number, named by the title, at minimum importance with
            // sound and vibration turned off.
            NotificationChannel channel=new NotificationChannel(String.valueOf(notificationId),title,
                    NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(message);
            channel.enableVibration(false);
            channel.setSound(null,null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, String.valueOf(notificationId))
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(smallIcon)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        smallIcon))
                .setContentIntent(pIntent).setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(8)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true).setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }
    private NotificationCompat.Builder buildCustomBuilder(Context context, int notifyId, String title, String message,
                                                          String url, int smallIcon,int position){
        // Assigning the field here is what routes later title, progress and completion updates
        // into this layout.
        contentView=new RemoteViews(context.getPackageName(), R.layout.sc_);
        contentView.setImageViewResource(R.id.z3g,smallIcon);
        contentView.setTextViewText(R.id.azq, title);
        contentView.setTextViewText(R.id.f_8, message);
        Intent intent=new Intent(context,NotifyReceiver.class);

        intent.setAction(com.common.text.codec.StringDecoder.decode(new byte[]{},154));
        intent.putExtra(com.common.text.codec.StringDecoder.decode(new byte[]{},127),position);
        intent.putExtra(StringDecoder.decode(new byte[]{},246),notifyId);
        intent.putExtra(StringDecoder.decode(new byte[]{},2),url);
        PendingIntent pendingIntent=PendingIntent.getBroadcast(context,notifyId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            NotificationChannel channel=new NotificationChannel(String.valueOf(notifyId),title,
                    NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(message);
            channel.enableVibration(false);
            channel.setSound(null,null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context,String.valueOf(notifyId))
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(smallIcon).setWhen(System.currentTimeMillis())
                .setChannelId(String.valueOf(notifyId))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(contentView)
                .setContent(contentView)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(true);
    }
    public void setSmallIcon(int smallIcon){
        this.smallIcon=smallIcon;
    }
    public void cancel(String id){
        if(notificationManager==null)
            return;
        String notificationId=notificationIds.get(id);
        if(!TextUtils.isEmpty(notificationId)){
            // The mapping is removed only after the notification is cancelled; the recorded file
            // is removed even when the id had no mapping.
            notificationManager.cancel(Integer.parseInt(notificationId));
            notificationIds.remove(id);
        }
        files.remove(id);
    }
    public void cancelById(int notificationId){
        if(notificationManager!=null){
            notificationManager.cancel(notificationId);
            // notificationIds is keyed by caller ids, so this removes an entry only when some id
            // equals the number's decimal text.
            notificationIds.remove(String.valueOf(notificationId));
        }
    }
    /**
     * Records file under id even when no notification is re-posted, unless the manager or builder
     * is missing, in which case it returns before recording.
     */
    public void completeDownload(File file,String id){
        if(notificationManager==null||builder==null)
            return;
        if(contentView!=null){
            contentView.setViewVisibility(R.id.mxg,View.GONE);
            contentView.setTextViewText(R.id.azq,com.common.text.codec.StringDecoder.decode(new byte[]{},2));
            contentView.setViewVisibility(R.id.f_8,View.VISIBLE);
            contentView.setProgressBar(R.id.mxg,100,100,false);
        }else{
            builder.setContentText(StringDecoder.decode(new byte[]{},65));
            builder.setProgress(100,100,false);
        }
        // Fallback number text used when id is empty or unmapped; it is posted only if non-empty
        // after that check.
        String notificationId=com.common.text.codec.StringDecoder.decode(new byte[]{},2);
        if(notificationIds!=null&&!TextUtils.isEmpty(id)&&notificationIds.containsKey(id)){
            notificationId=notificationIds.get(id);
        }
        if(!TextUtils.isEmpty(notificationId)){
            notificationManager.notify(Integer.parseInt(notificationId),builder.build());
        }
        // Stored after posting so getFile(id) returns it until cancel(id) removes it.
        files.put(id,file);
    }
}
