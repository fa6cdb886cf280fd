// Stand-in for the Umeng game analytics SDK's UMGameAgent (not served by Maven Central): only the calls
// the app's analytics adapters make; it reports nothing.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
    public static void init(Context context) { }

    public static void setPlayerLevel(int level) { }

    public static void startLevel(String level) { }

    public static void finishLevel(String level) { }

    public static void failLevel(String level) { }

    public static void buy(String item, int amount, double price) { }

    public static void use(String item, int amount, double price) { }

    public static void bonus(String item, int amount, double price, int trigger) { }

    public static void bonus(double coin, int trigger) { }

    public static void pay(double cash, double coin, int source) { }

    public static void pay(double cash, String item, int amount, double price, int source) { }
}
