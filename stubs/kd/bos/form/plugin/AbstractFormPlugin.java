// Stands in for the platform: the base of a form's plug-ins.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.entity.datamodel.DataModel;
import kd.bos.form.FormView;
import kd.bos.form.control.events.ClickListener;
import lombok.Getter;
import lombok.Setter;

/**
 * Keeps its form view; addClickListeners stores this plug-in, cast to ClickListener, under each
 * key.
 */
@Getter
@Setter
public abstract class AbstractFormPlugin {

    private FormView view;

    public DataModel getModel() {
        return view.getModel();
    }

    public void registerListener(EventObject e) {
    }

    public void addClickListeners(String... keys) {
        for (String key : keys) {
            view.getClickListeners().put(key, (ClickListener) this);
        }
    }
}
