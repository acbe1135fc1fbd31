package app.integrity;

/** A JsonBridge value's key: its toString() names the value. */
public interface ValueKey {
}
