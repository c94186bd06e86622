// Stands in for the platform: Commons Lang's string checks.
package kd.bos.dataentity.utils;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
