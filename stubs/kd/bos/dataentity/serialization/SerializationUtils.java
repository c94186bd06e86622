// Stands in for the platform: JSON through Jackson.
package kd.bos.dataentity.serialization;

import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

public class SerializationUtils {

    @SneakyThrows
    public static String toJsonString(Object obj) {
        return new ObjectMapper().writeValueAsString(obj);
    }
}
