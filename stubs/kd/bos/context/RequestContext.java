// Stands in for the platform: the request's user, org and language, from system properties.
package kd.bos.context;

public class RequestContext {

    public static RequestContext get() {
        return new RequestContext();
    }

    public long getCurrUserId() {
        return Long.getLong("kd.userId", 0L);
    }

    public long getOrgId() {
        return Long.getLong("kd.orgId", 0L);
    }

    public String getLang() {
        return System.getProperty("kd.lang", "zh_CN");
    }
}
