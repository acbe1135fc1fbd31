package app.integrity;

/** A ReflectiveJsonStore value list's key: its toString() names the list. */
public interface RecordKey {
}
