// Stands in for the platform: the developer (ISV) id, from system property kd.isv.
package kd.bos.isv;

import lombok.AllArgsConstructor;
import lombok.Getter;

public class ISVService {

    public static ISVInfo getISVInfo() {
        return new ISVInfo(System.getProperty("kd.isv"));
    }

    @Getter
    @AllArgsConstructor
    public static class ISVInfo {

        private String id;
    }
}
