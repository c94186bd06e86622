// Stands in for the platform: a control of a form, the source of its click.
package kd.bos.form.control;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Control {

    private String key;
}
