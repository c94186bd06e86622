// Stands in for the platform: the custom parameters a form is opened with.
package kd.bos.form;

import java.util.HashMap;

public class FormShowParameter extends HashMap<String, Object> {

    @SuppressWarnings("unchecked")
    public <T> T getCustomParam(String key) {
        return (T) get(key);
    }
}
