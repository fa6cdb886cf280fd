package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

/**
 * URL 域名匹配工具
 * <p>
 * 解析 URL 得到 host，判断 host 是否包含本地域名列表或配置域名集合中的任一项。
 */
public final class HostFilter {
    /**
     * 本地域名列表，以子串包含方式与 host 匹配
     */
    private static final String[] blockedHosts = {};

    /**
     * 判断 URL 的 host 是否命中域名列表
     * <p>
     * 功能：对传入的 URL 进行解析，提取 host 后分别与本地列表和配置域名集合比对。
     *
     * @param url 待校验的 URL（包含协议头和路径）
     * @return true 表示 host 命中任一列表；URL 为空或解析失败时返回 false
     */
    public static boolean isBlockedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String host = new URI(url).getHost();  // 使用 URI 解析 URL 获取 host
            return containsBlockedHost(host) || containsConfigHost(host);
        } catch (Exception e) {
            // URL 解析失败时视为未命中
            return false;
        }
    }

    /**
     * 检查 host 是否命中本地域名列表
     * <p>
     * 算法：遍历本地列表，以子串包含方式判断。
     *
     * @param host URL 中提取的域名（不含协议和端口）
     * @return true 表示 host 包含列表中的某一项
     */
    private static boolean containsBlockedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        for (String blockedHost : blockedHosts) {
            if (host.contains(blockedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查 host 是否在配置域名集合中
     * <p>
     * 算法：遍历配置域名集合，同样以子串包含方式判断。
     *
     * @param host URL 中提取的域名
     * @return true 表示 host 包含配置域名集合中的某一项
     */
    private static boolean containsConfigHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        for (String blockedHost : ConfigHosts.getHosts()) {
            if (host.contains(blockedHost)) {
                return true;
            }
        }
        return false;
    }
}
