// Stands in for the platform: a form and the application it belongs to.
package kd.bos.metadata.form;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class FormMetadata {

    private String id;
    private String bizappId;
}
