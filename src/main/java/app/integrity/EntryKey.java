package app.integrity;

/** A JsonStore3 entry's key: its toString() names the entry. */
public interface EntryKey {
}
