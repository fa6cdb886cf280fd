package app.ads.config;

/** What an ad network reported for a request: a category (the code), a message or url, an action and its content. */
public class ReportData {
    private final String category;
    private final String url;
    private final String actionType;
    public final String content;

    public ReportData(String category, String url, String actionType, String content) {
        this.category = category;
        this.url = url;
        this.actionType = actionType;
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public String getActionType() {
        return actionType;
    }

    public String toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("category", category).put("url", url).put("actionType", actionType).put("content", content);
        } catch (org.json.JSONException e) {
            // the values are plain strings
        }
        return json.toString();
    }
}
