/*
 * Picks one IP address to use for direct connections in place of normal DNS lookup, based on
 * latency probes of candidate lists supplied by HTTP DNS data. updateHttpDnsInfo stores the
 * recommended, backup and other candidate lists, starts a worker thread once, and posts a refresh
 * that probes the candidates and then chooses a node. Recommended results are picked uniformly at
 * random, backup results by weight, and the other list is probed only when neither of the first
 * two produced a usable result. getIpForHost hands out the chosen IP while the feature is enabled
 * and the host matches. scheduleReset discards the chosen IP on the worker thread and chooses
 * again. All state is static and shared between the caller's thread and the worker thread.
 */
package com.kwad.sdk.ip.direct;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.HostManager;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ConfigService2;
import com.ooo.ooOo.O.OO;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 直接IP直连选优器
 */
public final class DirectIpSelector {

    // ----- 配置 -----
    private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList<>();
    /**
     * The three candidate lists are replaced wholesale by updateHttpDnsInfo and pruned by
     * removeCurrentIpFromLists, so a discarded IP is not probed again.
     */
    private static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList<>();
    private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList<>();

    // ----- 运行时数据 -----
    private static List<IpResult> recommendNodes = new CopyOnWriteArrayList<>();

    /**
     * Backup probe results keep the weight copied from their IpInfo, which selectRandomNode and
     * updateBackUpLatency use.
     */
    private static List<IpResult> backUpNodes = new CopyOnWriteArrayList<>();

    // 用来快速找到最优
    private static PriorityBlockingQueue<IpResult> sortedNodes =
            new PriorityBlockingQueue<>();

    /**
     * currentNode is held apart from the result lists, so clear() emptying those lists does not
     * drop the node already handed out.
     */
    private static IpResult currentNode;
    /**
     * Set from ConfigService2 on every updateHttpDnsInfo call; when false, getIpForHost returns ""
     * and scheduleReset does nothing.
     */
    private static volatile boolean httpDnsEnabled;
    /**
     * Counts discarded IPs via resetCurrentIp; canRequest stops handing out IPs once it passes 3,
     * and nothing in this class resets it.
     */
    private static AtomicInteger requestCount = new AtomicInteger(0);
    /**
     * True while refresh() is probing; requestRefresh skips posting a new refresh while it is set.
     */
    private static volatile boolean refreshing = false;
    /**
     * -1 means not yet loaded; initMaxLatency fills it lazily before each probe round.
     */
    private static int maxLatency = -1; // 最大延迟

    // 推荐组平均延迟
    private static float recommendAvgLatency = -1;
    // 备用组平均延迟
    private static float backUpAvgLatency = -1;
    // 其他IP最佳延迟
    private static float otherBestLatency = -1;

    // 选中类型：0 未选中，1 推荐节点，2 备用节点，3 排序节点
    private static int selectType = 0;

    // 异步处理类
    private static HandlerThread workThread;

    /**
     * Bound to workThread's looper, so every posted message is handled in order on that one
     * thread.
     */
    private static Handler handler;

    /**
     * Once true, canRequest refuses every request, and nothing in this class sets it back to
     * false.
     */
    private static volatile boolean networkBlocked = false;
    private static volatile boolean networkChanged = false;

    /**
     * The first state change only sets networkChanged; the second and every later change also set
     * networkBlocked, which turns off direct IP for the rest of the process.
     */
    private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState state) {
            Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 66), ooO0O0OO.ooO0O0OO(new byte[]{}, 157));
            if (networkChanged) {
                networkBlocked = true;
                Logger2.d(OO.ooO0O0OO(new byte[]{}, 54), ooO0O0OO.ooO0O0OO(new byte[]{}, 219));
            } else {
                networkChanged = true;
            }
        }
    };

    /**
     * Wraps doRefresh; nothing in this class posts or runs it.
     */
    private static Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            doRefresh();
        }
    };

    /**
     * Loads the threshold only while it still holds -1, falling back to 200 when no ConfigService2
     * is registered. If the config returns -1, the lookup is repeated on the next call.
     */
    private static void initMaxLatency() {
        // 可配置 最大延迟阈值
        if (maxLatency == -1) {
            ConfigService2 configService =
                    ServiceProvider.get(ConfigService2.class);
            if (configService == null) {
                maxLatency = 200;
            } else {
                maxLatency = configService.getMaxLatency();
            }
        }
    }

    /**
     * The count is read before the check, so values 0 through 3 pass. After the fourth
     * resetCurrentIp the count is 4, and every later call returns false.
     */
    private static boolean canRequest() {
        if (networkBlocked) {
            Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 213), ooO0O0OO.ooO0O0OO(new byte[]{}, 105));
            return false; // 不直连
        }
        int curNum = requestCount.get();
        String tag = ooO0O0OO.ooO0O0OO(new byte[]{}, 185);
        StringBuilder sb = new StringBuilder(OO.ooO0O0OO(new byte[]{}, 160));
        sb.append(curNum);

        Logger2.d(tag, sb.toString());
        return curNum <= 3;
    }

    /**
     * Called once per resetCurrentIp, so the count equals the number of IPs discarded.
     */
    private static void incrementRequestCount() {
        requestCount.getAndIncrement();
        Logger2.d(OO.ooO0O0OO(new byte[]{}, 27),
                OO.ooO0O0OO(new byte[]{}, 16) + requestCount.intValue());
    }

    // 重新选优
    public static void scheduleReset() {
        // Nothing to discard when the feature is off or no IP is selected. The reset itself runs
        // as message 2 on the worker thread, not on the caller's thread.
        if (!httpDnsEnabled) {
            return;
        }
        IpResult node = currentNode;
        if (node == null || TextUtils.isEmpty(node.getIp())) {
            return;
        }
        Handler workHandler = handler;
        // handler is null until init() has run, in which case the request is dropped.
        if (workHandler != null) {
            workHandler.obtainMessage(2).sendToTarget();
        }
    }

    // 丢弃当前IP并重新选优
    public static void resetCurrentIp() {
        //  统计请求次数
        incrementRequestCount();
        //  从队列中去掉
        removeCurrentIpFromLists();
        // 从nodes中去掉
        removeCurrentNode();
        // 标记类型
        selectType = 0;
        // 选优
        selectNode();
        // 刷新一次
        refresh();
    }

    /**
     * Removes the first entry matching the current IP from each candidate list, so later refreshes
     * stop probing it. A second entry with the same IP in one list would stay.
     */
    private static void removeCurrentIpFromLists() {
        String currentIp = currentNode == null ? "" : currentNode.getIp();
        if (TextUtils.isEmpty(currentIp)) {
            return;
        }
        HttpDnsInfo.IpInfo remIp = null;
        // 找到要移除的节点
        for (HttpDnsInfo.IpInfo ip : recommendList) {
            if (ip != null && TextUtils.equals(currentIp, ip.ip)) {
                remIp = ip;
                break;
            }
        }
        if (remIp != null) {
            recommendList.remove(remIp);
            remIp = null;
        }
        for (HttpDnsInfo.IpInfo ip : backUpList) {
            if (ip != null && TextUtils.equals(currentIp, ip.ip)) {
                remIp = ip;
                break;
            }
        }
        if (remIp != null) {
            backUpList.remove(remIp);
            remIp = null;
        }
        for (HttpDnsInfo.IpInfo ip : otherList) {
            if (ip != null && TextUtils.equals(currentIp, ip.ip)) {
                remIp = ip;
                break;
            }
        }
        if (remIp != null) {
            otherList.remove(remIp);
        }
    }

    /**
     * Drops the current node from the probe results so selectNode cannot pick it again. It must
     * run after removeCurrentIpFromLists, which reads currentNode before this method nulls it.
     */
    private static void removeCurrentNode() {
        if (currentNode == null) {
            return;
        }
        // 处理失败的直接IP节点
        if (recommendNodes != null && !recommendNodes.isEmpty()
                && recommendNodes.contains(currentNode)) {
            recommendNodes.remove(currentNode);
            StringBuilder sb = new StringBuilder(OO.ooO0O0OO(new byte[]{}, 159));
            sb.append(currentNode);

            Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 221), sb.toString());
        }
        // After removal by equality, the backup list is also scanned for an entry with the same IP
        // string, so one more result for that IP is removed even if it is a different object.
        if (backUpNodes != null && !backUpNodes.isEmpty()) {
            if (backUpNodes.contains(currentNode)) {
                backUpNodes.remove(currentNode);
                StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 211));
                sb.append(currentNode);

                Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 108), sb.toString());
            }
            IpResult remNode = null;
            for (IpResult ip : backUpNodes) {
                if (ip != null && TextUtils.equals(ip.getIp(),
                        currentNode.getIp())) {
                    StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 81));
                    sb.append(ip.getIp());

                    Logger2.d(OO.ooO0O0OO(new byte[]{}, 191), sb.toString());
                    remNode = ip;
                    break;
                }
            }
            if (remNode != null) {
                backUpNodes.remove(remNode);
                StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 92));
                sb.append(remNode);

                Logger2.d(OO.ooO0O0OO(new byte[]{}, 167), sb.toString());
            }
        }
        // 处理排序队列
        IpResult fastestIp = sortedNodes.peek();
        if (fastestIp != null && fastestIp == currentNode) {
            sortedNodes.poll();
        }
        currentNode = null;
    }

    /**
     * Posts message 1 (refresh then select) to the worker thread unless a probe round is already
     * running or the worker is not started.
     */
    private static void requestRefresh() {
        if (refreshing) {
            return;
        }
        Handler workHandler = handler;
        if (workHandler != null) {
            workHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Returns "" rather than null when no node has been selected.
     */
    public static String getCurrentIp() {
        return currentNode != null ? currentNode.getIp() : "";
    }

    public static float getRecommendLatency() {
        return recommendAvgLatency;
    }

    public static float getBackUpLatency() {
        return backUpAvgLatency;
    }

    public static float getOtherLatency() {
        return otherBestLatency;
    }

    /**
     * Takes the current candidate lists, then empties all three result collections, so every round
     * starts from fresh probe results. Probing runs synchronously on the calling thread, which is
     * the worker thread when triggered through requestRefresh or scheduleReset.
     */
    private static void refresh() {
        initMaxLatency();
        final List<HttpDnsInfo.IpInfo> rList = recommendList;
        final List<HttpDnsInfo.IpInfo> bList = backUpList;
        clear();
        // 开启探测
        if (refreshing) {
            Logger2.d(OO.ooO0O0OO(new byte[]{}, 168), ooO0O0OO.ooO0O0OO(new byte[]{}, 95));
            return;
        }
        Logger2.d(OO.ooO0O0OO(new byte[]{}, 238), ooO0O0OO.ooO0O0OO(new byte[]{}, 82));
        refreshing = true;

        // 探测
        updateRecommendLatency(rList);
        updateBackUpLatency(bList);
        // 没结果 -> 遍历其他节点
        if (recommendNodes.isEmpty() && backUpNodes.isEmpty()) {

            ConfigService2 configService =
                    ServiceProvider.get(ConfigService2.class);
            if (configService == null) {
                refreshing = false;
                return;
            }
            boolean enableOtherIps = configService.isOtherIpProbeEnabled();
            if (!enableOtherIps) {
                Logger2.d(OO.ooO0O0OO(new byte[]{}, 163), OO.ooO0O0OO(new byte[]{}, 43));
                refreshing = false;
                return;
            }
            // 遍历其他选优
            probeOtherNodes();
        }
        refreshing = false;
        Logger2.d(OO.ooO0O0OO(new byte[]{}, 251), OO.ooO0O0OO(new byte[]{}, 3));
    }

    /**
     * Recommended and backup results are tried first; the sorted queue from the other list is the
     * fallback.
     */
    private static void selectNode() {
        if (!selectRandomNode()) {
            // 全部失败了选一个排序好的
            selectBestQueuedNode();
        }
    }

    /**
     * Sets currentNode and selectType and returns true on success. It returns false when both
     * lists are empty, or when the backup weights add up to zero or less.
     */
    private static boolean selectRandomNode() {
        List<IpResult> rNodes = recommendNodes;
        List<IpResult> bNodes = backUpNodes;
        if (!rNodes.isEmpty()) {
            int size = rNodes.size();
            currentNode = rNodes.get(new Random().nextInt(size));
            StringBuilder sb = new StringBuilder(OO.ooO0O0OO(new byte[]{}, 218));
            sb.append(currentNode);

            Logger2.d(OO.ooO0O0OO(new byte[]{}, 204), sb.toString());
            selectType = 1;
            return true;
        } else if (!bNodes.isEmpty()) {
            // Weighted pick, for example backup weights [3, 1] give a total of 4. A draw of 2
            // gives 2-3=-1, so index 0 is chosen. A draw of 3 gives 3-3=0 and then 0-1=-1, so
            // index 1 is chosen. Null entries add no weight and are skipped.
            Random random = new Random();
            int randomWeight;
            int totalWeight = 0;
            for (IpResult result : bNodes) {
                if (result != null) {
                    totalWeight += result.getWeight();
                }
            }
            if (totalWeight > 0) {
                randomWeight = random.nextInt(totalWeight);
            } else {
                return false;
            }
            // Defaults to index 0 if the loop never drops below zero.
            int selectedIndex = 0;
            for (int i = 0; i < bNodes.size(); i++) {
                if (bNodes.get(i) != null) {
                    randomWeight -= bNodes.get(i).getWeight();
                }
                if (randomWeight < 0) {
                    selectedIndex = i;
                    break;
                }
            }
            currentNode = bNodes.get(selectedIndex);
            StringBuilder sb = new StringBuilder(OO.ooO0O0OO(new byte[]{}, 207));
            sb.append(currentNode);

            Logger2.d(OO.ooO0O0OO(new byte[]{}, 54), sb.toString());
            selectType = 2;
            return true;
        }
        return false;
    }

    /**
     * Takes the head of the queue under IpResult's own ordering without removing it. Even a
     * successful probe from the other list is used only if its latency is under maxLatency, and
     * otherwise currentNode is left unchanged.
     */
    private static void selectBestQueuedNode() {
        if (sortedNodes.isEmpty()) {
            return;
        }
        IpResult best = sortedNodes.peek();

        if (best.getLatency() < maxLatency) {
            currentNode = best;
            StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 60));
            sb.append(currentNode);

            Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 20), sb.toString());
            selectType = 3;
        }
    }

    /**
     * Unlike probeNodes, every successful probe is queued whatever its latency;
     * selectBestQueuedNode applies the maxLatency limit later.
     */
    private static void probeOtherNodes() {
        List<HttpDnsInfo.IpInfo> othersIps = otherList;
        if (othersIps.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : othersIps) {
            if (ipInfo != null && !TextUtils.isEmpty(ipInfo.ip)) {
                IpResult result =
                        IpLatencyTester.testIpLatency(ipInfo.ip, maxLatency);
                if (result.isSuccess()) {
                    sortedNodes.offer(result);
                }
            }
        }

        // otherBestLatency is left unchanged when nothing succeeded.
        IpResult best = sortedNodes.peek();
        if (best != null) {
            otherBestLatency = best.getLatency();
        }
    }

    /**
     * Entry point for new HTTP DNS data. It reads the enabled flag first, replaces all three
     * candidate lists, and starts the worker if needed. It then queues one refresh-and-select
     * round, and does this only when at least one list has entries.
     */
    public static void updateHttpDnsInfo(HttpDnsInfo httpDnsInfo) {
        if (httpDnsInfo == null) {
            return;
        }
        ConfigService2 configService =
                ServiceProvider.get(ConfigService2.class);
        if (configService == null) {
            Logger2.w(OO.ooO0O0OO(new byte[]{}, 96), ooO0O0OO.ooO0O0OO(new byte[]{}, 70));
            return;
        }
        httpDnsEnabled = configService.isHttpDnsEnabled();
        String tag = OO.ooO0O0OO(new byte[]{}, 145);
        StringBuilder sb = new StringBuilder(OO.ooO0O0OO(new byte[]{}, 88));
        sb.append(httpDnsEnabled);

        Logger2.d(tag, sb.toString());
        if (!httpDnsEnabled) {
            return;
        }
        Logger2.d(OO.ooO0O0OO(new byte[]{}, 142), httpDnsInfo.toString());
        recommendList = httpDnsInfo.recommendList;
        backUpList = httpDnsInfo.backUpList;
        otherList = httpDnsInfo.otherList;
        if (recommendList.isEmpty() && backUpList.isEmpty()
                && otherList.isEmpty()) {
            Logger2.w(OO.ooO0O0OO(new byte[]{}, 73), ooO0O0OO.ooO0O0OO(new byte[]{}, 92));
            return;
        }
        init();
        requestRefresh();

    }

    /**
     * Each IP gets one latency test and keeps its configured weight. Only results that succeed in
     * under maxLatency reach targetList, so a test at exactly maxLatency is dropped.
     */
    private static void probeNodes(List<HttpDnsInfo.IpInfo> ipList,
                                   List<IpResult> targetList) {
        if (ipList == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : ipList) {
            if (ipInfo != null && !TextUtils.isEmpty(ipInfo.ip)) {
                Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 49), ipInfo.toString());
                IpResult result = IpLatencyTester.testIpLatency(ipInfo.ip, maxLatency);
                result.setWeight(ipInfo.weight);
                if (result.isSuccess() && result.getLatency() < maxLatency) {
                    targetList.add(result);
                }
            }
        }
    }

    /**
     * Plain mean, for example latencies 40 and 60 give 50. The previous average stays in place
     * when no recommended node passed.
     */
    private static void updateRecommendLatency(List<HttpDnsInfo.IpInfo> httpDnsInfoList) {
        probeNodes(httpDnsInfoList, recommendNodes);
        //  计算平均延迟
        if (!recommendNodes.isEmpty()) {
            float totalLatency = 0;
            for (IpResult node : recommendNodes) {
                totalLatency += node.getLatency();
            }
            recommendAvgLatency = totalLatency / recommendNodes.size();
        }
    }

    /**
     * Weighted mean, for example latency 40 with weight 3 and 80 with weight 1 gives (120+80)/4 =
     * 50. It is skipped when the total weight is zero, so no division by zero happens.
     */
    private static void updateBackUpLatency(List<HttpDnsInfo.IpInfo> httpDnsInfoList) {
        probeNodes(httpDnsInfoList, backUpNodes);

        // 按权重计算平均延迟
        if (!backUpNodes.isEmpty()) {
            float totalLatency = 0;
            int totalWeight = 0;
            for (IpResult node : backUpNodes) {
                if (node != null) {
                    totalWeight += node.getWeight();
                    totalLatency += node.getLatency() * node.getWeight();
                }
            }
            if (totalWeight != 0) {
                backUpAvgLatency = totalLatency / totalWeight;
            }
        }
    }

    /**
     * Clears probe results only; the candidate lists and currentNode are left intact.
     */
    private static void clear() {
        recommendNodes.clear();
        backUpNodes.clear();
        sortedNodes.clear();
    }

    /**
     * Each refusal path returns "" rather than null, so callers can treat an empty string as "use
     * normal DNS".
     */
    @Nullable
    public static String getIpForHost(String host) {
        if (!httpDnsEnabled) {
            Logger2.d(ooO0O0OO.ooO0O0OO(new byte[]{}, 111), ooO0O0OO.ooO0O0OO(new byte[]{}, 41));
            return "";
        }
        // 域名检查
        if (isDifferentHost(host)) {
            String tag = OO.ooO0O0OO(new byte[]{}, 193);
            StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 107));
            sb.append(host);

            Logger2.d(tag, sb.toString());
            return "";
        }
        if (!canRequest()) {
            Logger2.d(OO.ooO0O0OO(new byte[]{}, 182), OO.ooO0O0OO(new byte[]{}, 171));
            return "";
        }
        String ip = getCurrentIp();
        String tag = OO.ooO0O0OO(new byte[]{}, 2);
        StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 245));
        sb.append(ip);

        Logger2.d(tag, sb.toString());
        return ip;
    }

    /**
     * Builds a key from a fixed prefix plus the host and compares it with HostManager's host key;
     * any mismatch, including a null host, counts as different.
     */
    private static boolean isDifferentHost(String host) {
        StringBuilder sb = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 238));
        sb.append(host);

        boolean flag = !TextUtils.equals(sb.toString(), HostManager.getHostKey());
        if (flag) {
            StringBuilder sb2 = new StringBuilder(ooO0O0OO.ooO0O0OO(new byte[]{}, 203));
            sb2.append(HostManager.getHostKey());
            sb2.append(OO.ooO0O0OO(new byte[]{}, 75));
            sb2.append(host);

            Logger2.d(OO.ooO0O0OO(new byte[]{}, 138), sb2.toString());
        }
        return flag;
    }

    /**
     * 0 none, 1 recommended, 2 backup, 3 sorted queue; resetCurrentIp sets it to 0 before choosing
     * again.
     */
    public static int getType() {
        return selectType;
    }

    /**
     * Runs once. A non-null workThread marks the worker as started, and the network listener is
     * registered only if a ConfigService is available to supply a context.
     */
    private static void init() {
        if (workThread != null) {
            return;
        }

        workThread = new HandlerThread(ooO0O0OO.ooO0O0OO(new byte[]{}, 202));
        workThread.start();
        handler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // 1：刷新并选优；2：丢弃当前IP后重新选优
                switch (msg.what) {
                    // Refresh must come before selection so that selectNode sees the results of
                    // this round's probes.
                    case 1:
                        doRefresh();
                        doSelectNode();
                        break;
                    // resetCurrentIp chooses from the previous round's remaining results first and
                    // then probes again. The new results are used only on a later selection.
                    case 2:
                        resetCurrentIp();
                        break;
                    default:
                        break;
                }
            }
        };

        ConfigService configService =
                ServiceProvider.get(ConfigService.class);

        if (configService != null) {
            NetworkMonitor.getInstance().registerListener(configService.getContext(), networkListener);
        }

    }

    /**
     * Public path to a synchronous probe round on the caller's thread, bypassing the refreshing
     * check that requestRefresh performs.
     */
    public static void doRefresh() {
        refresh();
    }

    /**
     * Public path to selection on the caller's thread, using whatever probe results are currently
     * stored.
     */
    public static void doSelectNode() {
        selectNode();
    }
}
