/*
 * Reads the identifier from a content provider queried at a fixed URI, taking the value of one
 * named column in the first row. It returns an empty string when the cursor is null or closed,
 * when the column is absent, or when the query throws.
 */
package com.kwad.sdk.core.oaid;

import app.codec.strings.runtime.impl.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;

/**
 * 查询OAID的途径之一
 */
public final class ProviderOaidReader {
   private Context mContext;

   public ProviderOaidReader(Context context) {
      mContext = context;
   }

   /**
    * Reads the first row only, after moving the cursor to it; the two columns read after the
    * identifier do not change the returned string.
    */
   private static String readOaidFromCursor( Cursor cursor) {
      String oaid = "";
      if (cursor != null && !cursor.isClosed()) {
         cursor.moveToFirst();
         int oaidColumn = cursor.getColumnIndex(StringDecoder.decode(new byte[0], 205));
         // getColumnIndex returns -1 for a missing column, which this check excludes, leaving oaid
         // empty.
         if (oaidColumn > 0) {
            oaid = cursor.getString(oaidColumn);
         }

         int oaidStatus = cursor.getColumnIndex(StringDecoder.decode(new byte[0], 80));
         if (oaidStatus > 0) {
            cursor.getInt(oaidStatus);
         }

         int oaidTimeColumn = cursor.getColumnIndex(com.app.text.codec.StringDecoder.decode(new byte[0], 31));
         if (oaidTimeColumn > 0) {
            cursor.getLong(oaidTimeColumn);
         }
      }

      return oaid;
   }

   public final String getOAID() {
      String str = "";
      Cursor cursor = null;

      try {
         Uri uri = Uri.parse(StringDecoder.decode(new byte[0], 116));
         // Passes null for the projection, selection and sort order, with a single selection
         // argument.
         cursor = mContext.getContentResolver().query(uri, null, null, new String[]{com.app.text.codec.StringDecoder.decode(new byte[0], 41)}, null);
         // A null cursor returned by the query is handled inside readOaidFromCursor, which then
         // returns the empty string.
         str = readOaidFromCursor(cursor);
         new StringBuilder(StringDecoder.decode(new byte[0], 86)).append(str);
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      } finally {
         // The cursor is closed in finally on both paths; the extra catch keeps a close failure
         // from replacing the result.
         try {
            IoUtils.closeQuietly(cursor);
         } catch (Exception e) {
         }
      }

      return str;
   }
}
