// Stands in for the platform: one condition of a query.
package kd.bos.orm.query;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class QFilter {

    private String property;
    private String cp;
    private Object value;
}
