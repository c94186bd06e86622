// Stands in for the platform: a text per language id.
package kd.bos.dataentity.entity;

import java.util.HashMap;

import kd.bos.context.RequestContext;

public class LocaleString extends HashMap<String, String> implements ILocaleString {

    @Override
    public String getLocaleValue() {
        return get(RequestContext.get().getLang());
    }
}
