// Stands in for the platform: hears a field's selections; nothing here calls one.
package kd.bos.form.field.events;

public interface BeforeF7SelectListener {
}
