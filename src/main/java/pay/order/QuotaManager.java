/*
 * Tracks a running payment amount in a named SharedPreferences file and decides whether a new
 * payment may go ahead. init opens the file, loads the stored amount and clears it when the saved
 * timestamp falls in another month. recordPayment adds successful payments to the stored values
 * and, when present, to AdGlobalConfig.amountTracker, whose total then replaces the in-memory
 * amount. The check methods compare amounts against fixed limits unless a remote config value
 * turns a check off, and refuse by showing a dialog or toast on the main thread.
 */
package pay.order;

import app.ads.sdk.common.global.AdGlobalConfig;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.assets.AdTracker;
import app.assets.DeviceInfo;

import ads.sdk.bridge.AdManager;
import app.codec.TextDecoder;
import app.config3.NoticeDialog;
import app.util3.AppUtils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.RemoteConfig;
import com.mykj.mjqlzs.R;
import com.shield.strings.codec.StringDecoder;

import java.text.DecimalFormat;
import java.util.Calendar;

public class QuotaManager
{
    private SharedPreferences preferences;

    /**
     * Stays -1 until checkAndWarnAmount first reads the level from MmkvStore, then is cached for
     * the life of this instance.
     */
    private int quotaLevel;
    /**
     * Seeded from preferences in init, zeroed on a month change, and overwritten by
     * amountTracker's total whenever that tracker exists.
     */
    private int currentAmount;
    
    /**
     * Leaves preferences null, so init must run before any method that reads or writes
     * preferences.
     */
    public QuotaManager ( )
    {
        this.preferences = null;
        this.quotaLevel = -1;
        this.currentAmount = 0;
    }
    
    public QuotaManager ( final String s )
    {
        this.preferences = null;
        this.quotaLevel = -1;
        this.currentAmount = 0;
        this.init( s );
    }

    /**
     * Defaults to 0 when the key is absent; isOverLimit6000 checks this value rather than
     * currentAmount.
     */
    public int getStoredTotal()
    {
        final String s = TextDecoder.decode(new byte[]{}, 97);
        final SharedPreferences preferences = this.preferences;
        return preferences.getInt( s, 0 );
    }

    public int getStoredCount() {
        return preferences.getInt(StringDecoder.decode(new byte[]{}, 57), 0);
    }


    /**
     * Updates two stored values with separate edits: the in-memory total after adding period, and
     * the counter from getStoredCount plus period.
     */
    public void addAmount(final int period) {
        currentAmount += period;
        this.preferences.edit().putInt(TextDecoder.decode(new byte[]{}, 195), getCurrentAmount()).apply();
        // The counter is read before it is written, so a stored 300 with period 100 becomes 400.
        this.preferences.edit().putInt(TextDecoder.decode(new byte[]{}, 26), getStoredCount() + period).apply();
    }

    /**
     * 15秒内不能重复弹窗支付
     */
    public boolean isRecentlyTriggered() {
        final long currentTimeMillis = System.currentTimeMillis();
        final SharedPreferences preferences = this.preferences;
        final String s = StringDecoder.decode(new byte[]{}, 73);
        final long long1 = preferences.getLong(s, 0L);
        final long triggerTimePeriod = currentTimeMillis - long1;
        boolean b;
        // True only for a positive saved time less than 15000 ms in the past; a time 10 s ago
        // gives true and a toast, while a future time (negative difference) gives false.
        if (long1 > 0L && triggerTimePeriod > 0L && triggerTimePeriod < 15000L) {
            b = true;
        }
        else {
            b = false;
        }
        if (b) {
            this.showToast(StringDecoder.decode(new byte[]{}, 83));
        }
        return b;
    }
    
    public void init(final String s) {
        // Mode 0 opens the file privately through the application context held by PayManager2.
        this.preferences = PayManager2.sharedInstance().getApplication().getApplicationContext().getSharedPreferences(s, 0);
        final int int1 = this.preferences.getInt( TextDecoder.decode(new byte[]{}, 16), 0);
        this.currentAmount = int1;
        // Must follow the preferences assignment, because the month check reads the saved
        // timestamp from it.
        this.resetIfNewMonth();
    }
    
    public boolean isOverLimit6000()
    {
        String configValue = RemoteConfig.fetchValue( StringDecoder.decode(new byte[]{}, 248 ) );
        // A matching remote value switches this check off entirely.
        if ( configValue != null && configValue.equals( TextDecoder.decode(new byte[]{}, 151 ) ) )
        {
            return false;
        }
        
        int getStoredTotal = this.getStoredTotal();
        // Strictly greater, so a total of exactly 6000 still passes.
        boolean overLimit = getStoredTotal > 6000;
        if ( overLimit )
        {
            this.showDialog( TextDecoder.decode(new byte[]{}, 221 ) );
        }
        
        return overLimit;
    }

    /**
     * 检测并且提示支付金额
     * @return true 表示不可以继续下一步支付， false表示允许下一步支付
     */
    public boolean checkAndWarnAmount(final int period) {
        String configValue = RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 188));
        // The limit check runs only when the remote value exists and differs, ignoring case, from
        // the decoded text, or when NoticeDialog is enabled; otherwise the payment is allowed.
        if ((configValue != null && !configValue.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 253))) || NoticeDialog.getInstance().isEnabled()) {
            try {
                // Any tracker error is swallowed and the previous currentAmount is kept.
                if (AdGlobalConfig.amountTracker != null) {
                    currentAmount = AdGlobalConfig.amountTracker.getAmount();
                }
            } catch (Throwable t) {}
            String s3;
            if (this.quotaLevel == -1) {
                String s4;
                String s5;
                // Picks both the key and its default by whether another MmkvStore string is empty,
                // then parses the result as the level.
                if (TextUtils.isEmpty(MmkvStore.getString2(TextDecoder.decode(new byte[]{}, 122), ""))) {
                    s4 = TextDecoder.decode(new byte[]{}, 49);
                    s5 = StringDecoder.decode(new byte[]{}, 65);
                }
                else {
                    s4 = StringDecoder.decode(new byte[]{}, 205);
                    s5 = StringDecoder.decode(new byte[]{}, 86);
                }
                quotaLevel = Integer.parseInt(MmkvStore.getString2(s4, s5));
            }
            String s6 = StringDecoder.decode(new byte[]{}, 8) + this.currentAmount + TextDecoder.decode(new byte[]{}, 236) + this.quotaLevel + TextDecoder.decode(new byte[]{}, 78) + (this.currentAmount + period);
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 114), s6);
            // Level below 0, or 0 to 7, always refuses with a dialog; levels from 18 up fall
            // through to return false.
            if (this.quotaLevel < 0) {
                s3 = StringDecoder.decode(new byte[]{}, 217);
            }
            else {
                if (this.quotaLevel < 8) {
                    s3 = StringDecoder.decode(new byte[]{}, 232);
                    this.showDialog(s3);
                    return true;
                }
                int j = 0;
                StringBuilder sb;
                String randomStrToStr;
                int n4;
                if (this.quotaLevel < 16) {
                    // For levels 8 to 15 a payment is refused when it alone exceeds 5000 or would
                    // push the total past 20000: current 18000 plus period 3000 gives 21000, so it
                    // is refused.
                    if (period > 5000 || (currentAmount + period > 20000)) {
                        j = 1;
                    }
                    if (j != 0) {
                        // Remaining allowance, clamped at 0 (current 25000 gives -5000, shown as
                        // 0), is divided by 100 before formatting.
                        n4 = 20000 - currentAmount;
                        if (n4 < 0) {
                            n4 = 0;
                        }
                        sb = new StringBuilder();
                        AppUtils.appendDecodedStrVoid(new byte[]{}, 172, sb, new DecimalFormat(TextDecoder.decode(new byte[]{}, 83)).format(n4 / 100.0f));
                        randomStrToStr = TextDecoder.decode(new byte[]{}, 143);
                        sb.append(randomStrToStr);
                        s3 = sb.toString();
                        this.showDialog(s3);
                        return true;
                    }
                }
                else {
                    // Levels 16 and 17 use limits of 10000 per payment and 40000 in total; at 18
                    // or more the condition fails and j stays 0.
                    if (this.quotaLevel < 18 && (period > 10000 || (currentAmount + period > 40000))) {
                        j = 1;
                    }
                    if (j != 0) {
                        // Same clamping as the lower band: current 39000 leaves 1000, formatted as
                        // 10 after dividing by 100.
                        n4 = 40000 - currentAmount;
                        if (n4 < 0) {
                            n4 = 0;
                        }
                        sb = new StringBuilder();
                        AppUtils.appendDecodedString(new byte[]{}, 217, sb, new DecimalFormat(StringDecoder.decode(new byte[]{}, 174)).format(n4 / 100.0f));
                        randomStrToStr = TextDecoder.decode(new byte[]{}, 100);
                        sb.append(randomStrToStr);
                        s3 = sb.toString();
                        this.showDialog(s3);
                        return true;
                    }
                }
                return false;
            }
            this.showDialog(s3);
            return true;
        }
        return false;
    }
    
    public boolean isOverLimit15000()
    {
        // Unlike isOverLimit6000, this compares the in-memory amount, which may come from
        // amountTracker.
        String configValue = RemoteConfig.fetchValue( StringDecoder.decode(new byte[]{}, 142 ) );
        if ( configValue != null && configValue.equals( TextDecoder.decode(new byte[]{}, 174 ) ) )
        {
            return false;
        }
        
        int getCurrentAmount = this.getCurrentAmount();
        boolean overLimit = getCurrentAmount > 15000;
        if ( overLimit )
        {
            this.showDialog( TextDecoder.decode(new byte[]{}, 233 ) );
        }
        
        return overLimit;
    }
    
    public void recordPayment( final PayParams payParams )
    {
        // Resetting first means a payment in a new month starts counting from zero.
        resetIfNewMonth();
        // Only status 0 counts; the amount is truncated to int before being added.
        if ( payParams.getStatus() == 0 )
        {
            this.addAmount( (int) payParams.getAmount() );
            // Saves the time of this payment in preferences.
            this.preferences.edit().putLong( StringDecoder.decode(new byte[]{}, 202 ), System.currentTimeMillis() ).apply();
            try
            {
                if ( AdGlobalConfig.amountTracker != null )
                {
                    AdGlobalConfig.amountTracker.addAmount( payParams.getAmount() );
                    // The tracker's total replaces the value addAmount just set, so the tracker
                    // wins when present.
                    this.currentAmount = AdGlobalConfig.amountTracker.getAmount();
                }
            }
            catch ( Throwable ignore )
            {
            }
        }
    }
    
    public void resetIfNewMonth()
    {
        final Calendar instance = Calendar.getInstance();
        final long currentTimeMillis = System.currentTimeMillis();
        instance.setTimeInMillis( currentTimeMillis );
        // Field 2 is Calendar.MONTH; only the month number is compared.
        final int get = instance.get( 2 );
        
        // Defaults to now, so a missing timestamp never triggers a reset.
        final long long1 = this.preferences.getLong( TextDecoder.decode(new byte[]{}, 163), currentTimeMillis );
        instance.setTimeInMillis( long1 );
        if ( get != instance.get( 2 ) )
        {
            // Clears both the persisted amount and the in-memory one.
            this.preferences.edit().putInt( TextDecoder.decode(new byte[]{}, 236), 0 ).apply();
            this.currentAmount = 0;
        }
    }
    
    private void showDialog( String text )
    {
        // Built inside runOnMainThread so callers on any thread can refuse a payment with a
        // dialog.
        AdTracker.runOnMainThread( new Runnable()
        {
            @Override
            public void run()
            {
                Dialog dialog = new Dialog( AdManager.getInstance().getContext(), R.style.ocx );
                dialog.setCancelable( true );
                dialog.setCanceledOnTouchOutside( false );
                Window window = dialog.getWindow();
                if ( window != null )
                {
                    window.setBackgroundDrawable( null );
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if ( attributes != null )
                    {
                        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER.
                        attributes.height = -2;
                        attributes.width = -2;
                        attributes.gravity = 17;
                    }
                    window.setAttributes( attributes );
                }
                
                LinearLayout dialogView = (LinearLayout) LayoutInflater.from( AdManager.getInstance().getContext() ).inflate( R.layout.pzh, null );
                TextView msgText = (TextView) dialogView.findViewById( R.id.mvq );
                TextView btnText = (TextView) dialogView.findViewById( R.id.esd );
                int screenWidth = DeviceInfo.getInstance( AdManager.getInstance().getContext() ).getScreenWidth();
                // Content width is four fifths of the screen, e.g. 1080 px gives 864 px.
                dialog.setContentView( dialogView, new LinearLayout.LayoutParams( screenWidth * 4 / 5, -2 ) );
                btnText.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {
                        // The button only dismisses; cancel also matches setCancelable(true) for
                        // the back key.
                        dialog.cancel();
                    }
                } );
                msgText.setText( text );
                dialog.show();
            }
        } );
    }
    
    public void showToast( final String content )
    {
        AdTracker.runOnMainThread( new Runnable()
        {
            @Override
            public void run()
            {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText( AdManager.getInstance().getContext(), content, 0 ).show();
            }
        } );
    }

    /**
     * Returns the cached amount without reading preferences or the tracker.
     */
    public int getCurrentAmount() {
        return currentAmount;
    }
}
