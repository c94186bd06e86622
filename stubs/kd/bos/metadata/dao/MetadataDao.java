// Stands in for the platform: the deployed forms, kept in memory.
package kd.bos.metadata.dao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.metadata.form.FormMetadata;

public class MetadataDao {

    private static final Map<String, FormMetadata> FORMS = new ConcurrentHashMap<>();

    public static void save(FormMetadata meta) {
        FORMS.put(meta.getId(), meta);
    }

    public static FormMetadata readMeta(String id, MetaCategory category) {
        return FORMS.get(id);
    }
}
