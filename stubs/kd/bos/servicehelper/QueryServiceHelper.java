// Stands in for the platform: queries on an entity's table or view.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    public static boolean exists(String entityName, QFilter[] filters) {
        String where = Arrays.stream(filters).map(f -> f.getProperty() + " " + f.getCp() + " ?").collect(Collectors.joining(" and "));
        return DB.execute("select 1 from " + entityName + " where " + where, Arrays.stream(filters).map(QFilter::getValue).toArray());
    }
}
