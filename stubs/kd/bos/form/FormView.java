// Stands in for the platform: an open form, its fields, buttons and plug-in.
package kd.bos.form;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.datamodel.DataModel;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import lombok.Getter;

/**
 * Binds the plug-in, lets it register click listeners for click(key), and only records returned
 * data and closing.
 */
@Getter
public class FormView {

    private final DataModel model = new DataModel();
    private final Map<String, ClickListener> clickListeners = new HashMap<>();
    private final FormShowParameter formShowParameter;
    private Object returnData;
    private boolean closed;

    public FormView(FormShowParameter formShowParameter, AbstractFormPlugin plugin) {
        this.formShowParameter = formShowParameter;
        plugin.setView(this);
        plugin.registerListener(new EventObject(this));
    }

    public void click(String key) {
        clickListeners.get(key).click(new EventObject(new Control(key)));
    }

    public void returnDataToParent(Object data) {
        returnData = data;
    }

    public void close() {
        closed = true;
    }
}
