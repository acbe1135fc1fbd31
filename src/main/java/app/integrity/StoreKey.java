package app.integrity;

/** A JsonStore2 record's key: its toString() names the record. */
public interface StoreKey {
}
