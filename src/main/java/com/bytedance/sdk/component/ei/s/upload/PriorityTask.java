/*
 * An abstract Runnable that carries a name and a priority defaulting to 5. Its id joins a random
 * UUID, a fixed separator and System.nanoTime(). The ordering places higher priorities first.
 */
package com.bytedance.sdk.component.ei.s.upload;

import app.codec.text.strings.impl.StringDecoder;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {
   private String id;
   private String name;
   private int priority;

   public PriorityTask(String name) {
      this.priority = 0;
      // Priority is set twice, so the value in effect after construction is 5.
      this.priority = 5;
      StringBuilder builder = new StringBuilder();
      builder.append(UUID.randomUUID().toString());
      builder.append(StringDecoder.decode(new byte[0], 145));
      builder.append(String.valueOf(System.nanoTime()));
      this.id = builder.toString();
      this.name = name;
   }

   /**
    * Compares in reverse. For example, this at 5 against other at 3 returns -1, so this sorts
    * earlier in ascending order; equal priorities return 0.
    */
   public int comparePriority(PriorityTask other) {
      if(this.getPriority() < other.getPriority()) {
         return 1;
      } else {
         return this.getPriority() > other.getPriority()?-1:0;
      }
   }

   @Override
   public int compareTo(Object other) {
      // Casts without a type check, so comparing with anything other than a PriorityTask throws
      // ClassCastException.
      return this.comparePriority((PriorityTask)other);
   }

   public int getPriority() {
      return this.priority;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }
}
