// Stands in for the platform: a form's field values.
package kd.bos.entity.datamodel;

import java.util.HashMap;

public class DataModel extends HashMap<String, Object> {

    public Object getValue(String key) {
        return get(key);
    }
}
