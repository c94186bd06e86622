// Stands in for the platform: ids, and parameterized SQL on the JDBC URL in system property kd.db.url.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import lombok.SneakyThrows;

public class DB {

    private static final String URL = "jdbc:h2:mem:kd;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

    public static String genStringId(String tableName) {
        return UUID.randomUUID().toString();
    }

    // Runs sql with params; tells whether it found a row or changed one.
    @SneakyThrows
    public static boolean execute(String sql, Object... params) {
        try (Connection conn = DriverManager.getConnection(System.getProperty("kd.db.url", URL));
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            if (ps.execute()) {
                try (ResultSet rs = ps.getResultSet()) {
                    return rs.next();
                }
            }
            return ps.getUpdateCount() > 0;
        }
    }
}
